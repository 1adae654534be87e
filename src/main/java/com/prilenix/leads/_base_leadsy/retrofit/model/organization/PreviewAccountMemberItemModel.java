/*
 * Holds one account member's profile, points, streak, display flags, teams and sales targets,
 * filled by Gson from JSON and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because a Parcel has
 * no field names and reads are purely positional. cloneParsel uses that round trip to produce an
 * independent copy. The getters turn nulls into neutral defaults: 0, empty string, false or an
 * empty list. getPeriodCode falls back to, and caches, the current year and month.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kom.raw.base_app.utilits.RawTextUtils;

public class PreviewAccountMemberItemModel implements Parcelable {

    @SerializedName("accountID")
    private Integer mAccountID;

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("pictureURL")
    private String mPictureURL;

    @SerializedName("displayName")
    private String mDisplayName;

    @SerializedName("nickname")
    private String mNickname;

    @SerializedName("totalPoints")
    private Integer mTotalPoints;

    @SerializedName("currentMonthPoints")
    private Integer mThisMonthPoints;

    @SerializedName("lastMonthPoints")
    private Integer mLastMonthPoints;

    @SerializedName("crmCustomerID")
    private String mCrmCustomerID;

    @SerializedName("uplineStreak")
    private Integer mUplineStreak;

    @SerializedName("showGoals")
    private Boolean mShowGoals;

    @SerializedName("showUplineStreak")
    private Boolean mShowUplineStreak;

    @SerializedName("showTotalPoint")
    private Boolean mShowTotalPoint;

    @SerializedName("isConnected")
    private Boolean mIsConnected;

    @SerializedName("accountTeams")
    private ArrayList<Team> mAccountTeams;

    @SerializedName("salesTargets")
    private ArrayList<SalesTarget> mSalesTarget;

    /**
     * Has no SerializedName, so Gson maps it only under its field name, and setPeriodCode or
     * getPeriodCode usually supply it.
     */
    private String mPeriodCode;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field to only one side
     * shifts every later read.
     */
    protected PreviewAccountMemberItemModel(Parcel in) {
        // Each nullable Integer is preceded by a marker byte: 0 means null with no int following,
        // any other value means an int follows.
        if (in.readByte() == 0) {
            mAccountID = null;
        } else {
            mAccountID = in.readInt();
        }
        mUserName = in.readString();
        mPictureURL = in.readString();
        mDisplayName = in.readString();
        mNickname = in.readString();
        if (in.readByte() == 0) {
            mTotalPoints = null;
        } else {
            mTotalPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            mThisMonthPoints = null;
        } else {
            mThisMonthPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            mLastMonthPoints = null;
        } else {
            mLastMonthPoints = in.readInt();
        }
        mCrmCustomerID = in.readString();
        if (in.readByte() == 0) {
            mUplineStreak = null;
        } else {
            mUplineStreak = in.readInt();
        }
        // Booleans use one byte with three states: 0 for null, 1 for true, and any other value (2
        // as written) for false.
        byte tmpShowGoals = in.readByte();
        mShowGoals = tmpShowGoals == 0 ? null : tmpShowGoals == 1;
        byte tmpShowUplineStreak = in.readByte();
        mShowUplineStreak = tmpShowUplineStreak == 0 ? null : tmpShowUplineStreak == 1;
        byte tmpShowTotalPoint = in.readByte();
        mShowTotalPoint = tmpShowTotalPoint == 0 ? null : tmpShowTotalPoint == 1;
        byte tmpIsConnected = in.readByte();
        mIsConnected = tmpIsConnected == 0 ? null : tmpIsConnected == 1;
        // A null list written by writeTypedList comes back as null here, so the getters still
        // guard against it.
        mAccountTeams = in.createTypedArrayList(Team.CREATOR);
        mSalesTarget = in.createTypedArrayList(SalesTarget.CREATOR);
        mPeriodCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte lets null survive the round trip instead of collapsing to 0.
        if (mAccountID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mAccountID);
        }
        dest.writeString(mUserName);
        dest.writeString(mPictureURL);
        dest.writeString(mDisplayName);
        dest.writeString(mNickname);
        if (mTotalPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mTotalPoints);
        }
        if (mThisMonthPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mThisMonthPoints);
        }
        if (mLastMonthPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mLastMonthPoints);
        }
        dest.writeString(mCrmCustomerID);
        if (mUplineStreak == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mUplineStreak);
        }
        // For example, mShowGoals null writes 0, true writes 1 and false writes 2; the constructor
        // maps these back to null, true and false.
        dest.writeByte((byte) (mShowGoals == null ? 0 : mShowGoals ? 1 : 2));
        dest.writeByte((byte) (mShowUplineStreak == null ? 0 : mShowUplineStreak ? 1 : 2));
        dest.writeByte((byte) (mShowTotalPoint == null ? 0 : mShowTotalPoint ? 1 : 2));
        dest.writeByte((byte) (mIsConnected == null ? 0 : mIsConnected ? 1 : 2));
        dest.writeTypedList(mAccountTeams);
        dest.writeTypedList(mSalesTarget);
        dest.writeString(mPeriodCode);
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreviewAccountMemberItemModel> CREATOR = new Creator<PreviewAccountMemberItemModel>() {
        @Override
        public PreviewAccountMemberItemModel createFromParcel(Parcel in) {
            return new PreviewAccountMemberItemModel(in);
        }

        @Override
        public PreviewAccountMemberItemModel[] newArray(int size) {
            return new PreviewAccountMemberItemModel[size];
        }
    };

    /**
     * Deep-copies the object by writing it to a fresh Parcel and reading it back, so the copy
     * shares no lists with the original.
     */
    public PreviewAccountMemberItemModel cloneParsel() {
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound before reading or
        // createFromParcel would read past the data.
        parcel.setDataPosition(0);
        PreviewAccountMemberItemModel model = CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the system pool; the model is already fully read, so it is not
        // needed afterwards.
        parcel.recycle();
        return model;
    }

    /**
     * A missing ID and an ID of 0 look the same to callers.
     */
    public Integer getAccountID() {
        return mAccountID == null ? 0 : mAccountID;
    }

    /**
     * RawTextUtils.isEmpty decides emptiness, and every such case returns a non-null empty string.
     */
    public String getPictureURL() {
        return RawTextUtils.isEmpty(mPictureURL) ? "" : mPictureURL;
    }

    public String getDisplayName() {
        return RawTextUtils.isEmpty(mDisplayName) ? "" : mDisplayName;
    }

    public String getNickname() {
        return RawTextUtils.isEmpty(mNickname) ? "" : mNickname;
    }

    /**
     * The fallback list is created fresh and not stored, so anything a caller adds to it is lost.
     */
    public ArrayList<Team> getAccountTeams() {
        return mAccountTeams == null ? new ArrayList<>() : mAccountTeams;
    }

    public String getCrmCustomerID() {
        return RawTextUtils.isEmpty(mCrmCustomerID) ? "" : mCrmCustomerID;
    }

    public Integer getUplineStreak() {
        return mUplineStreak == null ? 0 : mUplineStreak;
    }

    public ArrayList<SalesTarget> getSalesTarget() {
        return mSalesTarget == null ? new ArrayList<>() : mSalesTarget;
    }

    public Integer getTotalPoints() {
        return mTotalPoints == null ? 0 : mTotalPoints;
    }

    public Integer getThisMonthPoints() {
        return mThisMonthPoints == null ? 0 : mThisMonthPoints;
    }

    public Integer getLastMonthPoints() {
        return mLastMonthPoints == null ? 0 : mLastMonthPoints;
    }

    /**
     * Null, meaning never sent or read as state 0, is shown as false.
     */
    public Boolean getShowGoals() {
        return mShowGoals != null ? mShowGoals : false;
    }

    public Boolean getShowUplineStreak() {
        return mShowUplineStreak != null ? mShowUplineStreak : false;
    }

    public Boolean getShowTotalPoint() {
        return mShowTotalPoint != null ? mShowTotalPoint : false;
    }

    /**
     * Returns the stored period code or, when it is empty, the current month as yyyyMM (four-digit
     * year then two-digit month) and stores that value, so later calls in a new month keep the
     * first result.
     */
    public String getPeriodCode() {
        // Locale.US keeps the digits ASCII whatever the device locale is; the date string is built
        // on every call, even when it is not used.
        String date = new SimpleDateFormat("yyyyMM", Locale.US).format(Calendar.getInstance().getTime());
        if (RawTextUtils.isEmpty(mPeriodCode)) {
            mPeriodCode = date;
            return date;
        }
        return mPeriodCode;
    }

    public void setPeriodCode(String periodCode) {
        mPeriodCode = periodCode;
    }

    public Boolean getIsConnected() {
        return mIsConnected != null ? mIsConnected : false;
    }
}
