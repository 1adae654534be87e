/*
 * Holds one change entry from a contact response, a change type and its value as strings, read
 * from the JSON keys changeType and changeValue or from a parcel. The fields are final and the
 * only constructor reads a Parcel, so that constructor and writeToParcel must both keep type
 * before value.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

class ContactChanges implements Parcelable {
    @SerializedName("changeType")
    private final String mChangeType;

    @SerializedName("changeValue")
    private final String mChangeValue;

    protected ContactChanges(Parcel in) {
        mChangeType = in.readString();
        mChangeValue = in.readString();
    }

    public static final Creator<ContactChanges> CREATOR = new Creator<ContactChanges>() {
        @Override
        public ContactChanges createFromParcel(Parcel in) {
            return new ContactChanges(in);
        }

        @Override
        public ContactChanges[] newArray(int size) {
            return new ContactChanges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mChangeType);
        dest.writeString(mChangeValue);
    }
}
