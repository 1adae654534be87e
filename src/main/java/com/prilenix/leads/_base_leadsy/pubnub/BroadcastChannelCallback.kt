/*
 * Turns messages on a broadcast PubNub subscription into EventBus events. Each message is first
 * parsed as a member update: the first participant entry supplies the chat id, which is posted as
 * a new chat id event and then, with that entry's member data, as a member update event. If that
 * parse or lookup throws, the same message is parsed again as a chat name change, and the chat id
 * comes from its channel name with the "chat." or "status." text removed. Status and presence
 * callbacks only log.
 */
package com.prilenix.leads._base_leadsy.pubnub

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatIdModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast.BroadcastCallBackModel
import com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast.BroadcastChangeChatNameCallBackModel
import com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast.BroadcastParticipantsModel
import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class BroadcastChannelCallback : SubscribeCallback() {
    override fun status(pubnub: PubNub, status: PNStatus) {
        Timber.v("BroadcastChannelCallback status -------------------------------")
    }

    override fun message(pubnub: PubNub, message: PNMessageResult) {
        try {
            Timber.v("BroadcastChannelCallback message multi(%s)", JsonUtil.asJson(message))
            val nodes = JsonUtil.convert(
                JsonUtil.asJsonNode(message),
                BroadcastCallBackModel::class.java
            )
            // An empty data list makes get(0) throw, which sends the message to the name-change
            // path; a null message or data gives a null chat id, and both events are still posted
            // with it.
            val firsModel: BroadcastParticipantsModel? = nodes.message?.data?.get(0);
            val chatId = firsModel?.id

            EventBus.getDefault().post(EventNewChatIdModel(chatId))
            EventBus.getDefault().post(
                EventUpdateChatMembersModel(
                    chatId,
                    nodes.message?.data?.get(0)?.data
                )
            )
        } catch (ex: Exception) {
            // Not a members update: try to read it as a chat name change
            try {
                // Failure here is swallowed, so a message matching neither shape posts nothing.
                val entry = JsonUtil.convert(
                    JsonUtil.asJsonNode(message),
                    BroadcastChangeChatNameCallBackModel::class.java
                )

                // A null channel becomes "", which makes getEmptyChannelId return null, so no
                // event is posted.
                val chatId = getEmptyChannelId(entry.channel ?: "")
                if (!RawTextUtils.isEmpty(chatId)) {
                    EventBus.getDefault().post(EventNewChatIdModel(chatId.toString()))
                }

            } catch (exe: Exception) {
            }
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        Timber.v("StatusChannelCallback presence ------------------------------")
    }

    /**
     * Returns null for an empty name; otherwise removes every "chat." occurrence, or, only if
     * there is none, every "status." occurrence. For example "chat.42" gives "42", "status.42"
     * gives "42", and "status.chat.7" gives "status.7" because "chat." is checked first. Any other
     * non-empty name gives an empty builder.
     */
    private fun getEmptyChannelId(fullChannelId: String): StringBuilder? {
        val channelId = StringBuilder();
        if (RawTextUtils.isEmpty(fullChannelId)) return null;

        if (fullChannelId.contains("chat.")) {
            channelId.append(fullChannelId.replace("chat.", ""));
        } else if (fullChannelId.contains("status.")) {
            channelId.append(fullChannelId.replace("status.", ""));
        }

        return channelId;
    }
}
