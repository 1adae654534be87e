/*
 * Immutable Parcelable event that carries one int id, read back through getUpdateId. The Parcel
 * holds just that single int, so writeToParcel and the Parcel constructor stay symmetric with
 * nothing else in the stream.
 */
package com.prilenix.leads._base_leadsy.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

public class SendUpdateInnerViewEvent implements Parcelable {

    private final int mUpdateFragmentId;

    public SendUpdateInnerViewEvent(int updateFragmentId) {
        mUpdateFragmentId = updateFragmentId;
    }

    protected SendUpdateInnerViewEvent(Parcel in) {
        mUpdateFragmentId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUpdateFragmentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the id exactly as it was passed to the constructor or restored from the Parcel.
     */
    public int getUpdateId() {
        return mUpdateFragmentId;
    }

    public static final Creator<SendUpdateInnerViewEvent> CREATOR = new Creator<SendUpdateInnerViewEvent>() {
        @Override
        public SendUpdateInnerViewEvent createFromParcel(Parcel in) {
            return new SendUpdateInnerViewEvent(in);
        }

        @Override
        public SendUpdateInnerViewEvent[] newArray(int size) {
            return new SendUpdateInnerViewEvent[size];
        }
    };
}
