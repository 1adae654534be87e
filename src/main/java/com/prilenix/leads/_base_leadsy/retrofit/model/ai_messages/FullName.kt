/*
 * Holds optional name parts for Gson JSON; the Kotlin property nickName maps to the lowercase key
 * nickname.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class FullName(
  @SerializedName("firstName")
  val firstName: String? = null,
  @SerializedName("lastName")
  val lastName: String? = null,
  @SerializedName("nickname")
  val nickName: String? = null
)
