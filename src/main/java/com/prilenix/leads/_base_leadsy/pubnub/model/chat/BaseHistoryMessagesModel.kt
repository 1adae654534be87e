/*
 * Jackson-bound page of chat history: a list of ChatMessagePubnubModel messages bounded by a start
 * and an end timetoken. Both timetokens are non-null Long values. equals, hashCode and toString
 * cover all three properties.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

class BaseHistoryMessagesModel(@JsonProperty("endTimetoken") val endTimetoken: Long,
                               @JsonProperty("messages") val messages: ArrayList<ChatMessagePubnubModel>,
                               @JsonProperty("startTimetoken") val startTimetoken: Long) {


    /**
     * Messages are compared with list equality, so two pages are equal only when they hold equal
     * messages in the same order and have the same timetokens.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        if (javaClass != obj.javaClass) {
            return false
        }

        val rhs = obj as BaseHistoryMessagesModel?

        return Objects.equal(endTimetoken, rhs!!.endTimetoken) &&
                Objects.equal(messages, rhs.messages) &&
                Objects.equal(startTimetoken, rhs.startTimetoken)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            this.endTimetoken,
            this.messages,
            this.startTimetoken
        )
    }

    override fun toString(): String {

        return MoreObjects.toStringHelper(BaseHistoryMessagesModel::class.java)
            .add("endTimetoken", endTimetoken)
            .add("messages", messages)
            .add("startTimetoken", startTimetoken).toString()
    }

}
