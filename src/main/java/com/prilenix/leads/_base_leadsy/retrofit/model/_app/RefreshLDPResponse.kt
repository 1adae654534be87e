/*
 * Reads a token refresh reply nested as data.content.{accessToken, refreshToken}. Each outer
 * getter delegates one level down and returns "" when the enclosing object is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

class RefreshLDPResponse {
    @SerializedName("data") private val loginData: RefreshData? = null

    /**
     * Returns "" if "data" is absent, but null if content exists without an accessToken key.
     */
    fun getToken(): String? {
        return if (loginData != null) loginData.getToken() else ""
    }

    fun getRefreshToken(): String? {
        return if (loginData != null) loginData.getRefreshToken() else ""
    }

    class RefreshData {
        @SerializedName("content") private val content: RefreshContent? = null

        fun getToken(): String? {
            return if (content != null) content.getToken() else ""
        }

        fun getRefreshToken(): String? {
            return if (content != null) content.getRefreshToken() else ""
        }

        /**
         * The innermost level returns the raw values, so a missing key yields null here rather
         * than "".
         */
        class RefreshContent {
            @SerializedName("refreshToken") private val refreshTokenValue: String? = null

            @SerializedName("accessToken") private val accessTokenValue: String? = null

            fun getToken(): String? {
                return accessTokenValue
            }

            fun getRefreshToken(): String? {
                return refreshTokenValue
            }
        }
    }
}
