/*
 * Groups a person's details for Gson JSON: language, a nested FullName and Occupation, string
 * lists, and free-text fields. Every property is a nullable var that defaults to null, so an
 * instance can be built empty and filled field by field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The list fields are typed as java.util.ArrayList, so callers must pass that concrete type (for
 * example from arrayListOf) rather than a read-only List.
 */
data class GenerateNowAIBusinessProfileRequest(
  @SerializedName("language")
  var language: String? = null,
  
  @SerializedName("fullName")
  var fullName: FullName? = null,
  
  @SerializedName("occupation")
  var occupation: Occupation? = null,
  
  @SerializedName("goals")
  var goals: ArrayList<String>? = null,
  
  @SerializedName("favorites")
  var favorites: ArrayList<String>? = null,
  
  @SerializedName("familyInfo")
  var familyInfo: String? = null,
  
  @SerializedName("backgroundCulture")
  var backgroundCulture: String? = null,
  
  @SerializedName("upcomingShareables")
  var upcomingShareables: String? = null,
  
  @SerializedName("interests")
  var interests: ArrayList<String>? = null,
  
  @SerializedName("popularFigures")
  var popularFigures: ArrayList<String>? = null
)
