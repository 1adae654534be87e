/*
 * OkHttp authenticator that, when a response is challenged, refreshes the stored tokens and
 * rebuilds the original request with the new access token. `authenticate` first counts earlier
 * responses with `responseCount` and gives up after one retry. It then reads the stored tokens
 * from `RxSharedPreferences` and calls the holder's upline refresh endpoint synchronously. A 200
 * reply saves both tokens and copies the first request with an updated authorization or token
 * header. A 500 reply starts an asynchronous login with stored credentials that also saves tokens.
 * Returning null tells OkHttp to stop retrying.
 */
package com.prilenix.leads._base_leadsy.application.builder.authenticator

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginIDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLoginRequest
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kom.raw.base_app.utilits.RawTextUtils
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber

class AccessTokenAuthenticator(mAccessTokenComponent: RxSharedPreferences,
                               apiServiceHolder: APIServiceHolder
) : Authenticator {

  /**
   * Set by `responseCount` to the first response of the chain, whose request is the one rebuilt
   * with the new token.
   */
  lateinit var mResponse: Response
  var mAccessTokenComponent: RxSharedPreferences = mAccessTokenComponent
  /**
   * Nullable, so the refresh path checks it and only logs when it is missing.
   */
  var mApiServiceHolder: APIServiceHolder? = apiServiceHolder
  var mDisposables: CompositeDisposable = CompositeDisposable()

  // Synchronized as a whole: responseCount writes the shared mResponse that the refresh reads.
  @Synchronized
  @Throws(IOException::class)
  override fun authenticate(route: Route?, response: Response): Request? {
    // Example: a first 401 has no `priorResponse`, so the count is 0 and a refresh runs. If the
    // retried request is challenged again, its `priorResponse` is the first one, the count is 1,
    // and null ends the retries.
    val responseCount = responseCount(response)
    if (responseCount > 1) {
      Timber.e("SynchronouslyRefreshToken: responseCount > 1")
      return null
    }
    Timber.e("SynchronouslyRefreshToken: responseCount = %s", responseCount)
    synchronized(this) {
      // Holder for the rebuilt request; it stays empty, and `get()` returns null, unless
      // `updateRequest` sets it.
      val newRequest = AtomicReference<Request>()
      // Both keys are the ones `updateRequest` later overwrites with the refreshed tokens.
      val accessToken = mAccessTokenComponent.getString("TOKEN_ACCOUNT_CREATED")
      val refreshToken = mAccessTokenComponent.getString("TOKEN_REFRESH_CREATED")
      // With no stored access token there is nothing to refresh, so the empty holder yields null
      // and OkHttp gives up.
      if (RawTextUtils.isEmpty(accessToken.get()) || !this::mResponse.isInitialized) {
        Timber.e("SynchronouslyRefreshToken: accessToken == EMPTY")
        return newRequest.get()
      } else {
        // The refresh call carries only the stored refresh token.
        val refreshLoginRequest = RefreshLoginRequest(refreshToken.get())
        return synchronouslyRefreshToken(mResponse, newRequest, accessToken, refreshToken, refreshLoginRequest)
      }
    }
  }

  private fun synchronouslyRefreshToken(response: Response,
                                        newRequest: AtomicReference<Request>,
                                        accessToken: Preference<String>,
                                        refreshToken: Preference<String>,
                                        refreshLoginRequest: RefreshLoginRequest): Request? {
    try {
      if (mApiServiceHolder != null) {
        val refreshApi = mApiServiceHolder!!.apiUpline()
        if (refreshApi != null) {
          val responseBodyCall = refreshApi.getSynchronouslyRefreshToken(refreshLoginRequest)
          // `execute()` blocks the OkHttp thread that called the authenticator until the reply
          // arrives; an `IOException` here lands in the catch below.
          val refreshTokenExecute: retrofit2.Response<RefreshLDPResponse> = responseBodyCall.execute()
          // On 200 the body's tokens, with null mapped to empty, are saved and used for the
          // rebuilt request. A null body leaves the holder empty, so null is returned.
          if (refreshTokenExecute.code() == 200) {
            refreshTokenExecute.body()?.let {
              val accessToke = it.getToken() ?: ""
              val refreshToke = it.getRefreshToken() ?: ""
              updateRequest(accessToke, refreshToke, accessToken, refreshToken, response, newRequest)
            }
            return newRequest.get()
          } else if (refreshTokenExecute.code() == 500) {
            Timber.e("SynchronouslyRefreshToken: %s", refreshTokenExecute.code())

            val requestLoginBackup = LoginRequest()
            // Credentials come from the `ACCOUNT_EMAIL` and `ACCOUNT_PASSWORD` preference keys.
            requestLoginBackup.username = mAccessTokenComponent.getString("ACCOUNT_EMAIL").get()
            requestLoginBackup.password = mAccessTokenComponent.getString("ACCOUNT_PASSWORD").get()

            // `enqueue` does not wait, so execution continues to the final return while this login
            // is still in flight.
            refreshApi.postTokenBackup(requestLoginBackup)
              .enqueue(object : Callback<LoginIDPResponse> {
                override fun onResponse(call: Call<LoginIDPResponse>,
                                        backupTokenExecute: retrofit2.Response<LoginIDPResponse>) {
                  // Both 200 and 201 count as success here; any other code is ignored without
                  // logging.
                  if (backupTokenExecute.code() == 200 || backupTokenExecute.code() == 201) {
                    backupTokenExecute.body()?.let {
                      val accessToke = it.token ?: ""
                      val refreshToke = it.refreshToken ?: ""
                      updateRequest(accessToke, refreshToke, accessToken, refreshToken, response, newRequest)
                      Timber.e("SynchronouslyRefreshToken: backupToken == NEW")
                    }
                    newRequest.get()
                  }
                }

                override fun onFailure(call: Call<LoginIDPResponse>, t: Throwable) {
                  Timber.e("SynchronouslyRefreshToken: backupToken == ERROR")
                }
              })
          }
        } else {
          Timber.e("SynchronouslyRefreshToken: refreshApi == NULL")
        }
      } else {
        Timber.e("SynchronouslyRefreshToken: mApiServiceHolder == NULL")
      }
    } catch (e: IOException) {
      e.printStackTrace()
      Timber.e("SynchronouslyRefreshToken: IOException")
      return newRequest.get()
    }
    // Codes other than 200 and 500 fall through here and give null unless the holder was set.
    return newRequest.get()
  }

  private fun updateRequest(accessToken: String,
                            refreshToken: String,
                            accessTokenCreated: Preference<String>,
                            refreshTokenCreated: Preference<String>,
                            response: Response,
                            newRequest: AtomicReference<Request>) {
    // Both tokens are saved before any check, so an empty value still overwrites the stored one.
    // The request is rebuilt only when both are non-empty, and the authorization branch wins when
    // a request carries both headers.
    accessTokenCreated.set(accessToken)
    refreshTokenCreated.set(refreshToken)
    when {
      RawTextUtils.isEmpty(accessToken) -> Timber.e("SynchronouslyRefreshToken: EMPTY_Token")
      RawTextUtils.isEmpty(refreshToken) -> Timber.e("SynchronouslyRefreshToken: EMPTY_RefreshToken")
      isRequestWithAuthorizationAccess(response) -> {
        newRequest.set(newRequestWithAuthorizationAccess(response.request, accessToken))
        Timber.e("SynchronouslyRefreshToken: Authorization_UPDATED")
      }
      isRequestWithTokenAccess(response) -> {
        newRequest.set(newRequestWithTokenAccess(response.request, accessToken))
        Timber.e("SynchronouslyRefreshToken: Token_UPDATED")
      }
    }
  }

  private fun isRequestWithAuthorizationAccess(response: Response): Boolean {
    // OkHttp matches header names case-insensitively, so `Authorization` is found too.
    val header = response.request.header("authorization")
    return header != null
  }

  private fun isRequestWithTokenAccess(response: Response): Boolean {
    val header = response.request.header("token")
    return header != null
  }

  private fun newRequestWithAuthorizationAccess(request: Request, accessToken: String): Request {
    // `header()` replaces any existing value, so `authorization: Bearer old` becomes `Bearer <new
    // token>` while other headers and the body are kept.
    return request.newBuilder()
      .header("authorization", "Bearer $accessToken")
      .build()
  }

  private fun newRequestWithTokenAccess(request: Request, accessToken: String): Request {
    return request.newBuilder()
      .header("token", accessToken)
      .build()
  }

  // Counts prior responses in the chain; mResponse ends up at the earliest one.
  private fun responseCount(response: Response): Int {
    mResponse = response
    // Example: for a chain of three responses the loop steps back twice, returns 2 and leaves
    // `mResponse` at the first response.
    var result = 0
    do {
      val priorResponse = mResponse.priorResponse
      if (priorResponse != null) mResponse = priorResponse
      if (priorResponse == null) break
      result++
    } while (true)
    return result
  }
}
