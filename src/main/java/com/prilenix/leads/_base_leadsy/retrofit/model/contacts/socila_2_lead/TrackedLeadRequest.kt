/*
 * Request body whose four nullable fields Gson writes under the capitalized keys given in
 * SerializedName. The session id is an Int, and the other fields are strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead

import com.google.gson.annotations.SerializedName

data class TrackedLeadRequest(
    @field:SerializedName("Status")
     val status: String? = null,

    @field:SerializedName("Objective")
    val objective: String? = null,

    @field:SerializedName("ImageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("NavigatorSessionId")
    val navigatorSessionId: Int? = null

)
