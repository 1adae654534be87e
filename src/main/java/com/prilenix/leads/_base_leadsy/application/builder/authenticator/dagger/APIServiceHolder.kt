package com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger

import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.AzureApi
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi

/**
 * Holds the API clients. Each stays null until something assigns it, so
 * callers must handle null.
 */
class APIServiceHolder {
    private var apiUpline: UplineApi? = null
    private var apiAzure: AzureApi? = null
    private var apiEastus: EastusApi? = null
    private var apiInigo: Api? = null

    fun apiUpline(): UplineApi? = apiUpline

    fun setApiUpline(api: UplineApi?) { apiUpline = api }

    /**
     * The Java accessor names are setAPIAzure rather than setApiAzure.
     */
    fun apiAzure(): AzureApi? = apiAzure

    fun setAPIAzure(api: AzureApi?) { apiAzure = api }

    fun apiEastus(): EastusApi? = apiEastus

    fun setAPIEastus(api: EastusApi?) { apiEastus = api }

    fun apiInigo(): Api? = apiInigo

    fun setAPIInigo(api: Api?) { apiInigo = api }
}
