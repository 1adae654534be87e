/*
 * Holds one non-null chatChannelId string, set once at construction.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

class EventHistoryChatUpdateModel(
    val chatChannelId: String
)
