/*
 * The dashboard's week summary. Gson fills a metric id, a total over the periods, and the values
 * of the period before last and of the last period. The getters return "" for an empty id and -1
 * for any absent number, so a missing figure differs from zero. Each Integer is parcelled behind a
 * presence byte, and the Parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class WeeklyTotal implements Parcelable {

    @SerializedName("metricId")
    private String mMetricId;
    @SerializedName("periodsTotalValue")
    private Integer mPeriodsTotalValue;
    @SerializedName("preLastPeriodValue")
    private Integer mPreLastPeriodValue;
    @SerializedName("lastPeriodValue")
    private Integer mLastPeriodValue;

    public WeeklyTotal() {
    }

    public String getMetricId() {
        if(RawTextUtils.isEmpty(mMetricId)) return "";
        return mMetricId;
    }

    public Integer getPeriodsTotalValue() {
        if(mPeriodsTotalValue != null) {
            return mPeriodsTotalValue;
        } else {
            return -1;
        }
    }

    /**
     * Dashboard.getWeekPaintsPercent treats the -1 default as a plain number. As the earlier
     * value, with a last value of 40, it gives (40 + 1) * 100 / -1 = -4100.
     */
    public Integer getPreLastPeriodValue() {
        if(mPreLastPeriodValue != null) {
            return mPreLastPeriodValue;
        } else {
            return -1;
        }
    }

    public Integer getLastPeriodValue() {
        if(mLastPeriodValue != null) {
            return mLastPeriodValue;
        } else {
            return -1;
        }
    }

    /**
     * Reads the id, then for each Integer a flag byte and, if the flag is non-zero, the int. The
     * three blocks follow the field order of writeToParcel.
     */
    protected WeeklyTotal(Parcel in) {
        mMetricId = in.readString();
        if (in.readByte() == 0) {
            mPeriodsTotalValue = null;
        } else {
            mPeriodsTotalValue = in.readInt();
        }
        if (in.readByte() == 0) {
            mPreLastPeriodValue = null;
        } else {
            mPreLastPeriodValue = in.readInt();
        }
        if (in.readByte() == 0) {
            mLastPeriodValue = null;
        } else {
            mLastPeriodValue = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMetricId);
        // A flag of 0 alone stands for null, and a 1 is followed by the int. This keeps the stream
        // aligned with the Parcel constructor.
        if (mPeriodsTotalValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mPeriodsTotalValue);
        }
        if (mPreLastPeriodValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mPreLastPeriodValue);
        }
        if (mLastPeriodValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mLastPeriodValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeeklyTotal> CREATOR = new Creator<WeeklyTotal>() {
        @Override
        public WeeklyTotal createFromParcel(Parcel in) {
            return new WeeklyTotal(in);
        }

        @Override
        public WeeklyTotal[] newArray(int size) {
            return new WeeklyTotal[size];
        }
    };
}
