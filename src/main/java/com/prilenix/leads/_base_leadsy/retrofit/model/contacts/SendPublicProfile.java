/*
 * Pairs a PublicProfile with an action code (new, add, delete or update) in one Parcelable, so
 * both cross component boundaries together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendPublicProfile implements Parcelable {

  private final PublicProfile mPublicProfile;
  private final int mAction;

  public SendPublicProfile(@PublicProfileActionType int action, PublicProfile publicProfile) {
    mAction = action;
    mPublicProfile = publicProfile;
  }

  private SendPublicProfile(Parcel in) {
    // The fields are read in the order writeToParcel writes them: the action int first, then the
    // profile.
    mAction = in.readInt();
    // The class loader lets Parcel find PublicProfile.CREATOR; a profile written as null is read
    // back as null.
    mPublicProfile = in.readParcelable(PublicProfile.class.getClassLoader());
  }

  public int getAction() {
    return mAction;
  }

  public PublicProfile getPublicProfile() {
    return mPublicProfile;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mAction);
    dest.writeParcelable(mPublicProfile, flags);
  }

  public static final Creator<SendPublicProfile> CREATOR = new Creator<SendPublicProfile>() {
    @Override public SendPublicProfile createFromParcel(Parcel in) {
      return new SendPublicProfile(in);
    }

    @Override public SendPublicProfile[] newArray(int size) {
      return new SendPublicProfile[size];
    }
  };

  /**
   * The retention is SOURCE only, so lint checks callers but at runtime any int can be passed and
   * parcelled.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({PublicProfileActionType.NEW, PublicProfileActionType.ADD, PublicProfileActionType.DELETE, PublicProfileActionType.UPDATE})
  public @interface PublicProfileActionType {
    int NEW = 0;
    int ADD = 1;
    int DELETE = 2;
    int UPDATE = 3;
  }
}
