/*
 * One localized entry filled by Gson from a JSON object whose keys are PascalCase, such as "Key"
 * and "Value". All nine fields are read, but only two have getters, so the id, grouping, language,
 * timestamp and org values stay private.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization;

import com.google.gson.annotations.SerializedName;

public class PersonalityInfoLocalizationItem {

    @SerializedName("LocalizedItemId")
    private String localizedItemId;
    @SerializedName("Key")
    private String key;
    @SerializedName("GroupKey")
    private String groupKey;
    @SerializedName("TypeKey")
    private String typeKey;
    @SerializedName("Lang")
    private String lang;
    @SerializedName("Value")
    private String value;
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("UpdatedOn")
    private String updatedOn;
    @SerializedName("Org")
    private String org;

    /**
     * Returns the string Gson read from "Key", or null if that key was absent.
     */
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
