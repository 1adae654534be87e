/*
 * Gson holder for an int limit from "limit", with no getter.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UsageConfig {

  @SerializedName("limit")
  private int limit;
}
