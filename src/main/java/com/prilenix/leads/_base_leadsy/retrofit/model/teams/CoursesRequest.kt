/*
 * Request body naming team ids and course item types, serialized as "TeamIds" and
 * "CourseItemTypes".
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CoursesRequest(
    @SerializedName("TeamIds")
    var teamIds: List<Int>? = null,

    @SerializedName("CourseItemTypes")
    var courseItemTypes: List<String>? = null
)
