/*
 * Gson target for annual and monthly billing prices held as whole numbers.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

public class Price {

	/**
	 * A missing JSON key leaves these ints at 0.
	 */
	@SerializedName("annual")
	private int annual;

	@SerializedName("monthly")
	private int monthly;

}
