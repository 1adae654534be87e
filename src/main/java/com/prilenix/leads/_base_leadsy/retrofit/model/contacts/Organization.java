/*
 * Holds one organization record decoded from JSON through Gson's SerializedName keys and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor are a pair
 * that must keep the same field order: each nullable number goes out as a presence byte followed
 * by its value, strings go out directly, and the Boolean uses a three-state byte. Getters turn
 * absent values into defaults (0, -1, 0L, "" or false), so callers read plain values. Equality and
 * hashing rest on the team ID alone.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class Organization implements Parcelable {


    @SerializedName("teamID")
    private Integer mTeamID;

    @SerializedName("displayName")
    private String mDisplayName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("pictureURL")
    private String mPictureURL;

    @SerializedName("organizationID")
    private Integer mOrganizationId;

    @SerializedName("totalPoints")
    private Long mTotalPoints;

    @SerializedName("monthlyPoints")
    private Integer mMonthlyPoints;

    @SerializedName("ownerAccountID")
    private Integer mOwnerAccountID;

    @SerializedName("createdOn")
    private String mCreatedOn;

    @SerializedName("relationType")
    private Integer mRelationType;

    @SerializedName("teamChatID")
    private String mTeamChatID;

    @SerializedName("organizationRank")
    private Integer mOrganizationRank;

    @SerializedName("isPrivate")
    private Boolean mIsPrivate;

    /**
     * UI-only flag with no JSON key, changed through setProgressVisibility and kept across
     * parceling as the final byte.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private boolean mProgressVisibility = false;

    public Organization(){
    }

    /**
     * Rebuilds the object in exactly the order writeToParcel wrote it. For every boxed number, a
     * leading byte of 0 means null and any other value means the number follows, so reading a
     * field out of turn shifts every later read.
     */
    protected Organization(Parcel in) {
        if (in.readByte() == 0) {
            mTeamID = null;
        } else {
            mTeamID = in.readInt();
        }
        mDisplayName = in.readString();
        mDescription = in.readString();
        mPictureURL = in.readString();
        if (in.readByte() == 0) {
            mOrganizationId = null;
        } else {
            mOrganizationId = in.readInt();
        }
        if (in.readByte() == 0) {
            mTotalPoints = null;
        } else {
            mTotalPoints = in.readLong();
        }
        if (in.readByte() == 0) {
            mMonthlyPoints = null;
        } else {
            mMonthlyPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            mOwnerAccountID = null;
        } else {
            mOwnerAccountID = in.readInt();
        }
        mCreatedOn = in.readString();
        if (in.readByte() == 0) {
            mRelationType = null;
        } else {
            mRelationType = in.readInt();
        }
        mTeamChatID = in.readString();
        if (in.readByte() == 0) {
            mOrganizationRank = null;
        } else {
            mOrganizationRank = in.readInt();
        }
        // The private flag is stored as one byte with three states: 0 restores null, 1 restores
        // true, and 2 (or any other value) restores false.
        byte tmpMIsPrivate = in.readByte();
        mIsPrivate = tmpMIsPrivate == 0 ? null : tmpMIsPrivate == 1;
        mProgressVisibility = in.readByte() != 0;
    }

    /**
     * Writes fields in the sequence the Parcel constructor expects; a field added here must be
     * read at the same position there, or every following value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mTeamID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mTeamID);
        }
        dest.writeString(mDisplayName);
        dest.writeString(mDescription);
        dest.writeString(mPictureURL);
        if (mOrganizationId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mOrganizationId);
        }
        if (mTotalPoints == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mTotalPoints);
        }
        if (mMonthlyPoints == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mMonthlyPoints);
        }
        if (mOwnerAccountID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mOwnerAccountID);
        }
        dest.writeString(mCreatedOn);
        if (mRelationType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mRelationType);
        }
        dest.writeString(mTeamChatID);
        if (mOrganizationRank == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mOrganizationRank);
        }
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, so Boolean.FALSE writes 2
        // and comes back as false rather than null.
        dest.writeByte((byte) (mIsPrivate == null ? 0 : mIsPrivate ? 1 : 2));
        dest.writeByte((byte) (mProgressVisibility ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this factory to turn a parcel back into an Organization through the protected
     * constructor, and to size arrays of them.
     */
    public static final Creator<Organization> CREATOR = new Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel in) {
            return new Organization(in);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };

    public void setProgressVisibility(boolean progressVisibility) {
        mProgressVisibility = progressVisibility;
    }

    public boolean isProgressVisibility() {
        return mProgressVisibility;
    }

    /**
     * Hashes only the team ID, in line with equals. getTeamID turns null into 0, so an absent ID
     * hashes without error; team ID 7 gives 31 * 1 + 7 = 38.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getTeamID().hashCode();
        return result;
    }

    /**
     * Two organizations are equal when their team IDs match, whatever their names, points or other
     * fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Organization that = (Organization) obj;

        if (this.getTeamID() == null || that.getTeamID() == null)
            return false;

        return this.getTeamID().equals(that.getTeamID());
    }

    @Override
    public String toString() {
        // Goes through the getters, so an absent team ID prints as 0 and absent names or pictures
        // print as empty text.
        return getTeamID() + " , " + getDisplayName() + " , " + getPictureURL();
    }

    /**
     * An absent relation type reads as -1, unlike the numeric IDs below, which read as 0.
     */
    public Integer getRelationType() {
        if (mRelationType == null)
            return -1;

        return mRelationType;
    }

    /**
     * Takes a primitive int, so a relation type once set cannot be cleared back to null through
     * this setter.
     */
    public void setRelationType(int relationType) {
        this.mRelationType = relationType;
    }

    public Integer getTeamID() {
        if (mTeamID == null)
            return 0;

        return mTeamID;
    }

    public void setTeamID(Integer mTeamID) { this.mTeamID = mTeamID; }

    /**
     * Text getters return "" whenever RawTextUtils.isEmpty reports the stored value empty, so
     * callers need no null checks.
     */
    public String getDisplayName() {
        return RawTextUtils.isEmpty(mDisplayName) ? "" : mDisplayName;
    }

    public void setDisplayName(String mDisplayName) { this.mDisplayName = mDisplayName; }

    public String getDescription() {
        return RawTextUtils.isEmpty(mDescription) ? "" : mDescription;
    }

    public void setPictureURL(String pictureURL) { this.mPictureURL = pictureURL; }

    public Integer getOrganizationId() {
        if (mOrganizationId == null)
            return 0;

        return mOrganizationId;
    }

    public void setTotalPoints(Long totalPoints) { this.mTotalPoints = totalPoints; }

    public Integer getMonthlyPoints() {
        if (mMonthlyPoints == null)
            return 0;

        return mMonthlyPoints;
    }

    public Integer getOwnerAccountID() {
        if (mOwnerAccountID == null)
            return 0;

        return mOwnerAccountID;
    }

    public String getCreatedOn() {
        return RawTextUtils.isEmpty(mCreatedOn) ? "" : mCreatedOn;
    }

    public String getTeamChatID() { return RawTextUtils.isEmpty(mTeamChatID) ? "" : mTeamChatID; }

    public void setTeamChatID(String teamChatID) { this.mTeamChatID = teamChatID; }

    public String getPictureURL() {
        return RawTextUtils.isEmpty(mPictureURL) ? "" : mPictureURL;
    }

    /**
     * Absent total points read as 0L; unlike the other counters, this one is a Long and parcels
     * with writeLong.
     */
    public Long getTotalPoints() { return mTotalPoints == null ? 0L : mTotalPoints; }

    public Integer getOrganizationRank() { return mOrganizationRank == null ? 0 : mOrganizationRank; }
    /**@return true if Organization is Private and false if organization is Public*/
    public Boolean getIsPrivate() { return mIsPrivate != null && mIsPrivate; }

}
