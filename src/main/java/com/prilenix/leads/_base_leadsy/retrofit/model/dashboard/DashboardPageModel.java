/*
 * Builds the immutable model for one dashboard page from a Dashboard server response and lets it
 * travel between Android components as a Parcelable. The public constructor derives every field
 * from the response's weekly total and graph data. The Parcel constructor restores the same fields
 * in the exact order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework. Getters replace missing numeric values, the graph and the section list with defaults,
 * so views can bind them without null checks.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse.Dashboard;

import java.util.ArrayList;

public class DashboardPageModel implements Parcelable {

    @SerializedName("title")
    private final String mTitle;

    @SerializedName("sectionImage")
    private final String mSectionImage;

    @SerializedName("sectionColor")
    private final String mSectionColor;

    @SerializedName("periodsTotalValue")
    private final String mPeriodsTotalValue;

    @SerializedName("preLastPeriodValue")
    private final String mPreLastPeriodValue;

    @SerializedName("lastPeriodValue")
    private final String mLastPeriodValue;

    @SerializedName("pointsGraph")
    private final PointsGraph mPointsGraph;

    @SerializedName("dashboardSections")
    private final ArrayList<DashboardSection> mDashboardSections;

    /**
     * The weekly total's metric id is the key for three lookups on the response, so title, image
     * and colour all describe the same metric. The three period values are turned into text with
     * String.valueOf.
     */
    public DashboardPageModel(Dashboard dashboard) {
        mTitle = dashboard.getTitleByID(dashboard.getWeeklyTotal().getMetricId());
        mSectionImage = dashboard.getImageByID(dashboard.getWeeklyTotal().getMetricId());
        mSectionColor = dashboard.getColorByID(dashboard.getWeeklyTotal().getMetricId());
        mPeriodsTotalValue = String.valueOf(dashboard.getWeeklyTotal().getPeriodsTotalValue());
        mPreLastPeriodValue = String.valueOf(dashboard.getWeeklyTotal().getPreLastPeriodValue());
        mLastPeriodValue = String.valueOf(dashboard.getWeeklyTotal().getLastPeriodValue());
        mPointsGraph = dashboard.getGraphPoints(dashboard.getGraphModel());
        mDashboardSections = dashboard.getSections( dashboard.getSubjectReports() );
    }

    /**
     * Reads must follow writeToParcel one for one: six strings, then the graph, then the section
     * list. Adding or reordering a field on one side without the other shifts every later read.
     */
    protected DashboardPageModel(Parcel in) {
        mTitle = in.readString();
        mSectionImage = in.readString();
        mSectionColor = in.readString();
        mPeriodsTotalValue = in.readString();
        mPreLastPeriodValue = in.readString();
        mLastPeriodValue = in.readString();
        mPointsGraph = in.readParcelable( PointsGraph.class.getClassLoader());
        mDashboardSections = in.createTypedArrayList( DashboardSection.CREATOR );
    }

    public static final Creator<DashboardPageModel> CREATOR = new Creator<DashboardPageModel>() {
        @Override
        public DashboardPageModel createFromParcel(Parcel in) {
            return new DashboardPageModel(in);
        }

        @Override
        public DashboardPageModel[] newArray(int size) {
            return new DashboardPageModel[size];
        }
    };

    public String getTitle() {
        return mTitle;
    }

    public String getSectionImage() {
        return mSectionImage;
    }

    public String getSectionColor() {
        return mSectionColor;
    }


    /**
     * Falls back to "0" when the stored text is null, so views always receive a number-like
     * string.
     */
    public String getPeriodsTotalValue() {
        return mPeriodsTotalValue == null ? "0" : mPeriodsTotalValue;
    }

    public String getPreLastPeriodValue() {
        return mPreLastPeriodValue == null ? "0" : mPreLastPeriodValue;
    }

    public String getLastPeriodValue() {
        return mLastPeriodValue == null ? "0" : mLastPeriodValue;
    }

    public PointsGraph getPointsGraph() {
        // The default is a new empty object on each call, so changes made to it are not kept in
        // this model.
        return mPointsGraph == null ? new PointsGraph() : mPointsGraph;
    }

    public ArrayList<DashboardSection> getDashboardSections() {
        return mDashboardSections == null ? new ArrayList<>() : mDashboardSections;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mSectionImage);
        dest.writeString(mSectionColor);
        dest.writeString(mPeriodsTotalValue);
        dest.writeString(mPreLastPeriodValue);
        dest.writeString(mLastPeriodValue);
        dest.writeParcelable(mPointsGraph ,flags);
        dest.writeTypedList(mDashboardSections);
    }
}
