/*
 * Describes one section of a dashboard page: a header (title, image, colour), two metric blocks
 * and a titled list of progress items. Each metric block has a description, a total and the values
 * of the last two periods. Instances start empty and are filled field by field through setters or
 * by Gson, then cross component boundaries as a Parcelable. Every getter turns null into a default
 * so views can bind without checks.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashboardSection implements Parcelable {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("sectionImage")
    private String mSectionImage;

    @SerializedName("sectionColor")
    private String mSectionColor;

    /**
     * The first block's keys carry a "first" prefix. The second block below is bound to the
     * unprefixed keys periodsTotalValue, preLastPeriodValue and lastPeriodValue, the same keys
     * DashboardPageModel uses for its own totals.
     */
    @SerializedName("firstPointsDescription")
    private String mFirstPointsDescription;

    @SerializedName("firstPeriodsTotalValue")
    private String mFirstPeriodsTotalValue;

    @SerializedName("firstPreLastPeriodValue")
    private String mFirstPreLastPeriodValue;

    @SerializedName("firstLastPeriodValue")
    private String mFirstLastPeriodValue;

    @SerializedName("secondPointsDescription")
    private String mSecondPointsDescription;

    @SerializedName("periodsTotalValue")
    private String mSecondPeriodsTotalValue;

    @SerializedName("preLastPeriodValue")
    private String mSecondPreLastPeriodValue;

    @SerializedName("lastPeriodValue")
    private String mSecondLastPeriodValue;

    @SerializedName("progressDescription")
    private String mProgressDescription;

    /**
     * Each item is one progress bar; the list may be null until it is set or deserialized.
     */
    @SerializedName("progressFields")
    private ArrayList<DashboardProgressItem> mProgressFields;

    /**
     * The no-argument constructor lets a caller create an empty section and fill it through the
     * setters.
     */
    public DashboardSection(){

    }

    /**
     * Reads twelve strings and then the progress list, in the same order writeToParcel writes
     * them. A change to one method must be mirrored in the other, or later fields read the wrong
     * values.
     */
    protected DashboardSection(Parcel in) {
        mTitle = in.readString();
        mSectionImage = in.readString();
        mSectionColor = in.readString();
        mFirstPointsDescription = in.readString();
        mFirstPeriodsTotalValue = in.readString();
        mFirstPreLastPeriodValue = in.readString();
        mFirstLastPeriodValue = in.readString();
        mSecondPointsDescription = in.readString();
        mSecondPeriodsTotalValue = in.readString();
        mSecondPreLastPeriodValue = in.readString();
        mSecondLastPeriodValue = in.readString();
        mProgressDescription = in.readString();
        mProgressFields = in.createTypedArrayList( DashboardProgressItem.CREATOR );
    }

    /**
     * Lets the framework rebuild sections from a Parcel, including inside typed lists such as
     * DashboardPageModel's section list.
     */
    public static final Creator<DashboardSection> CREATOR = new Creator<DashboardSection>() {
        @Override
        public DashboardSection createFromParcel(Parcel in) {
            return new DashboardSection(in);
        }

        @Override
        public DashboardSection[] newArray(int size) {
            return new DashboardSection[size];
        }
    };

    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSectionImage() {
        return mSectionImage == null ? "" : mSectionImage;
    }

    public void setSectionImage(String mSectionImage) {
        this.mSectionImage = mSectionImage;
    }

    public String getSectionColor() {
        return mSectionColor == null ? "" : mSectionColor;
    }

    public void setSectionColor(String mSectionColor) {
        this.mSectionColor = mSectionColor;
    }

    public String getFirstPointsDescription() {
        return mFirstPointsDescription == null ? "" : mFirstPointsDescription;
    }

    public void setFirstPointsDescription(String mFirstPointsDescription) {
        this.mFirstPointsDescription = mFirstPointsDescription;
    }

    public String getFirstPeriodsTotalValue() {
        // Unlike DashboardPageModel, which shows a missing total as "0", these period getters
        // return an empty string. A caller formatting numbers must handle "" itself.
        return mFirstPeriodsTotalValue == null ? "" : mFirstPeriodsTotalValue;
    }

    public void setFirstPeriodsTotalValue(String mFirstPeriodsTotalValue) {
        this.mFirstPeriodsTotalValue = mFirstPeriodsTotalValue;
    }

    public String getFirstPreLastPeriodValue() {
        return mFirstPreLastPeriodValue == null ? "" : mFirstPreLastPeriodValue;
    }

    public void setFirstPreLastPeriodValue(String mFirstPreLastPeriodValue) {
        this.mFirstPreLastPeriodValue = mFirstPreLastPeriodValue;
    }

    public String getFirstLastPeriodValue() {
        return mFirstLastPeriodValue == null ? "" : mFirstLastPeriodValue;
    }

    public void setFirstLastPeriodValue(String mFirstLastPeriodValue) {
        this.mFirstLastPeriodValue = mFirstLastPeriodValue;
    }

    public String getSecondPointsDescription() {
        return mSecondPointsDescription == null ? "" : mSecondPointsDescription;
    }

    public void setSecondPointsDescription(String mSecondPointsDescription) {
        this.mSecondPointsDescription = mSecondPointsDescription;
    }

    public String getSecondPeriodsTotalValue() {
        return mSecondPeriodsTotalValue == null ? "" : mSecondPeriodsTotalValue;
    }

    public void setSecondPeriodsTotalValue(String mSecondPeriodsTotalValue) {
        this.mSecondPeriodsTotalValue = mSecondPeriodsTotalValue;
    }

    public String getSecondPreLastPeriodValue() {
        return mSecondPreLastPeriodValue == null ? "" : mSecondPreLastPeriodValue;
    }

    public void setSecondPreLastPeriodValue(String mSecondPreLastPeriodValue) {
        this.mSecondPreLastPeriodValue = mSecondPreLastPeriodValue;
    }

    public String getSecondLastPeriodValue() {
        return mSecondLastPeriodValue == null ? "" : mSecondLastPeriodValue;
    }

    public void setSecondLastPeriodValue(String mSecondLastPeriodValue) {
        this.mSecondLastPeriodValue = mSecondLastPeriodValue;
    }

    public String getProgressDescription() {
        return mProgressDescription == null ? "" : mProgressDescription;
    }

    public void setProgressDescription(String mProgressDescription) {
        this.mProgressDescription = mProgressDescription;
    }

    public ArrayList<DashboardProgressItem> getProgressFields() {
        // A null list yields a new empty list on each call. Items added to that list are lost, so
        // use setProgressFields to attach items.
        return mProgressFields == null ? new ArrayList<>() : mProgressFields;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * section.
     */
    public void setProgressFields(ArrayList<DashboardProgressItem> mProgressFields) {
        this.mProgressFields = mProgressFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first in declaration order and the typed list last. writeTypedList records a
        // null list as null, so createTypedArrayList in the Parcel constructor gives back null,
        // and getProgressFields then substitutes an empty list.
        dest.writeString(mTitle);
        dest.writeString(mSectionImage);
        dest.writeString(mSectionColor);
        dest.writeString(mFirstPointsDescription);
        dest.writeString(mFirstPeriodsTotalValue);
        dest.writeString(mFirstPreLastPeriodValue);
        dest.writeString(mFirstLastPeriodValue);
        dest.writeString(mSecondPointsDescription);
        dest.writeString(mSecondPeriodsTotalValue);
        dest.writeString(mSecondPreLastPeriodValue);
        dest.writeString(mSecondLastPeriodValue);
        dest.writeString(mProgressDescription);
        dest.writeTypedList(mProgressFields);
    }
}
