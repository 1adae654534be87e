/*
 * Holds one note on a contact, made of an id, its text and a creation timestamp, filled by Gson
 * and passed through Parcels in the order id, content, created-on. initViewModel fills a date view
 * and a content view: it parses the timestamp, reformats it as month name, day and year in the
 * device locale, and sets the note text left-aligned.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.application.SingletonContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactNote implements Parcelable {

  @SerializedName("contactNoteID")
  private String mContactNoteID;

  @SerializedName("content")
  private final String mContent;

  @SerializedName("createdOn")
  private final String mCreatedOn;

  public ContactNote(String content, String createdOn, String contactNoteID) {
    this.mContent = content;
    this.mCreatedOn = createdOn;
    this.mContactNoteID = contactNoteID;
  }

  /**
   * Leaves the note id null, so getContactNoteID returns "" for notes built this way.
   */
  public ContactNote(String content, String createdON) {
    this.mContent = content;
    this.mCreatedOn = createdON;
  }

  /**
   * Must read in the same order writeToParcel writes: id, then content, then created-on.
   */
  protected ContactNote(Parcel in) {
    mContactNoteID = in.readString();
    mContent = in.readString();
    mCreatedOn = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mContactNoteID);
    dest.writeString(mContent);
    dest.writeString(mCreatedOn);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ContactNote> CREATOR = new Creator<ContactNote>() {
    @Override
    public ContactNote createFromParcel(Parcel in) {
      return new ContactNote(in);
    }

    @Override
    public ContactNote[] newArray(int size) {
      return new ContactNote[size];
    }
  };

  public String getContactNoteID() {
    return mContactNoteID == null ? "" : mContactNoteID;
  }

  public String getContent() {
    return RawTextUtils.isEmpty(mContent) ? "" : mContent;
  }

  public String getCreatedOn() {
    return RawTextUtils.isEmpty(mCreatedOn) ? "" : mCreatedOn;
  }

  public void initViewModel(TextView date, TextView content) {
    try {

      // Parses the stored timestamp as date, a literal T, time with seconds, and one
      // fractional-second field. An empty or differently shaped value ends in the ParseException
      // branch.
      Date firstDate = SingletonContext.Companion.parseData("yyyy-MM-dd'T'HH:mm:ss.S",
          getCreatedOn()
      );

      // Formats the date as the full month name, a two-digit day, a comma, a literal space and a
      // four-digit year, using the default locale.
      DateFormat dif = new SimpleDateFormat("MMMM dd,' 'yyyy", Locale.getDefault());
      date.setText(dif.format(firstDate));
    } catch (ParseException e) {

    }
    // If parsing failed, the date view keeps whatever text it already had, but the content is
    // still set here.
    content.setText(getContent());
    // Forces left gravity on the content view, overriding whatever gravity the layout gave it.
    content.setGravity(Gravity.LEFT);
  }

}
