/*
 * Gson holder for one SharedContentLink, and the getter returns null when that key is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import com.google.gson.annotations.SerializedName;

public class Statistics {
  @SerializedName( "SharedContentLink")
  private SharedContentLink sharedContentLink;

  public SharedContentLink getSharedContentLink() {
    return sharedContentLink;
  }
}
