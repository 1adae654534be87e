/*
 * Models a content section that Gson fills from the keys in the @SerializedName annotations; it
 * holds an ordered list of ContentSectionItem entries and is passed around as a Parcelable.
 * Getters replace absent values with defaults: -1, 0, "" or a new empty list. equals, hashCode and
 * the ordinal comparator all go through those getters, so a missing field acts the same as its
 * default. cloneParsel makes an independent copy by writing the section to a Parcel and reading it
 * back, which also rebuilds every nested item and its metadata.
 */
package com.prilenix.leads._base_leadsy.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContentSection implements Parcelable {

	public static final Creator<ContentSection> CREATOR = new Creator<ContentSection>() {
		@Override
		public ContentSection createFromParcel(Parcel source) {
			return new ContentSection(source);
		}

		@Override
		public ContentSection[] newArray(int size) {
			return new ContentSection[size];
		}
	};
	@SerializedName("contentSectionID")
	private Integer            mContentSectionID;
	@SerializedName("displayName")
	private String             mDisplayName;
	@SerializedName("description")
	private String             mDescription;
	@SerializedName("teamID")
	private Integer            mTeamID;
	@SerializedName("ordinal")
	private Integer            mOrdinal;
	@SerializedName("layoutID")
	private Integer            mLayoutID;
	@SerializedName("contentItems")
	private ArrayList<ContentSectionItem> mContentItems;


	/**
	 * Local marker set through setTag; it travels through parcels and clones but is ignored by
	 * equals and hashCode.
	 */
	private int mTag;

	/**
	 * Only team and layout are set here. The other fields stay null until Gson or a setter fills
	 * them, so getOrdinal and getContentSectionID return -1 and getContentItems returns a fresh
	 * empty list.
	 */
	public ContentSection(int teamID, int layoutID){
		mTeamID =  teamID;
		mLayoutID = layoutID;
	}
	/**
	 * Must read fields in exactly the order writeToParcel writes them. Each nullable Integer is
	 * preceded by a flag byte: 0 means null, any other value means an int follows. Changing the
	 * order or a type on one side only misaligns every later read.
	 */
	protected ContentSection(Parcel in) {
		if (in.readByte() == 0) {
			mContentSectionID = null;
		} else {
			mContentSectionID = in.readInt();
		}
		mDisplayName = in.readString();
		mDescription = in.readString();
		if (in.readByte() == 0) {
			mTeamID = null;
		} else {
			mTeamID = in.readInt();
		}
		if (in.readByte() == 0) {
			mOrdinal = null;
		} else {
			mOrdinal = in.readInt();
		}
		if (in.readByte() == 0) {
			mLayoutID = null;
		} else {
			mLayoutID = in.readInt();
		}
		mContentItems = in.createTypedArrayList(ContentSectionItem.CREATOR);
		mTag = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (mContentSectionID == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mContentSectionID);
		}
		dest.writeString(mDisplayName);
		dest.writeString(mDescription);
		if (mTeamID == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mTeamID);
		}
		if (mOrdinal == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mOrdinal);
		}
		if (mLayoutID == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(mLayoutID);
		}
		// Each item is written through its own writeToParcel and read back by createTypedArrayList
		// with ContentSectionItem.CREATOR, so nested metadata is copied too.
		dest.writeTypedList(mContentItems);
		dest.writeInt(mTag);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int hashCode() {
		// Covers the same four values that equals compares, so equal sections hash alike; a
		// missing ordinal enters as -1, giving a starting value of 30.
		int res = 31 + getOrdinal();
		res = 31 * res + getDisplayName().hashCode();
		res = 31 * res + getDescription().hashCode();
		res = 31 * res + getContentItems().hashCode();
		return res;
	}

	@Override
	public boolean equals(Object o) {
		boolean res = false;
		if(o instanceof ContentSection){
			ContentSection other = (ContentSection) o;
			// Compared through the getters, so a null name equals "" and a null item list equals
			// an empty one; team, layout, section ID and tag are not compared.
			boolean r1 = getOrdinal().intValue() == other.getOrdinal().intValue();
			boolean r2 = getDisplayName().equals(other.getDisplayName());
			boolean r3 = getDescription().equals(other.getDescription());
			boolean r4 = getContentItems().equals(other.getContentItems());
			res = r1 && r2 && r3 && r4;
		}
		return res;
	}

	public ContentSection cloneParsel(){
		Parcel parcel =  Parcel.obtain();
		writeToParcel(parcel, 0);
		// Rewinds to the start so createFromParcel reads what was just written; recycle runs only
		// after the copy is built.
		parcel.setDataPosition(0);
		ContentSection res = ContentSection.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return res;
	}

	/**
	 * A null list throws at size(), and a null element throws at cloneParsel.
	 */
	public static ArrayList<ContentSection> cloneList(List<ContentSection> contentSectionList){
		ArrayList<ContentSection> list = new ArrayList<>(contentSectionList.size());
		for (ContentSection cs : contentSectionList) {
			list.add(cs.cloneParsel());
		}
		return list;
	}

	public String getDisplayName() {
		return RawTextUtils.isEmpty(mDisplayName) ? "" : mDisplayName;
	}

	public void setDisplayName(String displayName) {
		mDisplayName = displayName;
	}

	public String getDescription() {
		return RawTextUtils.isEmpty(mDescription) ? "" : mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setContentItems(ArrayList<ContentSectionItem> contentItems) {
		mContentItems = contentItems;
	}

	public ArrayList<ContentSectionItem> getContentItems() {
		// A null list yields a new empty list on every call, so adding to that result stores
		// nothing in the section.
		return mContentItems == null ? new ArrayList<ContentSectionItem>() : mContentItems;
	}

	public Integer getOrdinal() {
		return mOrdinal == null ? -1 : mOrdinal;
	}

	public void setOrdinal(Integer ordinal) {
		mOrdinal = ordinal;
	}

	public Integer getLayoutID() {
		// Defaults to 0 here, not -1 as the other numeric getters do.
		return mLayoutID == null ? 0 : mLayoutID;
	}

	public void setTag(int tag) {
		mTag = tag;
	}

	public int getTag() {
		return mTag;
	}

	public Integer getContentSectionID() {
		return mContentSectionID == null ? -1 : mContentSectionID;
	}

	public static class ByOrdinalComparatorAC implements Comparator<ContentSection>{
		@Override
		public int compare(ContentSection o1, ContentSection o2) {
			// Sorts ascending by ordinal; a missing ordinal counts as -1, so such a section sorts
			// before one with ordinal 0.
			return o1.getOrdinal().compareTo(o2.getOrdinal());
		}
	}
}
