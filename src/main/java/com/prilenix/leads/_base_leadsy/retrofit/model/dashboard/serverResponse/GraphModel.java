/*
 * Carries the daily chart series from the "dailyTotals" JSON object, a start-day string and a list
 * of float values, which Dashboard.getGraphPoints reads. The getters return "" and a fresh empty
 * list in place of missing data. The Parcel constructor reads the two fields in the order
 * writeToParcel writes them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;

public class GraphModel implements Parcelable {

    @SerializedName("startDay")
    private String mStartDay;
    @SerializedName("values")
    private ArrayList<Float> mValues;

    public GraphModel() {
    }

    public String getStartDay() {
        if(RawTextUtils.isEmpty(mStartDay)) return "";
        return mStartDay;
    }

    /**
     * The fresh list returned for a missing series is not stored, so adding to it does not change
     * this model.
     */
    public ArrayList<Float> getDailyTotals() {
        if(mValues == null) return new ArrayList<>();
        return mValues;
    }

    /**
     * Reads the start day and the values, matching what writeToParcel writes.
     */
    @SuppressWarnings("unchecked")
    protected GraphModel(Parcel in) {
        mStartDay = in.readString();
        // readArrayList restores the boxed Float values that writeList wrote. A list written as
        // null comes back null, which getDailyTotals covers.
        mValues = in.readArrayList(Float.class.getClassLoader());
    }

    public static final Creator<GraphModel> CREATOR = new Creator<GraphModel>() {
        @Override
        public GraphModel createFromParcel(Parcel in) {
            return new GraphModel(in);
        }

        @Override
        public GraphModel[] newArray(int size) {
            return new GraphModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStartDay);
        dest.writeList(mValues);
    }
}
