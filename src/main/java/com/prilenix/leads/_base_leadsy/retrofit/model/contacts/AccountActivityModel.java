/*
 * Holds one account-activity entry, filled by Gson from createdOn, pictureURL and descriptionLine1
 * and passed between screens as a Parcelable. Its only constructor reads a Parcel, so instances
 * come from Gson or from CREATOR.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a contact's account activity: when it happened, its picture and its first
 * description line.
 */
public class AccountActivityModel implements Parcelable {

    @SerializedName("createdOn")
    private String mCreatedOn;
    @SerializedName("pictureURL")
    private String mPictureURL;
    @SerializedName("descriptionLine1")
    private String mDescriptionLine1;

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other shifts every field by one.
     */
    protected AccountActivityModel(Parcel in) {
        mCreatedOn = in.readString();
        mPictureURL = in.readString();
        mDescriptionLine1 = in.readString();
    }

    public static final Creator<AccountActivityModel> CREATOR = new Creator<AccountActivityModel>() {
        @Override
        public AccountActivityModel createFromParcel(Parcel in) {
            return new AccountActivityModel(in);
        }

        @Override
        public AccountActivityModel[] newArray(int size) {
            return new AccountActivityModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCreatedOn);
        dest.writeString(mPictureURL);
        dest.writeString(mDescriptionLine1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createdOn is handed back as the raw JSON string, with no date parsing here; each getter
     * gives null when its key was missing.
     */
    public String getCreatedOn() {
        return mCreatedOn;
    }

    public String getPictureURL() {
        return mPictureURL;
    }

    public String getDescriptionLine1() {
        return mDescriptionLine1;
    }
}
