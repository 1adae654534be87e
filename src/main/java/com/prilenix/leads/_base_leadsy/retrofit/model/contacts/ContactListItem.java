/*
 * Represents one contact list as a selectable entry, holding whether it is selected, its id, its
 * display name and an added-on value. The Parcel carries only the selection flag, the id and the
 * name, so an item rebuilt from a Parcel has a null mAddedOn and getAddedOn returns "". All
 * getters turn missing values into "" or false.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactListItem implements Parcelable {

  @SerializedName("isSelected")
  private final Boolean mIsSelected;

  @SerializedName("contactListID")
  private final String mContactListID;

  @SerializedName("displayName")
  private final String mDisplayName;

  private String mAddedOn;

  public ContactListItem(Boolean isSelected, String contactListID, String displayName, String addedOn) {
    this.mIsSelected = isSelected;
    this.mContactListID = contactListID;
    this.mDisplayName = displayName;
    this.mAddedOn = addedOn;
  }

  /**
   * Leaves mAddedOn null, so getAddedOn returns "" for items built this way.
   */
  public ContactListItem(Boolean isSelected, String contactListID, String displayName) {
    this.mIsSelected = isSelected;
    this.mContactListID = contactListID;
    this.mDisplayName = displayName;
  }

  protected ContactListItem(Parcel in) {
    // Decodes the three-state Boolean from a single byte: 0 is null, 1 is true and any other value
    // is false. writeToParcel writes 0, 1 or 2 to match.
    byte tmpMIsSelected = in.readByte();
    mIsSelected = tmpMIsSelected == 0 ? null : tmpMIsSelected == 1;
    mContactListID = in.readString();
    mDisplayName = in.readString();
  }

  /**
   * Puts the null-safe display name into the given TextView.
   */
  public void initViewModel(TextView view) {
    view.setText(getDisplayName());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (mIsSelected == null ? 0 : mIsSelected ? 1 : 2));
    dest.writeString(mContactListID);
    dest.writeString(mDisplayName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ContactListItem> CREATOR = new Creator<ContactListItem>() {
    @Override
    public ContactListItem createFromParcel(Parcel in) {
      return new ContactListItem(in);
    }

    @Override
    public ContactListItem[] newArray(int size) {
      return new ContactListItem[size];
    }
  };

  public String getDisplayName() {
    return RawTextUtils.isEmpty(mDisplayName) ? "" : mDisplayName;
  }

  /**
   * Treats null as false, so the result is never null even though the return type is a boxed
   * Boolean.
   */
  public Boolean isSelected() {
    return mIsSelected != null && mIsSelected;
  }

  /**
   * Only null is replaced with "" here; an empty id is returned as is, unlike the RawTextUtils
   * checks in the other getters.
   */
  public String getContactListID() {
    return mContactListID == null ? "" : mContactListID;
  }

  public String getAddedOn() {
    return RawTextUtils.isEmpty(mAddedOn) ? "" : mAddedOn;
  }

}
