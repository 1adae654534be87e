/*
 * Holds three filter choices for a contact listing, an ordering, a contact-list filter and a
 * source filter, each stored as a plain string. Every getter returns "" for a null or empty value,
 * so callers never see null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactsFilter {

  private String mFilterOrderStatus;
  private String mContactListStatus;
  private String mContactSourceStatus;

  /**
   * Leaves all three fields null; the getters still return "".
   */
  public ContactsFilter() {
  }

  public ContactsFilter(String filterOrderStatus, String contactListStatus, String contactSourceStatus) {
    this.mFilterOrderStatus = filterOrderStatus;
    this.mContactListStatus = contactListStatus;
    this.mContactSourceStatus = contactSourceStatus;
  }

  @Override
  public String toString() {
    // Joins the list, source and order values with single spaces, in that order. With only the
    // order set to "name", the result is two spaces followed by name.
    return getContactListStatus() + " " + getContactSourceStatus() + " " + getFilterOrderStatus();
  }

  /*ORDER BY *******/
  public String getFilterOrderStatus() {
    return RawTextUtils.isEmpty(mFilterOrderStatus) ? "" : mFilterOrderStatus;
  }

  public void setFilterOrderStatus(String filterOrderStatus) {
    this.mFilterOrderStatus = filterOrderStatus;
  }

  /*FILTRATION BY A CONTAINER******/
  public String getContactListStatus() {
    return RawTextUtils.isEmpty(mContactListStatus) ? "" : mContactListStatus;
  }

  public void setContactListStatus(String contactListStatus) {
    this.mContactListStatus = contactListStatus;
  }

  /*FILTRATION AT THE ORIGIN*********/
  public String getContactSourceStatus() {
    return RawTextUtils.isEmpty(mContactSourceStatus) ? "" : mContactSourceStatus;
  }

  public void setContactSourceStatus(String contactSourceStatus) {
    this.mContactSourceStatus = contactSourceStatus;
  }

}
