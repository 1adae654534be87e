/*
 * Holds email template metadata, with Gson filling title from the "title" key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentEmail(
    @SerializedName("title") val title: String? = null
)
