/*
 * Request data whose mutable fields Gson maps to capitalized keys, so a caller can start empty and
 * set only some.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CourseRequest(
@SerializedName("Ids")
var ids: List<Int>? = null,

@SerializedName("CourseItemTypes")
var courseItemTypes: List<String>? = null,

@SerializedName("IncludeLessonsHiddenFromTeamMembers")
var includeLessonsHiddenFromTeamMembers: Boolean? = null
)
