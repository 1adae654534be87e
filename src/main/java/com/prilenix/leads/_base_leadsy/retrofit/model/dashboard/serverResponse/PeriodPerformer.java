/*
 * A named performer value from a subject report, parsed from "title" and "value" and parcelled
 * with a presence byte in front of the Integer. Dashboard.getSections turns each one into a
 * progress item labelled with the title, which reads "" when empty.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

class PeriodPerformer implements Parcelable {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("value")
    private Integer mValue;

    public PeriodPerformer() {
    }

    protected PeriodPerformer(Parcel in) {
        mTitle = in.readString();
        // Flag byte 0 means the value was null when written. Otherwise the int follows, as
        // writeToParcel laid it out.
        if (in.readByte() == 0) {
            mValue = null;
        } else {
            mValue = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        if (mValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PeriodPerformer> CREATOR = new Creator<PeriodPerformer>() {
        @Override
        public PeriodPerformer createFromParcel(Parcel in) {
            return new PeriodPerformer(in);
        }

        @Override
        public PeriodPerformer[] newArray(int size) {
            return new PeriodPerformer[size];
        }
    };

    public String getTitle() {
        if(RawTextUtils.isEmpty(mTitle)) return "";
        return mTitle;
    }

    /**
     * An absent value comes back as -1. Dashboard turns it into the progress text "-1" and a max
     * of 100.
     */
    public Integer getValue() {
        if(mValue != null) {
            return mValue;
        } else {
            return -1;
        }
    }
}
