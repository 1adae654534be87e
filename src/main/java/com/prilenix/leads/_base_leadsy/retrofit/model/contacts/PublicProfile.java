/*
 * Holds a contact's public profile as Gson fills it from JSON, defines the SQLite table that
 * stores profiles, and carries profiles between components as a Parcelable. The constructors build
 * the display name from first and last name, and the longer one also turns phone, email and
 * twitter strings into labelled elements. Getters turn null or empty values into "" or an empty
 * array, so callers need not check for null. Equality and hashing use only the display name, and
 * cloneParsel copies a profile through the Parcel methods, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;

import java.util.ArrayList;

public class PublicProfile implements Parcelable {

  /**
   * Table of the local contacts store (LeadsyContentProvider), with the columns the queries in
   * ProviderConst read.
   */
  public static final String TABLE_NAME = "PublicProfile";
  public static final String LB_ID_UNIC = "_id";
  public static final String LB_ID = "PublicProfileId";
  public static final String LB_CONTACT_ID = "ContactId";
  public static final String LB_PERSON_DISPLAY_NAME = "ProfilePersonDisplayName";
  public static final String LB_DESCRIPTION = "ProfileDescription";
  public static final String LB_TITLE = "ProfileTitle";
  public static final String LB_IS_TEAM_CARD = "ProfileIsTeamCard";
  public static final String LB_ACCESSORY = "ProfileAccessory";
  public static final String LB_TIME_ORDER = "CreatedOnOrder";
  /**
   * _id is a TEXT primary key, so inserting a row with an _id that already exists breaks the
   * constraint; flags are kept as INTEGER columns.
   */
  public static final String PUBLICK_PROFILE_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
          + LB_ID_UNIC + " TEXT PRIMARY KEY, "
          + LB_ID + " TEXT, "
          + LB_CONTACT_ID + " TEXT, "
          + LB_PERSON_DISPLAY_NAME + " TEXT, "
          + LB_DESCRIPTION + " TEXT, "
          + LB_TITLE + " TEXT, "
          + LB_IS_TEAM_CARD + " INTEGER, "
          + LB_ACCESSORY + " INTEGER, "
          + LB_TIME_ORDER + " INTEGER);";

  /**
   * Gson reads these JSON keys; a key missing from the response leaves its field null.
   */
  @SerializedName("personDisplayName") private String  mPersonDisplayName;
  @SerializedName("firstName")         private String  mFirstName;
  @SerializedName("lastName")          private String  mLastName;
  @SerializedName("pictureURL")        private String  mPictureURL;
  @SerializedName("elements")          private Element[] mElements;

  /**
   * These are boxed types so null can mean "not set"; the Parcel code keeps null apart from real
   * values with a marker byte.
   */
  private Boolean   mIsEmpty;
  private Integer   mAccessory;
  private Long      mTimeOrder;
  private String    mContactId;

  public PublicProfile() { }

  public PublicProfile(String firstName, String lastName, String picturePath) {
    // With both names, "Ann" and "Lee" give "Ann Lee"; with one name it is used alone; with
    // neither the field stays null and getPersonDisplayName returns "".
    if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) mPersonDisplayName = (firstName + " " + lastName).trim();
    else if (!TextUtils.isEmpty(firstName)) mPersonDisplayName = firstName;
    else if (!TextUtils.isEmpty(lastName)) mPersonDisplayName = lastName;
    mPictureURL = picturePath;
  }

  public PublicProfile(String firstName, String lastName, String picturePath, String phone, String phoneNumberStr, String emailStr, String twitterStr) {
    // When both names are empty the constructor returns here, so no display name and no elements
    // are set even if contact strings were passed.
    if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) return;
    // A null half becomes "" and trim drops the extra space, so "Ann" with a null last name gives
    // "Ann".
    mPersonDisplayName = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();

    final ArrayList<Element> tempElements = new ArrayList<Element>();

    // Labels come from string resources through SingletonContext, so they follow the app's locale;
    // elements are added in the order phone, email, twitter.
    if (!TextUtils.isEmpty(phoneNumberStr)) tempElements.add(new Element(SingletonContext.Companion.getString(R.string.phone), phoneNumberStr));
    if (!TextUtils.isEmpty(emailStr)) tempElements.add(new Element(SingletonContext.Companion.getString(R.string.email), emailStr));
    if (!TextUtils.isEmpty(twitterStr)) tempElements.add(new Element(SingletonContext.Companion.getString(R.string.twitter), twitterStr));

    // If no element was added, mElements stays null and getElements returns an empty array.
    if (tempElements.size() > 0) mElements = tempElements.toArray(new Element[tempElements.size()]);
  }

  protected PublicProfile(Parcel in) {
    final byte tmpIsEmpty = in.readByte();
    // Byte 0 restores null, 1 restores true, and any other value (2 is written) restores false.
    mIsEmpty = tmpIsEmpty == 0 ? null : tmpIsEmpty == 1;
    // A 0 marker means null and nothing else follows; any other marker means an int follows.
    if (in.readByte() == 0) mAccessory = null;
    else mAccessory = in.readInt();
    if (in.readByte() == 0) mTimeOrder = null;
    else mTimeOrder = in.readLong();
    mContactId = in.readString();
    mPersonDisplayName = in.readString();
    mFirstName = in.readString();
    mLastName = in.readString();
    mPictureURL = in.readString();
    mElements = in.createTypedArray(Element.CREATOR);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Tri-state encoding: 0 is null, 1 is true, 2 is false, matched by the read in the Parcel
    // constructor.
    dest.writeByte((byte) (mIsEmpty == null ? 0 : mIsEmpty ? 1 : 2));
    if (mAccessory == null) dest.writeByte((byte) (0));
    else {
      dest.writeByte((byte) (1));
      dest.writeInt(mAccessory);
    }
    if (mTimeOrder == null) dest.writeByte((byte) (0));
    else {
      dest.writeByte((byte) (1));
      dest.writeLong(mTimeOrder);
    }
    dest.writeString(mContactId);
    dest.writeString(mPersonDisplayName);
    dest.writeString(mFirstName);
    dest.writeString(mLastName);
    dest.writeString(mPictureURL);
    // A null array is written as a null marker, so createTypedArray gives null back and the field
    // keeps its unset state.
    dest.writeTypedArray(mElements, flags);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public int hashCode() {
    final int prime = 31;
    // The hash comes from the display name only, matching equals; the getter returns "" for null,
    // so a profile with no name hashes to 31 and does not throw.
    int result = prime + getPersonDisplayName().hashCode();
    return result;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Classes must match exactly, so a subclass never equals a PublicProfile; two profiles with
    // the same display name are equal whatever their other fields.
    return getClass() == obj.getClass() && getPersonDisplayName().equals(((PublicProfile) obj).getPersonDisplayName());
  }

  /**
   * Makes a deep copy by a Parcel round trip; setDataPosition(0) rewinds so reading starts at the
   * first byte written, and recycle returns the Parcel to the pool.
   */
  public PublicProfile cloneParsel() {
    final Parcel parcel = Parcel.obtain();
    this.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);

    final PublicProfile publicProfile = CREATOR.createFromParcel(parcel);
    parcel.recycle();
    return publicProfile;
  }

  // getters setters ======================

  public String getContactId() { return TextUtils.isEmpty(mContactId) ? "" : mContactId; }
  public void setContactId(String contactID) { mContactId = contactID; }

  public String getPersonDisplayName() { return TextUtils.isEmpty(mPersonDisplayName) ? "" : mPersonDisplayName; }
  public void setPersonDisplayName(String personDisplayName) { mPersonDisplayName = personDisplayName; }

  public String getFirstName() { return TextUtils.isEmpty(mFirstName) ? "" : mFirstName; }
  public void setFirstName(String firstName) { mFirstName = firstName; }

  public String getLastName() { return TextUtils.isEmpty(mLastName) ? "" : mLastName; }
  public void setLastName(String lastName) { mLastName = lastName; }

  public String getPictureURL() { return TextUtils.isEmpty(mPictureURL) ? "" : mPictureURL; }
  public void setPictureURL(String pictureURL) { mPictureURL = pictureURL; }

  /**
   * When no elements are set, each call returns a new zero-length array.
   */
  public Element[] getElements() { return mElements == null ? new Element[0] : mElements; }
  public void setElements(Element[] elements) { mElements = elements; }

  /**
   * Returns null until setEmpty is called; the setter takes a primitive, so once set the value
   * cannot go back to null.
   */
  public Boolean isEmpty() { return mIsEmpty; }
  public void setEmpty(boolean isEmpty) { mIsEmpty = isEmpty; }

  /**
   * Parcel needs this to rebuild profiles; cloneParsel and readParcelable both use it.
   */
  public static final Creator<PublicProfile> CREATOR = new Creator<PublicProfile>() {
    @Override public PublicProfile createFromParcel(Parcel in) {
      return new PublicProfile(in);
    }

    @Override public PublicProfile[] newArray(int size) {
      return new PublicProfile[size];
    }
  };
}
