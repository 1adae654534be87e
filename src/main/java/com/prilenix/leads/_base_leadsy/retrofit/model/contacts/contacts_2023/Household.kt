/*
 * Carries a contact's household figures decoded by Gson, each property bound to its capitalized
 * JSON key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code, so instances can pass through a Bundle.
 */
@Parcelize
data class Household(
    @SerializedName("YearsInHome")
    val yearsInHome: Int? = null,

    @SerializedName("HomeValueEstimate")
    val homeValueEstimate: Int? = null,

    @SerializedName("DwellingType")
    val dwellingType: String? = null,

    @SerializedName("LoanToValueEstimate")
    val loanToValueEstimate: Int? = null
) : Parcelable
