/*
 * Turns each message on a chat channel into two EventBus events: the parsed chat message, then a
 * read update time set PUBNUB_TIME_DEF past the message's timetoken. Any exception is swallowed,
 * so a message that fails to parse posts neither event. Status and presence callbacks only log.
 */
package com.prilenix.leads._base_leadsy.pubnub

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSendReadUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageCallBackModel
import kom.raw.base_app.utilits.JsonUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ChatChannelCallback : SubscribeCallback() {
    override fun status(pubnub: PubNub, status: PNStatus) {
        Timber.v("ChatChannelCallback status -------------------------------")
    }

    override fun message(pubnub: PubNub, message: PNMessageResult) {

        try {
            Timber.v("ChatChannelCallback message multi(%s)", JsonUtil.asJson(message))
            val model = JsonUtil.convert(JsonUtil.asJsonNode(message), ChatMessageCallBackModel::class.java)
            EventBus.getDefault().post(EventSendChatUpdateModel(model))

            // For example, timetoken 17000000000000000 plus 10000 gives 17000000000010000.
            val nextUpdateChatReadTime = message.timetoken + pubnub_constants.PUBNUB_TIME_DEF
            EventBus.getDefault().post(EventChatSendReadUpdateModel(nextUpdateChatReadTime))

        } catch (ex: Exception) {
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        Timber.v("ChatChannelCallback presence ------------------------------")
    }
}
