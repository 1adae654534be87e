/*
 * Holds a contact's footer content, two picture URLs each with a link URL and one text field, read
 * from JSON under the Gson keys and passed between components as a Parcelable. Getters turn null
 * or empty strings into "", and the contact and profile ids are set after parsing through their
 * setters. The table schema declares only the _id key column.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class Footer implements Parcelable {

    //region Table Info
    public static final String TABLE_NAME = "Footer";
    public static final String LB_ID_UNIC = "_id";
    /**
     * Creates a table holding just the TEXT primary key _id.
     */
    public static final String FOOTER_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
            + LB_ID_UNIC + " TEXT PRIMARY KEY);";

    /**
     * The only constructor is private and reads from a Parcel, so code outside the class rebuilds
     * a footer through this creator.
     */
    public static final Parcelable.Creator<Footer> CREATOR = new Parcelable.Creator<Footer>() {
        @Override
        public Footer createFromParcel(Parcel in) {
            return new Footer(in);
        }

        @Override
        public Footer[] newArray(int size) {
            return new Footer[size];
        }
    };
    //endregion

    //region Fields
    @SerializedName("id") private String mId;
    @SerializedName("picture1URL") private String mPicture1URL;
    @SerializedName("picture1LinkURL") private String mPicture1LinkURL;
    @SerializedName("picture2URL") private String mPicture2URL;
    @SerializedName("picture2LinkURL") private String mPicture2LinkURL;
    @SerializedName("text1") private String mText1;
    //region Fields for DB
    private String mContactId;
    /**
     * These two ids carry no JSON key and are not written to the parcel, so a footer rebuilt from
     * a parcel returns "" for both until the setters run.
     */
    private String mPublicProfileId;
    //endregion

    //endregion


    private Footer(Parcel in) {
        // Reads the six strings in the exact order writeToParcel writes them; changing one side
        // without the other shifts every later field.
        mId = in.readString();
        mPicture1URL = in.readString();
        mPicture1LinkURL = in.readString();
        mPicture2URL = in.readString();
        mPicture2LinkURL = in.readString();
        mText1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPicture1URL);
        dest.writeString(mPicture1LinkURL);
        dest.writeString(mPicture2URL);
        dest.writeString(mPicture2LinkURL);
        dest.writeString(mText1);
    }

    //region Getters
    public String getContactId() {
        return RawTextUtils.isEmpty(mContactId) ? "" : mContactId;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public String getPublicProfileId() {
        return RawTextUtils.isEmpty(mPublicProfileId) ? "" : mPublicProfileId;
    }

    public void setPublicProfileId(String publicProfileId) {
        mPublicProfileId = publicProfileId;
    }

    public String getId() {
        return RawTextUtils.isEmpty(mId) ? "" : mId;
    }

    public String getPicture1URL() {
        return RawTextUtils.isEmpty(mPicture1URL) ? "" : mPicture1URL;
    }

    public String getPicture1LinkURL() {
        return RawTextUtils.isEmpty(mPicture1LinkURL) ? "" : mPicture1LinkURL;
    }

    public String getPicture2URL() {
        return RawTextUtils.isEmpty(mPicture2URL) ? "" : mPicture2URL;
    }

    public String getPicture2LinkURL() {
        return RawTextUtils.isEmpty(mPicture2LinkURL) ? "" : mPicture2LinkURL;
    }

    public String getText1() {
        return RawTextUtils.isEmpty(mText1) ? "" : mText1;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setPicture1URL(String picture1URL) {
        mPicture1URL = picture1URL;
    }

    public void setPicture1LinkURL(String picture1LinkURL) {
        mPicture1LinkURL = picture1LinkURL;
    }

    public void setPicture2URL(String picture2URL) {
        mPicture2URL = picture2URL;
    }

    public void setPicture2LinkURL(String picture2LinkURL) {
        mPicture2LinkURL = picture2LinkURL;
    }

    public void setText1(String text1) {
        mText1 = text1;
    }

    //endregion
}
