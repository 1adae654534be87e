/*
 * Describes a label attached to a contact, with id, display name, color code, localization key and
 * team and state-tag flags read from JSON through the Gson keys, plus raw id, label type, contact
 * id and profile id set in code. It passes between components as a Parcelable and names the
 * columns of a label table keyed by _id. Getters map null or empty strings to "", a null label
 * type to 0 and null flags to false.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class Label implements Parcelable {
    //region Table Info
    public static final String TABLE_NAME = "Label";
    public static final String LB_ID_UNIC = "_id";
    public static final String LB_CONTACT_ID = "ContactId";
    public static final String LB_IS_STATE_TAG = "LableIsStateTag";
    /**
     * SQL for the label table: _id as the TEXT primary key, the contact id as TEXT and the
     * state-tag flag as INTEGER.
     */
    public static final String LABEL_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
            + LB_ID_UNIC + " TEXT PRIMARY KEY, "
            + LB_CONTACT_ID + " TEXT, "
            + LB_IS_STATE_TAG + " INTEGER);";
    //endregion

    //region Fields
    @SerializedName("id") private String mLabelId;
    @SerializedName("displayName") private String mName;
    @SerializedName("colorCode") private String mColor;
    @SerializedName("displayNameLocalizationKey") private String mDisplayNameLocalizationKey;
    @SerializedName("isTeam") private Boolean mIsTeam;
    @SerializedName("isStateTag") private Boolean mIsStateTag;
    private String mRawId;
    private Integer mLabelType;
    private String mContactId;
    private String mProfileId;
    //endregion

    public Label() {
    }

    /**
     * Leaves the localization key, state tag and all the stored ids null; the boolean is boxed
     * into mIsTeam.
     */
    public Label(String labelId, String name, String color, boolean team) {
        mLabelId = labelId;
        mName = name;
        mColor = color;
        mIsTeam = team;
    }

    protected Label(Parcel in) {
        mLabelId = in.readString();
        mName = in.readString();
        mColor = in.readString();
        mDisplayNameLocalizationKey = in.readString();
        // Flags go through readValue and writeValue, which keep null apart from false; raw id and
        // label type are not in the parcel, so after unparceling they read as "" and 0.
        mIsTeam = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsStateTag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mContactId = in.readString();
        mProfileId = in.readString();
    }

    public String getRawId() {
        return RawTextUtils.isEmpty(mRawId) ? "" : mRawId;
    }

    public void setRawId(String rawId) {
        mRawId = rawId;
    }

    public Integer getLabelType() {
        return mLabelType == null ? 0 : mLabelType;
    }

    public void setLabelType(Integer labelType) {
        mLabelType = labelType;
    }

    public String getLabelId() {
        return RawTextUtils.isEmpty(mLabelId) ? "" : mLabelId;
    }

    public String getContactId() {
        return RawTextUtils.isEmpty(mContactId) ? "" : mContactId;
    }

    public String getName() {
        return RawTextUtils.isEmpty(mName) ? "" : mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getColor() {
        return RawTextUtils.isEmpty(mColor) ? "" : mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public Boolean getTeam() {
        // Short-circuits on null, so an absent flag reads as false instead of throwing while
        // unboxing.
        return mIsTeam != null && mIsTeam;
    }

    public void setTeam(Boolean team) {
        mIsTeam = team;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public void setProfileId(String profileId) {
        mProfileId = profileId;
    }

    public void setLabelId(String labelId) {
        this.mLabelId = labelId;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLabelId);
        dest.writeString(mName);
        dest.writeString(mColor);
        dest.writeString(mDisplayNameLocalizationKey);
        dest.writeValue(mIsTeam);
        dest.writeValue(mIsStateTag);
        dest.writeString(mContactId);
        dest.writeString(mProfileId);
    }

    public static final Parcelable.Creator<Label> CREATOR = new Parcelable.Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    //endregion


    public Boolean getStateTag() {
        return mIsStateTag != null && mIsStateTag;
    }

    public void setStateTag(Boolean stateTag) {
        this.mIsStateTag = stateTag;
    }

    public String getDisplayNameLocalizationKey() {
        return RawTextUtils.isEmpty(mDisplayNameLocalizationKey) ? "" : mDisplayNameLocalizationKey;
    }

    /**
     * Private setter, so code outside this class cannot change the key, which otherwise arrives
     * through the JSON field or the parcel.
     */
    private void setDisplayNameLocalizationKey(String displayNameLocalizationKey) {
        this.mDisplayNameLocalizationKey = displayNameLocalizationKey;
    }
}
