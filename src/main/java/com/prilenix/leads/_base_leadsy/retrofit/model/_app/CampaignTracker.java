/*
 * Gson-mapped campaign tracking data: a tracked flag, a campaign name and a tracker balance, bound
 * from the keys isTracked, campaignName and trackerBalance. getIsTracked and getTrackerBalance
 * turn null into false and 0, and getCampaignName returns an empty string when
 * RawTextUtils.isEmpty reports the name empty. writeToParcel and the Parcel constructor use the
 * same order (balance, name, flag), and writeValue lets the boxed fields carry null through the
 * Parcel.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class CampaignTracker implements Parcelable {

    @SerializedName("isTracked")
    private Boolean mIsTracked;

    @SerializedName("campaignName")
    private String mCampaignName;

    /**
     * Package-private no-argument constructor that NextShareCodeIs calls implicitly, because it
     * declares no constructor of its own.
     */
    CampaignTracker() {
    }

    public CampaignTracker(Boolean isTracked, String campaignName) {
        mIsTracked = isTracked;
        mCampaignName = campaignName;
    }

    public Boolean getIsTracked() {
        return mIsTracked != null ? mIsTracked : false;
    }

    /**
     * No setter or constructor argument fills the balance, so it comes only from JSON or a Parcel;
     * otherwise this returns 0.
     */
    public Integer getTrackerBalance() {
        return mTrackerBalance != null ? mTrackerBalance : 0;
    }

    public String getCampaignName() {
        return RawTextUtils.isEmpty(mCampaignName) ? "" : mCampaignName;
    }

    public void setIsTracked(Boolean isTracked) {
        mIsTracked = isTracked;
    }

    public void setCampaignName(String campaignName) {
        mCampaignName = campaignName;
    }

    @SerializedName("trackerBalance")
    private Integer mTrackerBalance;


    // Parcelable --------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mTrackerBalance);
        dest.writeString(this.mCampaignName);
        dest.writeValue(this.mIsTracked);
    }

    protected CampaignTracker(Parcel in) {
        // Reads must follow the order that writeToParcel writes: balance, then name, then flag.
        this.mTrackerBalance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mCampaignName = in.readString();
        this.mIsTracked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<CampaignTracker> CREATOR = new Creator<CampaignTracker>() {
        @Override
        public CampaignTracker createFromParcel(Parcel source) {
            return new CampaignTracker(source);
        }

        @Override
        public CampaignTracker[] newArray(int size) {
            return new CampaignTracker[size];
        }
    };
}
