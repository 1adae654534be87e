/*
 * Holds a tracked lead as Gson reads it: a numeric Id, a string ContactId and an optional nested
 * Contact.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class TrackedLeadsItem(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("ContactId") val contactId: String? = null,
    @SerializedName("Contact") val contact: Contact? = null,
)
