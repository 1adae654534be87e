/*
 * Maps a chat session object from JSON with capitalised keys into nullable fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings and the ids as nullable Int, so a missing key leaves the field null.
 */
data class ActiveSession(
        @SerializedName("State")
        val state: String? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("UpdatedOn")
        val updatedOn: String? = null,
        @SerializedName("TopicId")
        val topicId: Int? = null,
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("CreatedOn")
        val createdOn: String? = null
)
