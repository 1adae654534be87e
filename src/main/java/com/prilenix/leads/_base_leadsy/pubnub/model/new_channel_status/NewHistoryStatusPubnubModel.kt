package com.prilenix.leads._base_leadsy.pubnub.model.new_channel_status

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model of a fetch-messages result: the messages of each fetched channel, keyed by the
 * channel name.
 */
class NewHistoryStatusPubnubModel(
	@JsonProperty("channels") val messages: Map<String, List<NewStatusMessage>>
)
