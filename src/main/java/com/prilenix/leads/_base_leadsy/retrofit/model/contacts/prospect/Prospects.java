/*
 * Gson reads the Fields JSON array into this list of FieldsItem criteria; it stays null if the key
 * is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Prospects {

    @SerializedName("Fields")
    private ArrayList<FieldsItem> mFields;

    public ArrayList<FieldsItem> getFields() {
        return mFields;
    }
}
