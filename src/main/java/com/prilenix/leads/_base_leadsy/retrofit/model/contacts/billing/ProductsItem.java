/*
 * Gson model of one billed product with its price, category, uuid and code. Each feature check
 * compares the code with a code held in string resources, looked up through SingletonContext on
 * every call.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;

import kom.raw.base_app.utilits.RawTextUtils;

@SuppressWarnings("unused")
public class ProductsItem{

	@SerializedName("price")
	private float price;

	@SerializedName("category")
	private Category category;

	@SerializedName("uuid")
	private String uuid;

	@SerializedName("code")
	private String code;

	public Category getCategory() {
		// A missing category gives a new default instance on each call, so changes made to it are
		// not kept.
		return category == null ? new Category() : category;
	}

	public String getUuid() {
		return RawTextUtils.isEmpty(uuid) ? "" : uuid;
	}

	public float getPrice() {
		return price;
	}

	public boolean isUnlimitedProspectTracking() {
		// A null or empty code gives false before the resource lookup; otherwise the match must be
		// exact and case-sensitive.
		return !RawTextUtils.isEmpty(code) && code.equals(SingletonContext.Companion.getString(R.string.unlimited_pespect_code));
	}

	public boolean isUnlimitedPersonalityAnalysisTracking() {
		return !RawTextUtils.isEmpty(code) && code.equals(SingletonContext.Companion.getString(R.string.unlimited_personality_analysis_code));
	}

	public boolean isUnlimitedEnhancementAdditionalTracking() {
		return !RawTextUtils.isEmpty(code) && code.equals(SingletonContext.Companion.getString(R.string.unlimited_enhancements_additional_code));
	}
}
