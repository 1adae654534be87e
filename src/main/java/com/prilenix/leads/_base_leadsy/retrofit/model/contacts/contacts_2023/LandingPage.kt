/*
 * Carries a contact's landing page record, decoded by Gson from capitalized JSON keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any absent key stays null.
 */
data class LandingPage(
    @SerializedName("Subdomain")
    val subdomain: String? = null,

    @SerializedName("IsActive")
    val isActive: Boolean? = null,

    @SerializedName("LandingPageId")
    val landingPageId: Int? = null,

    @SerializedName("PageName")
    val pageName: String? = null
)
