/*
 * Holds one team content section mapped from JSON by Gson, plus a mutable isSelected flag that the
 * caller sets. getMetaData turns the ViewMetadata JSON string into a NewTeamContentMetaData
 * object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class NewTeamContentSection(

	@field:SerializedName("Contents")
	val contents: Any? = null,

	@field:SerializedName("Description")
	val description: Any? = null,

	@field:SerializedName("OrderInTeam")
	val orderInTeam: Int? = null,

	@field:SerializedName("UpdatedOn")
	val updatedOn: Any? = null,

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("ServiceAccountId")
	val serviceAccountId: Int? = null,

	@field:SerializedName("CreatedOn")
	val createdOn: String? = null,

	@field:SerializedName("TeamId")
	val teamId: Int? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("ViewMetadata")
	val viewMetadata: String? = null,

	var isSelected: Boolean = false
)
{
	/**
	 * A new Gson parses viewMetadata on every call. A non-null string that is not valid JSON makes
	 * fromJson throw instead of falling back.
	 */
	fun getMetaData() : NewTeamContentMetaData
	{
		val type = object : TypeToken<NewTeamContentMetaData>() {}.type

		return if(viewMetadata != null){
			Gson().fromJson(viewMetadata,type)
		}
		else{
			// When viewMetadata is null, the caller still gets metadata, built from the globe
			// emoji alone.
			NewTeamContentMetaData(
				"🌐"
			)
		}
	}
}
