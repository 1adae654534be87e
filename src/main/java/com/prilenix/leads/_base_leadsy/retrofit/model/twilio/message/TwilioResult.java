/*
 * Gson model of a message result. Status and Sid are strings, while DateSent, ErrorCode and
 * ErrorMessage are typed Object. Gson therefore fills those three with whatever JSON arrives: a
 * String, a Double for numbers, or null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.message;

import com.google.gson.annotations.SerializedName;

public class TwilioResult {

    @SerializedName("Status")
    private String status;
    @SerializedName("DateSent")
    private Object dateSent;
    @SerializedName("ErrorCode")
    private Object errorCode;
    @SerializedName("ErrorMessage")
    private Object errorMessage;
    @SerializedName("Sid")
    private String sid;

    public String getStatus() {
        return status;
    }

    public Object getDateSent() {
        return dateSent;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public String getSid() {
        return sid;
    }

}
