/*
 * Gson model of one custom name/value pair on a contact, with an IsManual flag; ContactLead's
 * helpers search these pairs by substring of the name.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

public class LeadFieldsItem {

    @SerializedName("IsManual")
    private boolean isManual;

    @SerializedName("FieldValue")
    private String fieldValue;

    @SerializedName("FieldName")
    private String fieldName;

    public boolean isIsManual() {
        return isManual;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }

}
