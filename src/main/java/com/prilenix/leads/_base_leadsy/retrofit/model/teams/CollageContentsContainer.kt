/*
 * Team content container mapped from JSON keys, whose folder settings arrive as a JSON string in
 * viewMetadata and are parsed on demand.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class CollageContentsContainer(
    @SerializedName("Contents") val contents: List<CollageTeamContent>? = null,
    @SerializedName("Description") val description: Any? = null,
    @SerializedName("OrderInTeam") val orderInTeam: Any? = null,
    @SerializedName("UpdatedOn") val updatedOn: Any? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("ServiceAccountId") val serviceAccountId: Int? = null,
    @SerializedName("CreatedOn") val createdOn: String? = null,
    @SerializedName("TeamId") val teamId: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ViewMetadata") val viewMetadata: String? = null
) {

    /**
     * Re-parsed with a new Gson on each access, so every read costs a fresh parse; when
     * viewMetadata is null it falls back to a folder built from the name, or "" for a null name.
     */
    val folderMetaData: CollageTeamContentFolder
        get() {
            val collageTeamContentType = object : TypeToken<CollageTeamContentFolder>() {}.type

            return if (viewMetadata != null) {
                Gson().fromJson<CollageTeamContentFolder>(viewMetadata, collageTeamContentType)
            } else CollageTeamContentFolder(name ?: "")
        }
}
