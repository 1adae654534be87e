/*
 * Holds one progress bar of a dashboard section: a label, a maximum and a current value, all as
 * strings. It is filled through setters or by Gson. It is written to and read from a Parcel as
 * three strings in a fixed order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DashboardProgressItem implements Parcelable {

    @SerializedName("nameField")
    private String mNameField;

    @SerializedName("max")
    private String mMax;

    @SerializedName("progress")
    private String mProgress;

    public DashboardProgressItem(){
        
    }

    /**
     * Order must match writeToParcel: name, max, progress. mMax is restored here even though this
     * class exposes it only through setMax.
     */
    protected DashboardProgressItem(Parcel in) {
        mNameField = in.readString();
        mMax = in.readString();
        mProgress = in.readString();
    }

    public static final Creator<DashboardProgressItem> CREATOR = new Creator<DashboardProgressItem>() {
        @Override
        public DashboardProgressItem createFromParcel(Parcel in) {
            return new DashboardProgressItem(in);
        }

        @Override
        public DashboardProgressItem[] newArray(int size) {
            return new DashboardProgressItem[size];
        }
    };

    public String getNameField() {
        return mNameField == null ? "" : mNameField;
    }

    /**
     * Missing progress reads as "0" and a missing name as "", so a bound view never receives null.
     */
    public String getProgress() {
        return mProgress == null ? "0" : mProgress;
    }



    public void setNameField(String mNameField) {
        this.mNameField = mNameField;
    }

    public void setMax(String mMax) {
        this.mMax = mMax;
    }

    public void setProgress(String mProgress) {
        this.mProgress = mProgress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNameField);
        dest.writeString(mMax);
        dest.writeString(mProgress);
    }
}
