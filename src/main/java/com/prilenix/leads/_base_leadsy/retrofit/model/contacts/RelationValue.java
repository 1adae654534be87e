/*
 * Wraps one int as an immutable Parcelable value whose equality and hash depend only on that int.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationValue implements Parcelable {

  private final int mValue;

  public RelationValue(int value) {
    mValue = value;
  }

  protected RelationValue(Parcel in) {
    mValue = in.readInt();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mValue);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The hash is 31 plus the value, so 5 gives 36; at very large values the addition wraps around
   * as int arithmetic does.
   */
  @Override public int hashCode() {
    final int prime = 31;
    int result = prime + getValue();
    return result;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // The exact class must match, so instances of subclasses are never equal to a RelationValue.
    if (getClass() != obj.getClass())
      return false;
    RelationValue other = (RelationValue) obj;
    if (getValue() != other.getValue())
      return false;
    return true;
  }

  public int getValue() { return mValue; }

  public static final Creator<RelationValue> CREATOR = new Creator<RelationValue>() {
    @Override public RelationValue createFromParcel(Parcel in) {
      return new RelationValue(in);
    }

    @Override public RelationValue[] newArray(int size) {
      return new RelationValue[size];
    }
  };
}
