/*
 * Gson holder for a click count from the key "ClickCount", 0 when missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import com.google.gson.annotations.SerializedName;

public class SharedContentLink {
  @SerializedName( "ClickCount")
  private int clickCount;

  public int getClickCount() {
    return clickCount;
  }
}
