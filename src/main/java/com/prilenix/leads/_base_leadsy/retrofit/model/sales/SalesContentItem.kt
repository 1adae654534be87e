/*
 * A shared sales content item as Gson reads it, with its thumbnail details held in a nested
 * Params.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import com.google.gson.annotations.SerializedName

data class SalesContentItem(

	@SerializedName("Type")
	val type: String? = null,

	@SerializedName("Value")
	val value: String? = null,

	@SerializedName("Params")
	val params: Params? = null,

	val title: String = "",

	val extension: String = "",

	@SerializedName("SharedBy")
	val sharedBy: Any? = null,

	@SerializedName("UpdatedOn")
	val updatedOn: String? = null,

	@SerializedName("Id")
	val id: Int? = null,

	@SerializedName("CreatedOn")
	val createdOn: String? = null
)
