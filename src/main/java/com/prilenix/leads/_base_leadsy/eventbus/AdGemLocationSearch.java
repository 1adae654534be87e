/*
 * Immutable Parcelable event that carries a boolean location flag and a one-byte callback id in a
 * Parcel. writeToParcel and the Parcel constructor must use the same field order: the flag byte
 * first, then the id byte. Only the flag has a getter.
 */
package com.prilenix.leads._base_leadsy.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

public class AdGemLocationSearch implements Parcelable {

    private final boolean mLocationExist;
    private final byte mIdCallback;

    public AdGemLocationSearch(boolean mLocationExist, byte mIdCallback) {
        this.mLocationExist = mLocationExist;
        this.mIdCallback = mIdCallback;
    }

    protected AdGemLocationSearch(Parcel in) {
        // Any nonzero byte reads back as true, so the 0x01 or 0x00 that writeToParcel writes
        // round-trips.
        mLocationExist = in.readByte() != 0x00;
        mIdCallback = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mLocationExist ? 0x01 : 0x00));
        dest.writeByte(mIdCallback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdGemLocationSearch> CREATOR = new Creator<AdGemLocationSearch>() {
        @Override
        public AdGemLocationSearch createFromParcel(Parcel in) {
            return new AdGemLocationSearch(in);
        }

        @Override
        public AdGemLocationSearch[] newArray(int size) {
            return new AdGemLocationSearch[size];
        }
    };

    public boolean isLocationExist() {
        return mLocationExist;
    }
}
