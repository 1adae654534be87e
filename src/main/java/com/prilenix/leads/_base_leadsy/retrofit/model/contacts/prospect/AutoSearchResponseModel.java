/*
 * Gson reads the FieldValues JSON array into FieldValuesItem entries here; the list stays null
 * when the key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoSearchResponseModel {

    @SerializedName("FieldValues")
    private List<FieldValuesItem> fieldValues;

    public List<FieldValuesItem> getFieldValues() {
        return fieldValues;
    }
}
