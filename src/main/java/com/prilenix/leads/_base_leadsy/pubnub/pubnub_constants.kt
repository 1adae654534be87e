/*
 * PubNub constants; ChatChannelCallback adds PUBNUB_TIME_DEF to each message timetoken.
 */
package com.prilenix.leads._base_leadsy.pubnub

interface pubnub_constants {
    companion object {
        const val PUBNUB_TIME_DEF = 10000L
        const val MAX_ITEMS_TO_SCROLL_BOTTOM = 3
    }
}
