/*
 * Pairs a HistoryStatusEntryPubnubModel with a numeric timetoken that Jackson binds from the
 * "message" and "timetoken" keys. It gives value equality, hashing and a readable toString over
 * those two fields, and unlike the chat models it is not Parcelable.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.new_channel_status

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.prilenix.leads._base_leadsy.pubnub.model.channel_status.HistoryStatusEntryPubnubModel

class NewStatusMessage (
	@JsonProperty("message") val message: HistoryStatusEntryPubnubModel,
	@JsonProperty("timetoken") val timetoken: Long
) {

	override fun equals(o: Any?): Boolean {
		if (o == null) {
			return false
		} else if (o === this) {
			return true
		} else if (javaClass != o.javaClass) {
			return false
		}
		// The exact class match above makes this cast succeed, and the !! cannot throw because
		// null was already rejected.
		val rhs = o as NewStatusMessage?
		return Objects.equal(message, rhs!!.message) && Objects.equal(timetoken, rhs.timetoken)
	}

	override fun hashCode(): Int {
		return Objects.hashCode(message, timetoken)
	}

	override fun toString(): String {
		return MoreObjects.toStringHelper(NewStatusMessage::class.java)
			.add("message", message)
			.add("timetoken", timetoken)
			.toString()
	}
}
