/*
 * Holds lead-search counts and an active flag for one service period, read by Gson from
 * capitalized JSON keys; keys missing from the JSON leave 0 or false.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import com.google.gson.annotations.SerializedName

class AvailableLeadSearchesItem {

    @SerializedName("AvailableLeadSearches")
     val availableLeadSearches: Int = 0

    @SerializedName("ExecutedLeadSearches")
     val executedLeadSearches: Int = 0

    @SerializedName("IsActive")
    val isIsActive: Boolean = false

    @SerializedName("ServicePeriodId")
    val servicePeriodId: Int = 0

    @SerializedName("TotalLeadSearches")
    val totalLeadSearches: Int = 0
}
