/*
 * One metric row of a subject report. Gson fills its id and three integer values: a total over the
 * periods, the period before last and the last period. Dashboard.getSections copies these into a
 * DashboardSection as text. The getters turn absent values into "" or 0, so a missing number shows
 * as "0". Each Integer travels through the Parcel behind a presence byte, and the constructor must
 * read the four fields in the order writeToParcel writes them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class PeriodMetric implements Parcelable {

    @SerializedName("metricId")
    private String mMetricId;
    @SerializedName("periodsTotalValue")
    private Integer mPeriodsTotalValue;
    @SerializedName("preLastPeriodValue")
    private Integer mPreLastPeriodValue;
    @SerializedName("lastPeriodValue")
    private Integer mLastPeriodValue;

    public PeriodMetric() {
    }

    public String getMetricId() {
        if(RawTextUtils.isEmpty(mMetricId)) return "";
        return mMetricId;
    }

    /**
     * Missing values here read as 0, unlike WeeklyTotal, which uses -1. Such a 0 must not be
     * passed as the earlier value to Dashboard.getWeekPaintsPercent, which divides by it.
     */
    public Integer getPeriodsTotalValue() {
        if(mPeriodsTotalValue != null) {
            return mPeriodsTotalValue;
        } else {
            return 0;
        }
    }

    public Integer getPreLastPeriodValue() {
        if(mPreLastPeriodValue != null) {
            return mPreLastPeriodValue;
        } else {
            return 0;
        }
    }

    public Integer getLastPeriodValue() {
        if(mLastPeriodValue != null) {
            return mLastPeriodValue;
        } else {
            return 0;
        }
    }

    /**
     * Reads each Integer as a flag byte and then, only when the flag is non-zero, an int. Skipping
     * a flag or reordering these blocks would shift every later read.
     */
    protected PeriodMetric(Parcel in) {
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
        // Writes 0 and no int for a null value, or 1 followed by the value, which is the layout
        // the Parcel constructor expects.
        dest.writeString(mMetricId);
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

    public static final Creator<PeriodMetric> CREATOR = new Creator<PeriodMetric>() {
        @Override
        public PeriodMetric createFromParcel(Parcel in) {
            return new PeriodMetric(in);
        }

        @Override
        public PeriodMetric[] newArray(int size) {
            return new PeriodMetric[size];
        }
    };
}
