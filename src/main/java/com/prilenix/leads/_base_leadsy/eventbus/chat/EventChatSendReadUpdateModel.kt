/*
 * Holds one immutable Long, timetoken, set at construction; the class is not Parcelable.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

class EventChatSendReadUpdateModel(
    val timetoken: Long
)
