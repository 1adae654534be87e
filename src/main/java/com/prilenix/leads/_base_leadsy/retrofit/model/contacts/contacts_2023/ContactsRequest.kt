/*
 * Describes a contact search filter whose JSON keys come from the SerializedName annotations.
 * Every field defaults to null, and Gson's default settings leave null fields out of the output.
 * So only the filters a caller sets appear in the JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import com.google.gson.annotations.SerializedName

/**
 * The list filters are fixed once built. The age bounds, creation-date bounds, flags, contact
 * lists and NamesOrEmail are var, so they can be changed on an existing instance.
 */
data class ContactsRequest(
    @SerializedName("Industries") val industries: List<String>? = null,
    @SerializedName("AgeMax") var ageMax: Int? = null,
    @SerializedName("CreatedOnMin") var createdOnMin: String? = null,
    @SerializedName("Companies") val companies: List<String>? = null,
    @SerializedName("Locations") val locations: List<String>? = null,
    @SerializedName("HasLeadSearch") var hasLeadSearch: Boolean? = null,
    @SerializedName("Interests") val interests: List<String>? = null,
    @SerializedName("Names") val names: List<String>? = null,
    @SerializedName("CreatedOnMax") var createdOnMax: String? = null,
    @SerializedName("ContactLists") var contactLists: List<String>? = null,
    @SerializedName("HasEnrichment") var hasEnrichment: Boolean? = null,
    @SerializedName("AgeMin") var ageMin: Int? = null,
    @SerializedName("Educations") val educations: List<String>? = null,
    @SerializedName("NamesOrEmail") var namesOrEmail: List<String>? = null,
    @SerializedName("JobTitles") val jobTitles: List<String>? = null,
)
