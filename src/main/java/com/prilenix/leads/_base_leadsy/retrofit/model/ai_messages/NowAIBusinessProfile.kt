/*
 * Holds a business profile read from and written to JSON through Gson. Each property is bound to
 * the key named in its @SerializedName. The profile nests FullName, Occupation, WritingStyle and
 * PersonalityAnalysis objects and holds several string lists.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor, and any key
 * missing from the JSON leaves its property null. Callers must null-check each field. id and
 * username are val and fixed after creation; every other field is var and can be edited in place.
 */
data class NowAIBusinessProfile(
    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("language")
     var language: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("summary")
     var summary: String? = null,

    @SerializedName("slogan")
     var slogan: String? = null,

    @SerializedName("story")
     var story: String? = null,

    @SerializedName("familyInfo")
    var familyInfo: String? = null,

    @SerializedName("backgroundCulture")
    var backgroundCulture: String? = null,

    @SerializedName("upcomingShareables")
    var upcomingShareables: String? = null,

    @SerializedName("interests")
    var interests: ArrayList<String>? = null,

    @SerializedName("favorites")
    var favorites: ArrayList<String>? = null,

    @SerializedName("popularFigures")
    var popularFigures: ArrayList<String>? = null,

    @SerializedName("goals")
    var goals: ArrayList<String>? = null,

    @SerializedName("fullName")
    var fullName: FullName? = null,

    @SerializedName("occupation")
    var occupation: Occupation? = null,

    @SerializedName("writingStyle")
    var writingStyle: WritingStyle? = null,

    @SerializedName("personalityAnalysis")
    var personalityAnalysis: PersonalityAnalysis? = null
)
