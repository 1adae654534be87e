/*
 * Wraps a list of contact list ids that Gson maps under the JSON key contactListIDs; the list is
 * stored and returned by reference.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactListRelations {

  @SerializedName("contactListIDs")
  private final ArrayList<String> mContactRelations;

  public ContactListRelations(ArrayList<String> contactRelations) {
    this.mContactRelations = contactRelations;
  }

  public ArrayList<String> getContactRelations() {
    return mContactRelations;
  }

}
