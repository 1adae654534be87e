/*
 * Pairs a section title with a list of PersonalityInfoCustomModel items and carries both through a
 * Parcel, title first and list second. The title getter never returns null, while the list is
 * handed back exactly as it was stored.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactEnhancementInfo implements Parcelable {

  private String mTitle;
  private ArrayList<PersonalityInfoCustomModel> mList;

  public ContactEnhancementInfo() {
  }

  /**
   * Mirrors writeToParcel, reading the title and then the typed list; a null list comes back as
   * null.
   */
  protected ContactEnhancementInfo(Parcel in) {
    mTitle = in.readString();
    mList = in.createTypedArrayList(PersonalityInfoCustomModel.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mTitle);
    dest.writeTypedList(mList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ContactEnhancementInfo> CREATOR = new Creator<ContactEnhancementInfo>() {
    @Override
    public ContactEnhancementInfo createFromParcel(Parcel in) {
      return new ContactEnhancementInfo(in);
    }

    @Override
    public ContactEnhancementInfo[] newArray(int size) {
      return new ContactEnhancementInfo[size];
    }
  };

  public ContactEnhancementInfo(String title) {
    this.mTitle = title;
  }

  /**
   * Returns "" in place of a null or empty title, so callers never receive null.
   */
  public String getTitle() {
    return RawTextUtils.isEmpty(mTitle) ? "" : mTitle;
  }

  /**
   * Stores the caller's list reference without copying it, so later changes to that list show
   * through getList.
   */
  public void setItems(ArrayList<PersonalityInfoCustomModel> list) {
    mList = list;
  }

  public ArrayList<PersonalityInfoCustomModel> getList() {
    return mList;
  }
}
