/*
 * Gson model of a contact's billing data with its products, plan and periods. The three helper
 * methods scan the products and report whether any of them has a given unlimited feature code.
 * getProducts and getId return an empty list or "" in place of null. SubscriptionType lists the
 * plan name strings that lint checks at compile time.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;

@SuppressWarnings("unused")
public class ContactBillingModel {

  @SerializedName("_id")
  private String id;

  @SerializedName("products")
  private List<ProductsItem> products;

  @SerializedName("plan")
  private Plan plan;

  @SerializedName("periods")
  private Periods periods;

  public List<ProductsItem> getProducts() {
    // When products is null, a new empty list is returned each time, so items added to it are not
    // stored in the model.
    return products == null ? new ArrayList<>() : products;
  }

  public String getId() {
    return RawTextUtils.isEmpty(id) ? "" : id;
  }

  public Plan getPlan() {
    return plan;
  }

  public Periods getPeriods() {
    return periods;
  }

  /**
   * Returns true at the first product whose code matches the unlimited prospect tracking code;
   * returns false for a null or empty list.
   */
  public boolean getProductsHaveUnlimitedProspectTracking() {
    if (products != null && products.size() > 0)
      for (ProductsItem productsItem : products)
        if (productsItem.isUnlimitedProspectTracking()) return true;
    return false;
  }

  /**
   * Stops at the first product with the personality analysis code, and is false when there are no
   * products.
   */
  public boolean getProductsHaveUnlimitedPersonalityAnalysis() {
    if (products != null && products.size() > 0)
      for (ProductsItem productsItem : products)
        if (productsItem.isUnlimitedPersonalityAnalysisTracking()) return true;
    return false;
  }

  /**
   * Stops at the first product with the enhancement code; with no products the result is false.
   */
  public boolean getProductsHaveUnlimitedEnhancementAdditional() {
    if (products != null && products.size() > 0)
      for (ProductsItem productsItem : products)
        if (productsItem.isUnlimitedEnhancementAdditionalTracking()) return true;
    return false;
  }

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({SubscriptionType.MARKETING_FREE, SubscriptionType.NET_FREE, SubscriptionType.NET_LITE, SubscriptionType.NET_PRO, SubscriptionType.NET_LITE_ANNUAL, SubscriptionType.NET_PRO_ANNUAL})
  public @interface SubscriptionType {
    String MARKETING_FREE = "marketing_free";
    String NET_FREE = "networking_free";
    String NET_LITE = "networking_lite";
    String NET_PRO = "networking_professional";
    String NET_LITE_ANNUAL = "networking_lite_annual";
    String NET_PRO_ANNUAL = "networking_professional_annual";
  }
}
