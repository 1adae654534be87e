/*
 * Wraps a single-contact response: an error message, the contact and an array of change entries,
 * mapped from the JSON keys error, contact and changes, and passed between components as a
 * Parcelable. Reading and writing the parcel share one order: error, contact, changes.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactDataContainer implements Parcelable {
    @SerializedName("error")
    private String mError;

    @SerializedName("contact")
    private Contact mContact;

    @SerializedName("changes")
    private ContactChanges[] mContactChanges;

    protected ContactDataContainer(Parcel in) {
        mError = in.readString();
        // Reads the nested contact with Contact's class loader, matching writeParcelable in
        // writeToParcel; which of the contact's own fields survive is decided by Contact's parcel
        // code.
        mContact = in.readParcelable(Contact.class.getClassLoader());
        mContactChanges = in.createTypedArray(ContactChanges.CREATOR);
    }

    public static final Creator<ContactDataContainer> CREATOR = new Creator<ContactDataContainer>() {
        @Override
        public ContactDataContainer createFromParcel(Parcel in) {
            return new ContactDataContainer(in);
        }

        @Override
        public ContactDataContainer[] newArray(int size) {
            return new ContactDataContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mError);
        dest.writeParcelable(mContact, flags);
        dest.writeTypedArray(mContactChanges, flags);
    }

    /**
     * Turns a null error into "", so callers can test for emptiness; an empty message from the
     * server looks the same as no error.
     */
    public String getError() {
        return mError == null ? "" : mError;
    }

    public void setError(String error) {
        mError = error;
    }

    public Contact getContact() {
        return mContact;
    }

    public void setContact(Contact contact) {
        mContact = contact;
    }

    public ContactChanges[] getContactChanges() {
        return mContactChanges;
    }

    public void setContactChanges(ContactChanges[] contactChanges) {
        mContactChanges = contactChanges;
    }
}
