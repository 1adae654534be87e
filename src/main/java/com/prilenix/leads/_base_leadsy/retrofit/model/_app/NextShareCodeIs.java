/*
 * Gson-mapped response that adds share details to the campaign tracking fields: exchange and
 * profile codes, method and location names, comment, labels, message subject and body, reminders
 * and recipient, each bound from the JSON key of the same name. Every getter turns a null or empty
 * field into an empty string through TextUtils.isEmpty. toString joins all ten values in a fixed
 * order. Four getters are public, and the six private ones are called only from toString.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class NextShareCodeIs extends CampaignTracker {

    public String getContactExchangeCode() {
        return TextUtils.isEmpty(mContactExchangeCode) ? "" : mContactExchangeCode;
    }

    public String getPublicProfileCode() {
        return TextUtils.isEmpty(mPublicProfileCode) ? "" : mPublicProfileCode;
    }

    private String getExchangeMethodName() {
        return TextUtils.isEmpty(mExchangeMethodName) ? "" : mExchangeMethodName;
    }

    private String getLocationName() {
        return TextUtils.isEmpty(mLocationName) ? "" : mLocationName;
    }

    public String getComment() {
        return TextUtils.isEmpty(mComment) ? "" : mComment;
    }

    public String getLabels() {
        return TextUtils.isEmpty(mLabels) ? "" : mLabels;
    }

    private String getMessageSubject() {
        return TextUtils.isEmpty(mMessageSubject) ? "" : mMessageSubject;
    }

    private String getMessageBody() {
        return TextUtils.isEmpty(mMessageBody) ? "" : mMessageBody;
    }

    private String getReminders() {
        return TextUtils.isEmpty(mReminders) ? "" : mReminders;
    }

    private String getRecepient() {
        return TextUtils.isEmpty(mRecepient) ? "" : mRecepient;
    }

    @SerializedName("contactExchangeCode")
    private String mContactExchangeCode;

    @SerializedName("publicProfileCode")
    private String mPublicProfileCode;

    @SerializedName("exchangeMethodName")
    private String mExchangeMethodName;

    @SerializedName("locationName")
    private String mLocationName;

    @SerializedName("comment")
    private String mComment;

    @SerializedName("labels")
    private String mLabels;

    @SerializedName("messageSubject")
    private String mMessageSubject;

    @SerializedName("messageBody")
    private String mMessageBody;

    @SerializedName("reminders")
    private String mReminders;

    /**
     * Read here as a plain string, while UpdateShareRequest writes the same key as a nested
     * object.
     */
    @SerializedName("recepient")
    private String mRecepient;

    @Override
    public String toString() {

        // Joins ten values with nine ", " separators and leaves out the inherited tracking fields;
        // for example, with only contactExchangeCode set to "A1" the result is "A1" followed by
        // nine ", " separators.
        final StringBuilder sb = new StringBuilder();
        sb.append(getContactExchangeCode()).append(", ");
        sb.append(getPublicProfileCode()).append(", ");
        sb.append(getExchangeMethodName()).append(", ");
        sb.append(getLocationName()).append(", ");
        sb.append(getComment()).append(", ");
        sb.append(getLabels()).append(", ");
        sb.append(getMessageSubject()).append(", ");
        sb.append(getMessageBody()).append(", ");
        sb.append(getReminders()).append(", ");
        sb.append(getRecepient());

        return sb.toString();
    }
}
