/*
 * Holds one dated integer value that Gson parses from the "date" and "value" JSON keys, and lets
 * Android pass it between components as a Parcelable. The getters return "" and -1 in place of
 * missing data. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

class DailyTotals implements Parcelable {

    @SerializedName("date")
    private String mDate;
    @SerializedName("value")
    private Integer mValue;

    public DailyTotals() {
    }

    public String getDate() {
        if(RawTextUtils.isEmpty(mDate)) return "";
        return mDate;
    }

    /**
     * Returns -1 when the value was absent, so callers can tell a missing value from a real zero.
     * A real -1 sent by the server looks the same.
     */
    public Integer getValue() {
        if(mValue != null){
            return mValue;
        } else {
            return -1;
        }
    }

    protected DailyTotals(Parcel in) {
        mDate = in.readString();
        // The flag byte written by writeToParcel says whether an int follows. 0 restores null and
        // any other value reads the int, so a missing value survives the round trip.
        if (in.readByte() == 0) {
            mValue = null;
        } else {
            mValue = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDate);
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

    public static final Creator<DailyTotals> CREATOR = new Creator<DailyTotals>() {
        @Override
        public DailyTotals createFromParcel(Parcel in) {
            return new DailyTotals(in);
        }

        @Override
        public DailyTotals[] newArray(int size) {
            return new DailyTotals[size];
        }
    };
}
