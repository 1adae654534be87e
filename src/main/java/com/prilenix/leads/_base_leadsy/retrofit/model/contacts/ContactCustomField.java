/*
 * Holds one named custom field of a contact, with its value and a type stored as text, filled from
 * JSON, from a parcel or by either public constructor. The fields are final, so an instance does
 * not change after it is built. The Parcel constructor and writeToParcel must keep the same order:
 * value, name, then type.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactCustomField implements Parcelable {
    @SerializedName("fieldValue")
    private final String fieldValue;

    @SerializedName("fieldName")
    private final String fieldName;

    @SerializedName("contactCustomFieldType")
    private final String contactCustomFieldType;

    /**
     * Stores a numeric type as its decimal text, so type 3 becomes "3", the same value the String
     * constructor would store.
     */
    public ContactCustomField(String fieldName, String fieldValue, int contactCustomFieldType) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.contactCustomFieldType = String.valueOf(contactCustomFieldType);
    }

    public ContactCustomField(String fieldName, String fieldValue, String contactCustomFieldType) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.contactCustomFieldType = contactCustomFieldType;
    }

    protected ContactCustomField(Parcel in) {
        fieldValue = in.readString();
        fieldName = in.readString();
        contactCustomFieldType = in.readString();
    }

    public static final Creator<ContactCustomField> CREATOR = new Creator<ContactCustomField>() {
        @Override
        public ContactCustomField createFromParcel(Parcel in) {
            return new ContactCustomField(in);
        }

        @Override
        public ContactCustomField[] newArray(int size) {
            return new ContactCustomField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldValue);
        dest.writeString(fieldName);
        dest.writeString(contactCustomFieldType);
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Reports "EMPTY" for a null or empty type, so callers get a placeholder instead of null.
     */
    public String getContactCustomFieldType() {
        return RawTextUtils.isEmpty(contactCustomFieldType) ? "EMPTY" : contactCustomFieldType;
    }
}
