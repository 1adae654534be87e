package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

/**
 * The customer's permissions: the names of the features the customer may use.
 */
class PermissionsModel(
    @SerializedName("permissions") val permissions: List<String>? = null
)
