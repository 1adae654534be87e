/*
 * Holds LinkedIn profile fields decoded by Gson, mapping each capitalized JSON key such as
 * PhoneNumbers to a nullable property; Parcelize generates the Parcelable code so a profile can
 * travel in an Intent or Bundle.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a missing PhoneNumbers key leaves phoneNumbers null rather
 * than an empty list.
 */
@Parcelize
data class LinkedInData(
    @SerializedName("LinkedInId")
    val linkedInId: String? = null,

    @SerializedName("PhoneNumbers")
    val phoneNumbers: List<String>? = null,

    @SerializedName("Email")
    val email: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("Organization")
    val organization: String? = null,

    @SerializedName("FirstName")
    val firstName: String? = null,

    @SerializedName("Twitter")
    val twitter: String? = null,

    @SerializedName("LinkedInUrl")
    val linkedInUrl: String? = null,

    @SerializedName("Birthday")
    val birthday: String? = null,

    @SerializedName("LastName")
    val lastName: String? = null,

    @SerializedName("JobTitle")
    val jobTitle: String? = null,

    @SerializedName("Location")
    val location: String? = null
) : Parcelable
