/*
 * Describes a landing page that Gson fills from the JSON keys landingPageID, name and subdomain,
 * and that can be passed in a Parcel. Of the three fields, only the name is exposed, and it is
 * always returned as a non-null string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactInnerLandingPage implements Parcelable {

  @SerializedName("landingPageID")
  private Integer mLandingPageID;

  @SerializedName("name")
  private String mName;

  @SerializedName("subdomain")
  private String mSubdomain;

  public ContactInnerLandingPage() {
  }

  /**
   * A leading byte says whether the nullable Integer id follows: 0 means null and no int is read,
   * and any other value means an int comes next. This matches writeToParcel, which writes 0 for
   * null, or 1 followed by the value, so id 42 becomes byte 1 then int 42.
   */
  protected ContactInnerLandingPage(Parcel in) {
    if (in.readByte() == 0) {
      mLandingPageID = null;
    } else {
      mLandingPageID = in.readInt();
    }
    mName = in.readString();
    mSubdomain = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (mLandingPageID == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(mLandingPageID);
    }
    dest.writeString(mName);
    dest.writeString(mSubdomain);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ContactInnerLandingPage> CREATOR = new Creator<ContactInnerLandingPage>() {
    @Override
    public ContactInnerLandingPage createFromParcel(Parcel in) {
      return new ContactInnerLandingPage(in);
    }

    @Override
    public ContactInnerLandingPage[] newArray(int size) {
      return new ContactInnerLandingPage[size];
    }
  };

  /**
   * Gives "" when the name is null or empty.
   */
  public String getName() {
    return RawTextUtils.isEmpty(mName) ? "" : mName;
  }


}
