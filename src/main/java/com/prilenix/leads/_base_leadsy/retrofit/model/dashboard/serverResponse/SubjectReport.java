/*
 * One dashboard subject: an id, plus its list of period metrics and its list of performers, read
 * by Gson from the "subjectReports" array. Dashboard.getSections reads all three through the
 * getters, which give "" and fresh empty lists in place of missing data. Parcelling writes the id
 * and then both lists as typed lists using the CREATORs of PeriodMetric and PeriodPerformer, and
 * reads them back in the same order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;

class SubjectReport implements Parcelable {

    @SerializedName("subjectId")
    private String mSubjectId;
    @SerializedName("periodMetrics")
    private ArrayList<PeriodMetric> mPeriodMetrics;
    @SerializedName("periodPerformers")
    private ArrayList<PeriodPerformer> mPeriodPerformers;

    public SubjectReport() {
    }

    protected SubjectReport(Parcel in) {
        mSubjectId = in.readString();
        // createTypedArrayList gives null for a list written as null, and the getters then replace
        // it with an empty list.
        mPeriodMetrics = in.createTypedArrayList(PeriodMetric.CREATOR);
        mPeriodPerformers = in.createTypedArrayList(PeriodPerformer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSubjectId);
        dest.writeTypedList(mPeriodMetrics);
        dest.writeTypedList(mPeriodPerformers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubjectReport> CREATOR = new Creator<SubjectReport>() {
        @Override
        public SubjectReport createFromParcel(Parcel in) {
            return new SubjectReport(in);
        }

        @Override
        public SubjectReport[] newArray(int size) {
            return new SubjectReport[size];
        }
    };

    public String getSubjectId() {
        if(RawTextUtils.isEmpty(mSubjectId)) return "";
        return mSubjectId;
    }

    /**
     * A fresh list is returned when the data is absent, so Dashboard never sees null here. Such a
     * report yields a section with no metric values and an empty progress list.
     */
    public ArrayList<PeriodMetric> getPeriodMetrics() {
        if(mPeriodMetrics == null) return new ArrayList<>();
        return mPeriodMetrics;
    }

    public ArrayList<PeriodPerformer> getPeriodPerformers() {
        if(mPeriodPerformers == null) return new ArrayList<>();
        return mPeriodPerformers;
    }
}
