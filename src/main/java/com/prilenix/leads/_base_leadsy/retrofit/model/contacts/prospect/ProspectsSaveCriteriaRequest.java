/*
 * Request body holding a list of FieldsItem criteria that Gson writes under the Fields key;
 * setFields stores the given list itself.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProspectsSaveCriteriaRequest {

    @SerializedName("Fields")
    private List<FieldsItem> fields;


    public List<FieldsItem> getFields() {
        return fields;
    }

    public void setFields(List<FieldsItem> fields) {
        this.fields = fields;
    }
}
