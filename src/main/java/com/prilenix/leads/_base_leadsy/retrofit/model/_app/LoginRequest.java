package com.prilenix.leads._base_leadsy.retrofit.model._app;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call: the account's user name (its e-mail) and password.
 */
public class LoginRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
