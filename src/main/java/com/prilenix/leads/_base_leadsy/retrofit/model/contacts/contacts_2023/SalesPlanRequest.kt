/*
 * Request body for a sales plan call, serialized by Gson under the SerializedName keys, and not
 * Parcelable. Ids left unset stay null, while includeSalesPlanItems defaults to true.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import com.google.gson.annotations.SerializedName

data class SalesPlanRequest(

	@field:SerializedName("BusinessProfileId")
	val businessProfileId: Int? = null,

	@field:SerializedName("CoPilot2SessionId")
	val coPilot2SessionId: Int? = null,

	@field:SerializedName("ContactId")
	val contactId: String? = null,

	@field:SerializedName("ServiceAccountId")
	val serviceAccountId: Int? = null,

	@field:SerializedName("IncludeSalesPlanItems")
	val includeSalesPlanItems: Boolean = true
)
