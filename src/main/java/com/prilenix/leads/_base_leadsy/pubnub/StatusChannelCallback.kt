/*
 * Watches the status channel of one chat. On any message it posts a history update event carrying
 * the chat channel id given at construction; the message body is only logged. Status and presence
 * callbacks only log.
 */
package com.prilenix.leads._base_leadsy.pubnub

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel
import kom.raw.base_app.utilits.JsonUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The id is fixed per instance, so each chat needs its own callback.
 */
class StatusChannelCallback(private val mChatChannelId: String) : SubscribeCallback() {
    override fun status(pubnub: PubNub, status: PNStatus) {
        Timber.v("StatusChannelCallback status -------------------------------")
    }

    override fun message(pubnub: PubNub, message: PNMessageResult) {

        // If logging the message as JSON throws, the history event is not posted.
        try {
            Timber.v("StatusChannelCallback message multi(%s)", JsonUtil.asJson(message))
            EventBus.getDefault().post(EventHistoryChatUpdateModel(mChatChannelId))
        } catch (ex: Exception) {
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        Timber.v("StatusChannelCallback presence ------------------------------")
    }
}
