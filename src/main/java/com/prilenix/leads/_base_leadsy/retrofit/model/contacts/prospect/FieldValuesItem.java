/*
 * Gson model for one entry of an auto-search reply's FieldValues list: a candidate value with its
 * RecordCount, read through two getters.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

public class FieldValuesItem {

    @SerializedName("Value")
    private String value;

    @SerializedName("RecordCount")
    private int recordCount;

    public String getValue() {
        return value;
    }

    public int getRecordCount() {
        return recordCount;
    }

}
