/*
 * Declares the LinkedIn calls the app makes: exchanging a code for an access token, reading
 * organization ACL entries, registering an asset upload, sending the file bytes and posting a
 * share. Apart from loginLinkedIn, each call takes its authorization header value from the caller,
 * and every call returns a Response-wrapped Observable.
 */
package com.prilenix.leads._base_leadsy.retrofit

import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.LinkedInAccessToken
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.LinkedInElements
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.GenerateLink
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose.GenerateLinkResponse
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareFile.ShareFileURN
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL.ShareURL

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface LinkedInApi {

    /**
     * Query keys come from the annotations, not the Kotlin names: the value passed as scope is
     * sent as client_secret, and the one passed as authorization_code is sent as grant_type.
     */
    @POST("oauth/v2/accessToken")
    fun loginLinkedIn(@Query("grant_type")authorization_code: String,
                      @Query("code")code: String,
                      @Query("client_id")client_id: String,
                      @Query("client_secret")scope: String,
                      @Query("redirect_uri")redirect_uri: String): Observable<Response<LinkedInAccessToken>>

    @GET("v2/organizationAcls")
    fun linkedInElements(@Header("authorization") token: String,
                         @Query("q")code: String,
                         @Query("role")client_id: String,
                         @Query("projection")scope: String): Observable<Response<LinkedInElements>>

    @POST("v2/assets")
    fun generateUploadLink(@Header("authorization") token: String,
                           @Query("action")action: String,
                           @Body generateLink: GenerateLink): Observable<Response<GenerateLinkResponse>>

    @PUT
    fun uploadFile(@Url url: String,
                   @Header("authorization") accessToken: String,
                   @Body photo: RequestBody): Observable<Response<Void>>

    @POST("v2/shares")
    fun shareFile(@Header("authorization") token: String,
                  @Body photo: ShareFileURN): Observable<Response<Void>>

    /**
     * Uses the same v2/shares path as shareFile, with a ShareURL body instead of a file URN.
     */
    @POST("v2/shares")
    fun shareURL(@Header("authorization") token: String,
                  @Body url: ShareURL): Observable<Response<Void>>

}
