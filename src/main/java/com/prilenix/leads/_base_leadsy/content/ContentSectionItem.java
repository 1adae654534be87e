/*
 * Models one entry of a content section with its URLs, type and an optional
 * ContentSectionItemMetaData; Gson fills it and it is passed on as a Parcelable. Getters swap
 * absent values for -1, "" or "Any", and equals and hashCode work on those normalized values.
 * Parceling writes each nullable Integer after a flag byte and nests the metadata as its own
 * Parcelable, so the read order and write order must stay in step.
 */
package com.prilenix.leads._base_leadsy.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContentSectionItem implements Parcelable {

	public static final Creator<ContentSectionItem> CREATOR = new Creator<ContentSectionItem>() {
		@Override
		public ContentSectionItem createFromParcel(Parcel source) {
			return new ContentSectionItem(source);
		}

		@Override
		public ContentSectionItem[] newArray(int size) {
			return new ContentSectionItem[size];
		}
	};

	@SerializedName("contentItemID")
	private Integer mContentItemID;
	@SerializedName("contentSectionID")
	private Integer mContentSectionID;
	@SerializedName("displayName")
	private String mDisplayName;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("contentURL")
	private String mContentURL;
	@SerializedName("publicContentURL")
	private String mPublicContentURL;
	@SerializedName("ordinal")
	private Integer mOrdinal;
	@SerializedName("iconURL")
	private String mIconURL;
	@SerializedName("thumbnailURL")
	private String mThumbnailURL;
	@SerializedName("type")
	private String mType;
	@SerializedName("metadata")
	private ContentSectionItemMetaData mMetadata;

	/**
	 * Reads in the same order writeToParcel writes. The metadata class's loader lets
	 * readParcelable find its CREATOR, and metadata written as null comes back as null.
	 */
	protected ContentSectionItem(Parcel in) {
		if (in.readByte() == 0) {
			mContentItemID = null;
		} else {
			mContentItemID = in.readInt();
		}
		if (in.readByte() == 0) {
			mContentSectionID = null;
		} else {
			mContentSectionID = in.readInt();
		}
		mDisplayName = in.readString();
		mDescription = in.readString();
		mContentURL = in.readString();
		mPublicContentURL = in.readString();
		if (in.readByte() == 0) {
			mOrdinal = null;
		} else {
			mOrdinal = in.readInt();
		}
		mIconURL = in.readString();
		mThumbnailURL = in.readString();
		mType = in.readString();
		mMetadata = in.readParcelable(ContentSectionItemMetaData.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (mContentItemID == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mContentItemID);
		}
		if (mContentSectionID == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mContentSectionID);
		}
		dest.writeString(mDisplayName);
		dest.writeString(mDescription);
		dest.writeString(mContentURL);
		dest.writeString(mPublicContentURL);
		if (mOrdinal == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mOrdinal);
		}
		dest.writeString(mIconURL);
		dest.writeString(mThumbnailURL);
		dest.writeString(mType);
		dest.writeParcelable(mMetadata, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Requires the exact same runtime class, then compares item ID, section ID, name and
	 * description through the getters, so a null name equals "". URLs, type, ordinal and metadata
	 * are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEquals = true;
		if (this == o) {
			isEquals = true;
		} else {
			isEquals = !(o == null || getClass() != o.getClass());
			if (isEquals) {
				ContentSectionItem other = (ContentSectionItem) o;
				isEquals = getContentItemID().equals(other.getContentItemID());
				isEquals &= getContentSectionID().equals(other.getContentSectionID());
				isEquals &= getDisplayName().equals(other.getDisplayName());
				isEquals &= getDescription().equals(other.getDescription());
			}
		}
		return isEquals;
	}

	public Integer getContentItemID() {
		return mContentItemID == null ? -1 : mContentItemID;
	}

	public Integer getContentSectionID() {
		return mContentSectionID == null ? -1 : mContentSectionID;
	}

	public String getDisplayName() {
		return RawTextUtils.isEmpty(mDisplayName) ? "" : mDisplayName;
	}

	public void setDisplayName(String displayName) {
		this.mDisplayName = displayName;
	}


	public void setDescription(String description) {
		this.mDescription = description;
	}

	public String getDescription() {
		return RawTextUtils.isEmpty(mDescription) ? "" : mDescription;
	}

	/**
	 * Returns the publicContentURL value, or "" when it is empty; the contentURL field is only
	 * carried through parcels.
	 */
	public String getContentURL() {
		return RawTextUtils.isEmpty(mPublicContentURL) ? "" : mPublicContentURL;
	}


	public Integer getOrdinal() {
		return mOrdinal == null ? -1 : mOrdinal;
	}

	public String getIconURL() {
		return RawTextUtils.isEmpty(mIconURL) ? "" : mIconURL;
	}

	public String getThumbnailURL() {
		return RawTextUtils.isEmpty(mThumbnailURL) ? "" : mThumbnailURL;
	}

	public String getType() {
		// A missing or empty type reads as "Any".
		return RawTextUtils.isEmpty(mType) ? "Any" : mType;
	}

	/**
	 * Returns null when the source had no metadata; no default object is created.
	 */
	public ContentSectionItemMetaData getMetadata() {
		return mMetadata;
	}

	@Override
	public int hashCode() {
		// Uses only the two IDs, a subset of what equals compares, so equal items hash alike. With
		// both IDs missing, each is -1 and the code is (31 - 1) * 31 - 1 = 929.
		int code = getContentItemID().hashCode();
		code = (31 + code) * 31 + getContentSectionID().hashCode();
		return code;
	}
}
