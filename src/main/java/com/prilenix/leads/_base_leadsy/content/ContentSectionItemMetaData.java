/*
 * Holds descriptive data for a content item, such as file name, extension, size, duration and
 * creation details; Gson fills it and it is parceled inside ContentSectionItem. String getters
 * fall back to "" and the two Integer getters to -1 when a value is absent.
 */
package com.prilenix.leads._base_leadsy.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContentSectionItemMetaData implements Parcelable {

	public static final Creator<ContentSectionItemMetaData> CREATOR = new Creator<ContentSectionItemMetaData>() {
		@Override
		public ContentSectionItemMetaData createFromParcel(Parcel source) {
			return new ContentSectionItemMetaData(source);
		}

		@Override
		public ContentSectionItemMetaData[] newArray(int size) {
			return new ContentSectionItemMetaData[size];
		}
	};
	@SerializedName("originalFilename")
	private String  mOriginalFilename;
	@SerializedName("extension")
	private String  mExtension;
	@SerializedName("size")
	private Integer mSize;
	@SerializedName("totalSecondsDuration")
	private Integer mTotalSecondsDuration;
	@SerializedName("createdOn")
	private String  mCreatedOn;
	@SerializedName("resolution")
	private String  mResolution;
	@SerializedName("createdBy")
	private String  mCreatedBy;

	/**
	 * Field order must match writeToParcel: two strings, two flag-prefixed Integers, then three
	 * strings. A flag byte of 0 restores null.
	 */
	protected ContentSectionItemMetaData(Parcel in) {
		mOriginalFilename = in.readString();
		mExtension = in.readString();
		if (in.readByte() == 0) {
			mSize = null;
		} else {
			mSize = in.readInt();
		}
		if (in.readByte() == 0) {
			mTotalSecondsDuration = null;
		} else {
			mTotalSecondsDuration = in.readInt();
		}
		mCreatedOn = in.readString();
		mResolution = in.readString();
		mCreatedBy = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mOriginalFilename);
		dest.writeString(mExtension);
		if (mSize == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mSize);
		}
		if (mTotalSecondsDuration == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mTotalSecondsDuration);
		}
		dest.writeString(mCreatedOn);
		dest.writeString(mResolution);
		dest.writeString(mCreatedBy);
	}

	public String getOriginalFilename() {
		return RawTextUtils.isEmpty(mOriginalFilename) ? "" : mOriginalFilename;
	}

	public String getExtension() {
		return RawTextUtils.isEmpty(mExtension) ? "" : mExtension;
	}

	/**
	 * A missing size is returned as -1, the same sentinel the other numeric getters in this
	 * package use.
	 */
	public Integer getSize() {
		return mSize == null ? -1 : mSize;
	}

	public Integer getTotalSecondsDuration() {
		return mTotalSecondsDuration == null ? -1 : mTotalSecondsDuration;
	}

	/**
	 * Returned as the raw string from the source; no date parsing happens here.
	 */
	public String getCreatedOn() {
		return RawTextUtils.isEmpty(mCreatedOn) ? "" : mCreatedOn;
	}

	public String getResolution() {
		return RawTextUtils.isEmpty(mResolution) ? "" : mResolution;
	}

	public String getCreatedBy() {
		return RawTextUtils.isEmpty(mCreatedBy) ? "" : mCreatedBy;
	}
}
