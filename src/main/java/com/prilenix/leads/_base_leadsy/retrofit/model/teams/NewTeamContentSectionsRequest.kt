/*
 * Gson body that sends a list of team ids under the key "TeamIds".
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class NewTeamContentSectionsRequest(

	@field:SerializedName("TeamIds")
	var teamIds: List<Int?>? = null
)
