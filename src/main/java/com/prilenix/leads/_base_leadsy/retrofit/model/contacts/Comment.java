/*
 * A contact note in two forms: the Gson fields id and text for the API, and the table and column
 * names used to keep notes in SQLite, one row per note linked to its contact by CommentContactId.
 * As a Parcelable it writes and reads id, then text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

/**
 * A note on a contact. Stored in the Comment table, joined to Contact on CommentContactId.
 */
public class Comment implements Parcelable {

    public static final String TABLE_NAME = "Comment";

    public static final String LB_ID_UNIC = BaseColumns._ID;
    public static final String LB_CONTACT_ID = "CommentContactId";
    public static final String LB_TEXT = "CommentText";

    /**
     * Builds CREATE TABLE Comment (_id TEXT PRIMARY KEY, CommentContactId TEXT, CommentText TEXT);
     * so the key is text, not an auto-numbered integer.
     */
    public static final String COMMENT_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
            + LB_ID_UNIC + " TEXT PRIMARY KEY, "
            + LB_CONTACT_ID + " TEXT, "
            + LB_TEXT + " TEXT);";

    @SerializedName("id")
    private String mId;

    @SerializedName("text")
    private String mText;

    /**
     * Leaves mId null, so a note made here is parcelled with a null id.
     */
    public Comment(String text) {
        mText = text;
    }

    protected Comment(Parcel in) {
        mId = in.readString();
        mText = in.readString();
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mText);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
