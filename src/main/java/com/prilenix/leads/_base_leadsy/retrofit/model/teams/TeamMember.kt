/*
 * Holds one team member as Gson decodes it from PascalCase JSON keys. Every field defaults to
 * null, so missing keys stay null. updatedOn is typed Any?, so its JSON shape is not fixed.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class TeamMember(
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: Any? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("TeamId")
    val teamId: Int? = null,
    @SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null
)
