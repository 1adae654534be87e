/*
 * Holds one note entry decoded by Gson from the Content, Id and CreatedOn keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * createdOn is kept as a raw unparsed String; Parcelize makes the note Parcelable.
 */
@Parcelize
data class NotesItem(
    @SerializedName("Content")
    val content: String? = null,

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("CreatedOn")
    val createdOn: String? = null
) : Parcelable
