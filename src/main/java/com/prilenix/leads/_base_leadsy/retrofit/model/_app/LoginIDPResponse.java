package com.prilenix.leads._base_leadsy.retrofit.model._app;

import com.google.gson.annotations.SerializedName;

/**
 * Login reply with the tokens nested as data.content, the same shape as the refresh reply.
 * Both getters return "" when data or content is missing.
 */
public class LoginIDPResponse {

    @SerializedName("data")
    private LoginData loginData;

    public String getToken() {
        return loginData != null ? loginData.getToken() : "";
    }

    public String getRefreshToken() {
        return loginData != null ? loginData.getRefreshToken() : "";
    }

    public static class LoginData {
        @SerializedName("content")
        private LoginContent content;

        public String getToken() {
            return content != null ? content.accessToken : "";
        }

        public String getRefreshToken() {
            return content != null ? content.refreshToken : "";
        }
    }

    public static class LoginContent {
        @SerializedName("accessToken")
        private String accessToken;
        @SerializedName("refreshToken")
        private String refreshToken;
    }
}
