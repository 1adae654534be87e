/*
 * Gson-mapped request body holding a parent course item id, the course item types wanted, and
 * whether to include lessons hidden from team members.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class LessonRequest(
    @SerializedName("ParentCourseItemId")
    var parentCourseItemId: Int? = null,
    @SerializedName("CourseItemTypes")
    var courseItemTypes: List<String>? = null,
    @SerializedName("IncludeLessonsHiddenFromTeamMembers")
    var includeLessonsHiddenFromTeamMembers: Boolean? = null,
)
