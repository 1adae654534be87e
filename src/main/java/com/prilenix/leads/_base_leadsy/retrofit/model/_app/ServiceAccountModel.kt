/*
 * Holds a service account id read from the "Id" key, read-only outside.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

class ServiceAccountModel {
    @SerializedName("Id") var serviceAccountID: String? = null
        private set
}
