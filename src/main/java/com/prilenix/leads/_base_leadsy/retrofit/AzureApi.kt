/*
 * Declares the single reporting call, which fetches the Dashboard for a number of days, optionally
 * with email data.
 */
package com.prilenix.leads._base_leadsy.retrofit

import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse.Dashboard

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * periodDays is a String, sent in the query as given.
 */
interface AzureApi  {

    /**
     * Get dashboard
     */
    @GET("roy-reporting/weekly-report")
    fun getDashboard(
        @Header("token") jwt: String,
        @Query("periodDays") periodDays: String,
        @Query("includeEmails") includeEmails: Boolean
    ): Observable<Response<Dashboard>>

}
