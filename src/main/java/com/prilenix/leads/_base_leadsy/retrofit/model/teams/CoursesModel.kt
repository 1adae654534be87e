/*
 * Holds one course record as Gson fills it from a JSON object with PascalCase keys such as "Id" or
 * "TeamId", one key per property.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build an instance without arguments: absent keys stay
 * null, or false for the hide flag. The Any? fields keep Gson's raw form, such as Double for
 * numbers.
 */
data class CoursesModel(

    @SerializedName("Status")
    val status: Any? = null,

    @SerializedName("Order")
    val order: Int? = null,

    @SerializedName("ParentCourseId")
    val parentCourseId: Any? = null,

    @SerializedName("ProgressValue")
    val progressValue: Any? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("ImageUrl")
    val imageUrl: String? = null,

    @SerializedName("TeamId")
    val teamId: Int? = null,

    @SerializedName("TranscriptUrl")
    val transcriptUrl: Any? = null,

    @SerializedName("ExtraFileUrls")
    val extraFileUrls: Any? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("VideoUrl")
    val videoUrl: Any? = null,

    @SerializedName("Type")
    val type: String? = null,

    @SerializedName("ChildCourseItemsType")
    val childCourseItemsType: String? = null,

    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("NumberOfLessons")
    val numberOfLessons: Int? = null,

    @SerializedName("HideFromTeamMemberView")
    val hideFromTeamMemberView: Boolean = false
)
