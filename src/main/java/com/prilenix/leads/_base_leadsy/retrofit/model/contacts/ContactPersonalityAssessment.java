/*
 * Holds one personality assessment result, made of a code, a nullable strength and a status,
 * filled by Gson from the keys code, strength and status or built in code through the setters. In
 * the Parcel, the code comes first, then a null flag followed by an optional int for strength,
 * then the status.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactPersonalityAssessment implements Parcelable {

    @SerializedName("code")
    private String mCode;

    @SerializedName("strength")
    private Integer mStrength;

    @SerializedName("status")
    private String mStatus;

    public ContactPersonalityAssessment() {
    }

    /**
     * Uses the same null-flag scheme as writeToParcel: byte 0 means strength is null and no int
     * follows, otherwise the next int is the strength, so strength 7 is written as 1 then 7.
     */
    protected ContactPersonalityAssessment(Parcel in) {
        mCode = in.readString();
        if (in.readByte() == 0) {
            mStrength = null;
        } else {
            mStrength = in.readInt();
        }
        mStatus = in.readString();
    }

    /**
     * Returns the raw status, which may be null, unlike getCode.
     */
    public String getStatus() {
        return mStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCode);
        if (mStrength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mStrength);
        }
        dest.writeString(mStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactPersonalityAssessment> CREATOR = new Creator<ContactPersonalityAssessment>() {
        @Override
        public ContactPersonalityAssessment createFromParcel(Parcel in) {
            return new ContactPersonalityAssessment(in);
        }

        @Override
        public ContactPersonalityAssessment[] newArray(int size) {
            return new ContactPersonalityAssessment[size];
        }
    };

    /**
     * A null or empty code becomes "".
     */
    public String getCode() {
        return RawTextUtils.isEmpty(mCode) ? "" : mCode;
    }

    /**
     * Returns null when no strength was set or parsed, so callers must check before unboxing.
     */
    public Integer getStrength() {
        return mStrength;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setStrength(Integer strength) {
        this.mStrength = strength;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

}
