package com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger

import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.AzureApi
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi

/**
 * Holds the API clients as nullable properties. Each stays null until something assigns it, so
 * callers must handle null.
 */
class APIServiceHolder {
    @get:JvmName("apiUpline")
    var apiUpline: UplineApi? = null

    /**
     * JvmName fixes the Java accessor names, e.g. setAPIAzure rather than setApiAzure.
     */
    @get:JvmName("apiAzure")
    @set:JvmName("setAPIAzure")
    var apiAzure: AzureApi? = null

    @get:JvmName("apiEastus")
    @set:JvmName("setAPIEastus")
    var apiEastus : EastusApi? = null

    @get:JvmName("apiInigo")
    @set:JvmName("setAPIInigo")
    var apiInigo: Api? = null
}
