/*
 * Immutable holder of page text (a title, second title, description and action label) plus a flag
 * for a positive result; values are set once in the constructor and read through the getters.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis;

import com.google.gson.annotations.SerializedName;

public class EnhanceResponsePageData {

    @SerializedName("title")
    private final String mTitle;

    @SerializedName("secondTitle")
    private final String mSecondTitle;

    @SerializedName("description")
    private final String mDescription;

    @SerializedName("actionText")
    private final String mActionText;

    /**
     * The JSON key positiveResult maps onto mIsPositiveResult, and its getter is
     * isIsPositiveResult, so the field, the key and the accessor are all named differently.
     */
    @SerializedName("positiveResult")
	private final boolean mIsPositiveResult;

    public EnhanceResponsePageData(String title, String secondTitle, String description, String actionText, boolean positiveResult) {
        mTitle = title;
        mSecondTitle = secondTitle;
        mDescription = description;
        mActionText = actionText;
        mIsPositiveResult = positiveResult;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSecondTitle() {
        return mSecondTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getActionText() {
        return mActionText;
    }

    public boolean isIsPositiveResult() {
        return mIsPositiveResult;
    }
}
