/*
 * Gson model of one customer record, reached through CustomerDetails.data.content.customer. Gson
 * fills the val fields by reflection, replacing their null defaults. The timeZone and language
 * getters then apply fallbacks on every read. The private fields are parsed from JSON but have no
 * accessor in this class.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.customer

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class Customer {

    @SerializedName("_id")
    val _id: String? = null

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null

    @SerializedName("email")
    val email: String? = null

    /**
     * The getter returns an empty string whenever RawTextUtils.isEmpty accepts the stored value,
     * so callers get a non-null time zone.
     */
    @SerializedName("timeZone")
    val timeZone: String? = null
        get() = if (RawTextUtils.isEmpty(field)) {
            ""
        } else field

    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    @SerializedName("dateCreated")
    private val dateCreated: String? = null

    @SerializedName("isTimezoneAutoUpdateEnabled")
    val isTimezoneAutoUpdateEnabled: Boolean? = null

    @SerializedName("isReseller")
    private val isReseller: Boolean = false

    /**
     * The getter returns "en" whenever RawTextUtils.isEmpty accepts the stored value, under the
     * same test as timeZone.
     */
    @SerializedName("language")
    val language: String? = null
        get() = if (RawTextUtils.isEmpty(field)) {
            "en"
        } else field

    @SerializedName("notificationSettings")
    private val notificationSettings: NotificationSettings? = null

    @SerializedName("updatedOn")
    private val updatedOn: String? = null

    @SerializedName("city")
    private val city: String? = null

    @SerializedName("state")
    private val state: String? = null

    @SerializedName("pictureURL")
    val pictureURL: String? = null

    @SerializedName("nickname")
    private val nickname: String? = null

    @SerializedName("username")
    val username: String? = null

    @SerializedName("fullName")
    private val fullName: String? = null

    @SerializedName("id")
    val id: String? = null
}
