package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

/**
 * Page-view report: the account's email timestamp, the id of the reporting app and the features
 * used since the last report.
 */
data class StatisticsNowSite(
    @SerializedName("emailTimestamp") val emailTimestamp: String?,
    @SerializedName("statisticsId") val statisticsId: String?,
    @SerializedName("statistics") val statistics: List<String>?
)
