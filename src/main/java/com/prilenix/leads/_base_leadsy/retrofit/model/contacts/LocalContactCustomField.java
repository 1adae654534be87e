/*
 * Immutable Parcelable holding one named custom field of a contact, with Gson mapping its fields
 * to the JSON keys IsManual, FieldValue, ContactCustomFieldType and FieldName. Public construction
 * always sets the type to "MobileContactImport", so only parcel restore can carry a different
 * type.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalContactCustomField implements Parcelable {

    @SerializedName("IsManual")
    private final boolean isManual;
    @SerializedName("FieldValue")
    private final String fieldValue;
    @SerializedName("ContactCustomFieldType")
    private final String contactCustomFieldType;
    @SerializedName("FieldName")
    private final String fieldName;

    /**
     * Fixes the custom-field type, so callers supply only the name, the value and whether the
     * field was entered manually.
     */
    public LocalContactCustomField(String fieldName, String fieldValue, boolean isManual){
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.isManual = isManual;
        this.contactCustomFieldType = "MobileContactImport";
    }

    /**
     * Reads the manual flag byte and then the value, type and name strings, in the same order
     * writeToParcel writes them.
     */
    protected LocalContactCustomField(Parcel in) {
        isManual = in.readByte() != 0;
        fieldValue = in.readString();
        contactCustomFieldType = in.readString();
        fieldName = in.readString();
    }

    public static final Creator<LocalContactCustomField> CREATOR = new Creator<LocalContactCustomField>() {
        @Override
        public LocalContactCustomField createFromParcel(Parcel in) {
            return new LocalContactCustomField(in);
        }

        @Override
        public LocalContactCustomField[] newArray(int size) {
            return new LocalContactCustomField[size];
        }
    };

    public boolean isIsManual() {
        return isManual;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getContactCustomFieldType() {
        return contactCustomFieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isManual ? 1 : 0));
        dest.writeString(fieldValue);
        dest.writeString(contactCustomFieldType);
        dest.writeString(fieldName);
    }

}
