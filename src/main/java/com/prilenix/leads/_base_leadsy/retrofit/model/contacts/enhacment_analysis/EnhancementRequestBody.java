/*
 * Request body with a username and a contact id, written by Gson under the keys username and
 * contactId, and able to move between Android components as a Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EnhancementRequestBody implements Parcelable {

	public static final Creator<EnhancementRequestBody> CREATOR = new Creator<EnhancementRequestBody>() {
		@Override
		public EnhancementRequestBody createFromParcel(Parcel in) {
			return new EnhancementRequestBody(in);
		}

		@Override
		public EnhancementRequestBody[] newArray(int size) {
			return new EnhancementRequestBody[size];
		}
	};

	@SerializedName("username")
    private final String mUsername;

    @SerializedName("contactId")
    private final String mContactId;

    public EnhancementRequestBody(String username, String contactId) {
        mUsername = username;
        mContactId = contactId;
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them, username then contactId;
     * changing either order alone would swap the two values.
     */
    protected EnhancementRequestBody(Parcel in) {
        mUsername = in.readString();
        mContactId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUsername);
        dest.writeString(mContactId);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

}
