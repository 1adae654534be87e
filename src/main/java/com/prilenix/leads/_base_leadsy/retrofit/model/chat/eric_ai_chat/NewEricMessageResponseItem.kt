/*
 * Gson maps one JSON item with PascalCase keys onto this data class. Every field is nullable and
 * defaults to null, so missing keys leave fields null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * updatedOn is typed Any?, so Gson fills it with whatever JSON type arrives, and readers must
 * check its runtime type.
 */
data class NewEricMessageResponseItem(
	@SerializedName("SubType")
	val subType: String? = null,
	@SerializedName("State")
	val state: State? = null,
	@SerializedName("UpdatedOn")
	val updatedOn: Any? = null,
	@SerializedName("TypeKey")
	val typeKey: String? = null,
	@SerializedName("Id")
	val id: Int? = null,
	@SerializedName("CreatedOn")
	val createdOn: String? = null,
	@SerializedName("LifeState")
	val lifeState: String? = null
)
