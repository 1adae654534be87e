/*
 * Gson model of one billing subscription entry: product id, name, quantity, limit, sources and
 * overages. The getters return raw values, so the lists may be null and the floats are 0 when the
 * JSON omits them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class BillingSubscriptionsItem {

  @SerializedName("productUuid")
  private String productUuid;

  @SerializedName("quantity")
  private float quantity;

  @SerializedName("sources")
  private List<SourcesItem> sources;

  @SerializedName("overages")
  private List<ProductUsageOverage> overages;

  @SerializedName("name")
  private String name;

  @SerializedName("limit")
  private float limit;

  public String getProductUuid() {
    return productUuid;
  }

  public float getQuantity() {
    return quantity;
  }

  public List<SourcesItem> getSources() {
    return sources;
  }

  public List<ProductUsageOverage> getOverages() {
    return overages;
  }

  public String getName() {
    return name;
  }

  public float getLimit() {
    return limit;
  }
}
