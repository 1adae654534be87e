/*
 * Carries a contact id and a contact email as a Parcelable pair, and both fields can be changed
 * after creation. The two strings are written and read in the same order, id then email, and
 * either one may be null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

public class UplookAutoData implements Parcelable {

  private String ContactId;
  private String ContactEmail;

  public UplookAutoData(String ContactId, String ContactEmail) {
    this.ContactId = ContactId;
    this.ContactEmail = ContactEmail;
  }

  protected UplookAutoData(Parcel in) {
    // This read order must match writeToParcel or the id and email end up swapped.
    ContactId = in.readString();
    ContactEmail = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ContactId);
    dest.writeString(ContactEmail);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<UplookAutoData> CREATOR = new Creator<UplookAutoData>() {
    @Override public UplookAutoData createFromParcel(Parcel in) {
      return new UplookAutoData(in);
    }

    @Override public UplookAutoData[] newArray(int size) {
      return new UplookAutoData[size];
    }
  };

  public String getContactId() {
    return ContactId;
  }

  public void setContactId(String contactId) {
    ContactId = contactId;
  }

  public String getContactEmail() {
    return ContactEmail;
  }

  public void setContactEmail(String contactEmail) {
    ContactEmail = contactEmail;
  }
}
