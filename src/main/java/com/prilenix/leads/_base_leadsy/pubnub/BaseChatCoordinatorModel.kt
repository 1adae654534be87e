/*
 * Manages the app's PubNub connections for chat and pulls chat history to fill chat list entries
 * and message screens. There are two clients: a broadcast client on the customer's broadcast
 * channel, and a shared client, mPubNub, that either follows every chat channel from the three
 * chat lists (history mode) or follows the status channel of mCurrentChat (chat mode). A caller
 * runs one init method to build a client and its callback, then the matching init...Listeners
 * method, which subscribes only once until a disconnect method clears the guard flag. For list
 * entries, history lookups chain through async callbacks: the chat's status channel gives the
 * last-read timetoken, the chat channel gives the last message, and the updated Chat goes to
 * ItemSortTimeListener. Paged message loading keeps startTimetoken between calls, so
 * getChatMessagesByChannel must run before getChatMessagesByTime.
 */
package com.prilenix.leads._base_leadsy.pubnub

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.endpoints.pubsub.Publish
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.server.HistoryForChannelsEnvelope
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.pubnub.model.chat.BaseHistoryMessagesModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.StatusEntryDataPubnubModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.StatusHistoryEntryPubnubModel
import com.prilenix.leads._base_leadsy.pubnub.model.new_channel_status.NewHistoryStatusPubnubModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_chat.view.chat.core.ChatMessagesCallback
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list.ItemSortTimeListener
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID
import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

abstract class BaseChatCoordinatorModel(
    activity: RxAppCompatActivity,
    rxSharedPreferences: RxSharedPreferences
) :
    BaseModel(activity, rxSharedPreferences) {

    /**
     * Set by both initPubNubHistory and initPubNubChat, so the later call replaces the reference;
     * only disconnectHistoryAndCleanup sets it back to null.
     */
    private var mPubNub: PubNub? = null
    private var mHistoryChatChannelCallback: ChatChannelCallback? = null
    private var mStatusChatChannelCallback: StatusChannelCallback? = null

    private var mPubNubBroadcast: PubNub? = null
    private var mBroadcastChatsChannelCallback: BroadcastChannelCallback? = null


    /**
     * Oldest timetoken of the most recently loaded page; getChatMessagesByTime reads it with !!,
     * so it must first be set by getChatMessagesByChannel.
     */
    private var startTimetoken: Long? = null
    /**
     * Together with mTeamChats and mMessagesChats, filled by subclasses and read by getChannels to
     * build the history subscription.
     */
    protected var mSalesProChats: ArrayList<Chat> = ArrayList()
    protected var mTeamChats: ArrayList<Chat> = ArrayList()
    protected var mMessagesChats: ArrayList<Chat> = ArrayList()

    /**
     * Must be assigned before getChatChannel runs, which means before
     * initStatusChatChannelListeners or disconnectStatusAndCleanup.
     */
    protected lateinit var mCurrentChat: Chat

    /**
     * Shared by the history and status listener setup, so after either one has run the other does
     * nothing until disconnectHistoryAndCleanup resets it; disconnectStatusAndCleanup leaves it
     * unchanged.
     */
    private var isNeedSubscribe = true
    private var isNeedBroadcastSubscribe = true

    internal val mTimeUtility = TimeUtility(activity, Calendar.getInstance())


    /**
     * Returns a one-element list holding the broadcast channel of the current CRM customer.
     */
    private fun getBroadcastChannel(): ArrayList<String> {
        val pubNubChannel = ArrayList<String>()
        pubNubChannel.add("broadcast.${getCrmCustomerID()}")
        return pubNubChannel
    }

    /**
     * Канал статуса текущего чата.
     */

    private fun getChatChannel(): ArrayList<String> {
        val pubNubChannel = ArrayList<String>()
        getEmptyChannelId(mCurrentChat.channelId ?: "")?.let {
            pubNubChannel.add("status.$it")
        }

        return pubNubChannel
    }

    /**
     * Joins the ids in list order (sales, team, messages), skipping null ids; duplicates are kept.
     */
    private fun getChannels(): List<String> {
        val pubNubChannels = ArrayList<String>()

        for (item in mSalesProChats) {
            item.channelId?.let { pubNubChannels.add(it) }
        }
        for (item in mTeamChats) {
            item.channelId?.let { pubNubChannels.add(it) }
        }
        for (item in mMessagesChats) {
            item.channelId?.let { pubNubChannels.add(it) }
        }

        return pubNubChannels
    }

    /**
     * Builds the broadcast client with keys from resources, the saved customer ID as uuid and TLS
     * on; nothing is subscribed until initBroadcastChatsChannelListeners runs.
     */
    fun initPubNubBroadcast() {
        val pnConfiguration = PNConfiguration()

        pnConfiguration.publishKey = SingletonContext.getString(R.string.PUBNUB_PUBLISH_KEY)
        pnConfiguration.subscribeKey = SingletonContext.getString(R.string.PUBNUB_SUBSCRIBE_KEY)
        pnConfiguration.uuid = getCustomerIDSavedPreference()
        pnConfiguration.isSecure = true


        mPubNubBroadcast = PubNub(pnConfiguration)
        mBroadcastChatsChannelCallback = BroadcastChannelCallback()

    }

    /**
     * Builds the shared client for history mode; subscribing happens later, in
     * initHistoryChatChannelListeners.
     */
    fun initPubNubHistory() {
        val pnConfiguration = PNConfiguration()

        pnConfiguration.publishKey = SingletonContext.getString(R.string.PUBNUB_PUBLISH_KEY)
        pnConfiguration.subscribeKey = SingletonContext.getString(R.string.PUBNUB_SUBSCRIBE_KEY)
        pnConfiguration.uuid = getCustomerIDSavedPreference()
        pnConfiguration.isSecure = true


        mPubNub = PubNub(pnConfiguration)
        mHistoryChatChannelCallback = ChatChannelCallback()

    }


    /**
     * Same client setup as history mode, plus a status callback bound to chatChannelId, which must
     * be non-null because of the !! below.
     */
    fun initPubNubChat(chatChannelId: String?) {
        val pnConfiguration = PNConfiguration()

        pnConfiguration.publishKey = SingletonContext.getString(R.string.PUBNUB_PUBLISH_KEY)
        pnConfiguration.subscribeKey = SingletonContext.getString(R.string.PUBNUB_SUBSCRIBE_KEY)
        pnConfiguration.uuid = getCustomerIDSavedPreference()
        pnConfiguration.isSecure = true


        mPubNub = PubNub(pnConfiguration)
        mHistoryChatChannelCallback = ChatChannelCallback()


        //STATUS
        mStatusChatChannelCallback = StatusChannelCallback(chatChannelId!!)


    }

    /*
      CHANNEL BROADCAST
     */

    fun initBroadcastChatsChannelListeners() {
        // The flag makes repeated calls no-ops until disconnectBroadcastAndCleanup resets it.
        if (isNeedBroadcastSubscribe) {
            isNeedBroadcastSubscribe = false
            // Removing before adding keeps the same callback from being registered twice.
            mPubNubBroadcast!!.removeListener(mBroadcastChatsChannelCallback)
            mPubNubBroadcast!!.addListener(mBroadcastChatsChannelCallback)

            // Drops whatever the client was following so that afterwards only the broadcast
            // channel remains.
            mPubNubBroadcast!!.unsubscribe().channels(mPubNubBroadcast!!.subscribedChannels).execute()
            mPubNubBroadcast!!.subscribe().channels(getBroadcastChannel()).execute()
        }
    }

    /*
     CHANNEL HISTORY
    */
    fun initHistoryChatChannelListeners() {
        if (isNeedSubscribe) {
            isNeedSubscribe = false
            val channels = getChannels()
            // When all lists have no channel ids nothing is subscribed, yet the flag stays false,
            // so later calls skip subscribing until disconnectHistoryAndCleanup runs.
            if (channels.isNotEmpty()) {
                mPubNub!!.removeListener(mHistoryChatChannelCallback)
                mPubNub!!.addListener(mHistoryChatChannelCallback)

                // Leaves the previous subscription before following the full set of chat channels.
                mPubNub!!.unsubscribe().channels(mPubNub!!.subscribedChannels).execute()
                mPubNub!!.subscribe().channels(channels).execute()
            }
        }
    }


    /*
    CHANNEL status.[channelId]
   */

    fun initStatusChatChannelListeners() {
        // Uses the same flag as initHistoryChatChannelListeners, so only the first of the two to
        // run after a reset subscribes.
        if (isNeedSubscribe) {
            isNeedSubscribe = false
            mPubNub!!.removeListener(mStatusChatChannelCallback)
            mPubNub!!.addListener(mStatusChatChannelCallback)

            mPubNub!!.unsubscribe().channels(mPubNub!!.subscribedChannels).execute()
            mPubNub!!.subscribe().channels(getChatChannel()).execute()
        }
    }

    /**
     * Disconnects and drops the broadcast client, so initPubNubBroadcast must run again; resetting
     * the flag lets the next initBroadcastChatsChannelListeners subscribe.
     */
    fun disconnectBroadcastAndCleanup() {
        if (mPubNubBroadcast != null) {
            mPubNubBroadcast?.unsubscribe()?.channels(getChannels())?.execute()
            mPubNubBroadcast?.removeListener(mBroadcastChatsChannelCallback)

            mPubNubBroadcast?.disconnect()
            mPubNubBroadcast = null
            isNeedBroadcastSubscribe = true
        }

    }

    /**
     * After this, mPubNub is null and the flag is reset, so an init method followed by a listener
     * setup must run before any publish or history call that uses mPubNub!!.
     */
    fun disconnectHistoryAndCleanup() {
        if (mPubNub != null) {
            mPubNub?.unsubscribe()?.channels(getChannels())?.execute()
            mPubNub?.removeListener(mHistoryChatChannelCallback)

            mPubNub?.disconnect()
            mPubNub = null
            isNeedSubscribe = true
        }

    }

    /**
     * Unlike the other cleanups, this keeps the client connected, leaves mPubNub set and does not
     * touch isNeedSubscribe.
     */
    fun disconnectStatusAndCleanup() {
        if (mPubNub != null) {
            mPubNub?.unsubscribe()?.channels(getChatChannel())?.execute()
            mPubNub?.removeListener(mStatusChatChannelCallback)
        }

    }


    /**
     * Подписывается на переданные каналы чатов.
     * @param newChatList ArrayList<String>?
     */
    fun subscribeChatListeners(newChatList: ArrayList<String>?) {
        // Adds channels to the existing subscription; nothing happens if the client or the list is
        // null.
        if (mPubNub != null && newChatList != null) {
            mPubNub?.subscribe()?.channels(newChatList)?.execute()
        }
    }

    /**
     * Removes only the given channels and keeps the rest of the subscription; nothing happens if
     * the client or the list is null.
     */
    fun unsubscribeChatListener(newChatList: ArrayList<String>?) {
        if (mPubNub != null && newChatList != null) {
            mPubNub?.unsubscribe()?.channels(newChatList)?.execute()
        }
    }

    /**
     * Returns an unsent Publish builder, and the caller has to execute it. stringBuilder holds the
     * bare id, for example "42" becomes channel "chat.42".
     */
    fun sendPubnubMessageOnChatChannel(
        messageMap: ChatMessageModel?,
        stringBuilder: StringBuilder
    ): Publish {
        val channelId = "chat.$stringBuilder"
        return mPubNub!!
            .publish()
            .channel(channelId)
            .message(messageMap)
    }

    /**
     * Отправляет статус прочтения в Pubnub
     */
    fun sendPubnubMessageOnStatusChannel(
        listener: ChatMessagesCallback?,
        channelId: String,
        crmCustomerID: String?,
        timetoken: String?
    ) {

        // Each send gets a fresh random UUID and points its data at the "chat." form of the
        // channel, together with the read timetoken.
        val statusList = StatusHistoryEntryPubnubModel(
            UUID.randomUUID().toString(),
            crmCustomerID,
            StatusEntryDataPubnubModel("chat.$channelId", timetoken),
            AppScope.PLATFORM_DROID,
            "STATUS"
        )

        Timber.d("CHAT OPENED SEND IS READ 1: %s", timetoken)

        mPubNub!!
            .publish()
            .channel("status.$channelId")
            .message(statusList)
            .async(object : PNCallback<PNPublishResult>() {
                // Runs for both success and failure, since status is not checked; the listener
                // scrolls either way, and any exception from it is swallowed.
                override fun onResponse(result: PNPublishResult?, status: PNStatus) {
                    try {

                        listener?.scrollChatBottomListener()

                    } catch (e: Exception) {
                    }
                }

            })
    }

    /**
     * Publishes an entry the caller built, unchanged, to the status channel; the response is only
     * logged.
     */
    fun sendPubnubMessageOnStatusChannel(
        chatChannelId: String,
        statusHistoryEntryPubnubModel: StatusHistoryEntryPubnubModel
    ) {

        val entryDataPubnubModel = statusHistoryEntryPubnubModel.data

        Timber.d(
            "CHAT OPENED SEND IS READ 2: %s", entryDataPubnubModel?.lastRead
        )

        mPubNub!!
            .publish()
            .channel("status.$chatChannelId")
            .message(statusHistoryEntryPubnubModel)
            .async(object : PNCallback<PNPublishResult>() {
                override fun onResponse(result: PNPublishResult?, status: PNStatus) {
                    try {
                        Timber.v(
                            "STATUS SEND: %s, %s",
                            statusHistoryEntryPubnubModel,
                            JsonUtil.asJson(result)
                        )

                    } catch (e: Exception) {
                    }
                }

            })
    }

    /**
     * Получить последнее сообщение по токену
     */
    fun getHistoryLastMessageOnStatusChannel(
        itemSortTimeListener: ItemSortTimeListener,
        chat: Chat,
        channelId: String
    ) {
        // The status channel name comes from chat.id, not from the channelId argument;
        // maximumPerChannel(1) fetches only the latest status entry.
        val changes = ArrayList<String>()
        changes.add("status.${chat.id}")
        try {
            mPubNub?.let {
                it.fetchMessages()
                    .channels(changes)
                    .maximumPerChannel(1)
                    .async(object : PNCallback<HistoryForChannelsEnvelope>() {
                        override fun onResponse(
                            result: HistoryForChannelsEnvelope?,
                            status: PNStatus
                        ) {
                            try {
                                val json = JsonUtil.convert(
                                    JsonUtil.asJsonNode(result),
                                    NewHistoryStatusPubnubModel::class.java
                                )


                                // The status data maps channelId to a read timetoken in PubNub's
                                // 100-nanosecond units, and dividing by 10000 turns it into
                                // milliseconds, for example 15000000001234567 to 1500000000123.
                                val lastMessageTime =
                                    json.messages["status.${chat.id}"]?.get(0)?.message?.data?.get(
                                        channelId
                                    )!!.toLong() / 10000

                                // Truncates to a multiple of 10 ms, so 1500000000123 becomes
                                // 1500000000120, the same rounding
                                // getHistoryLastMessageOnChatChannel applies to the message time.
                                getHistoryLastMessageOnChatChannel(
                                    itemSortTimeListener,
                                    chat,
                                    channelId,
                                    10 * (lastMessageTime / 10)
                                )


                            } catch (e: Exception) {
                                // Any failure, such as no status entry, a missing key or a
                                // conversion error, still refreshes the chat; Long.MIN_VALUE makes
                                // ifSeen false later.
                                getHistoryLastMessageOnChatChannel(
                                    itemSortTimeListener,
                                    chat,
                                    channelId,
                                    Long.MIN_VALUE
                                )

                            }
                        }
                    })
            }

        } catch (throwable: Throwable) {

        }
    }


    /**
     * Получить последнее сообщение по времени
     */
    internal fun getHistoryLastMessageOnChatChannel(
        itemSortTimeListener: ItemSortTimeListener,
        chat: Chat,
        channelId: String,
        messageSeenTime: Long
    ) {

        try {
            mPubNub?.let {
                it.history()
                    .channel(channelId)
                    .count(1)
                    .includeTimetoken(true)
                    .async(object : PNCallback<PNHistoryResult>() {
                        override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
                            try {

                                Timber.v(
                                    "HISTORY getHistoryLastMessageOnChatChannel: $channelId, ${JsonUtil.asJson(
                                        result
                                    )}"
                                )

                                val json = JsonUtil.convert(
                                    JsonUtil.asJsonNode(result),
                                    BaseHistoryMessagesModel::class.java
                                )

                                // With no messages the chat still gets a sort time from
                                // endTimetoken, but empty text and no new-message mark.
                                if (json.messages.size == 0) {
                                    chat.lastUpdate = json.endTimetoken / 10000
                                    chat.lastMessage = ""
                                    chat.dateLastUpdate = ""
                                    chat.isExistNewMessage = false
                                    itemSortTimeListener.doSortByDate(chat)

                                } else {
                                    // Milliseconds truncated to 10 ms: 1500000000127 becomes
                                    // 1500000000120.
                                    val lastMessageTime = (json.endTimetoken / 10000) / 10 * 10

                                    // Loads the message time into mTimeUtility, whose toString
                                    // below supplies dateLastUpdate.
                                    mTimeUtility.setTime(
                                        3,
                                        json.endTimetoken / 10000
                                    )


                                    // Reading the entry assumes the converter produced
                                    // ChatMessagePubnubModel entries. Any other type throws, and
                                    // the catch below swallows it.
                                    val lastOwnerID =
                                        json.messages[0].entry?.publisher
                                    val isLastOwnerIsMe = lastOwnerID == getCrmCustomerID()
                                    // Strictly earlier than the seen time: message 1500000000120
                                    // with seen 1500000000130 gives true, but equal values give
                                    // false.
                                    val ifSeen = lastMessageTime < messageSeenTime
                                    chat.lastUpdate = json.endTimetoken / 10000
                                    chat.lastMessage =
                                        json.messages[0].entry?.data?.text
                                    chat.dateLastUpdate = mTimeUtility.toString()

                                    Timber.v(
                                        "HISTORY UPDATE CHATS: lastMessageTime=$lastMessageTime, messageSeenTime=$messageSeenTime, ifSeen=$ifSeen"
                                    )


                                    // True when ifSeen holds or when the current customer
                                    // published the last message; with Long.MIN_VALUE as the seen
                                    // time, only the second case can make it true.
                                    chat.isExistNewMessage = ifSeen || isLastOwnerIsMe

                                    itemSortTimeListener.doSortByDate(chat)

                                }


                            } catch (e: Exception) {
                            }
                        }
                    })
            }

        } catch (throwable: Throwable) {

        }
    }

    /**
     * Loads the newest count messages, stores the page's start timetoken for the later
     * getChatMessagesByTime calls, and passes the messages, the last-page flag and the client's
     * timestamp, scaled by 1000 into milliseconds.
     */
    fun getChatMessagesByChannel(
        listener:
        ChatMessagesCallback, channelId: String, count: Int
    ) {
        mPubNub!!
            .history()
            .channel(channelId)
            .count(count)
            .includeTimetoken(true)
            .async(object : PNCallback<PNHistoryResult>() {
                override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
                    try {

                        val chatMessagesRequest = JsonUtil.convert(
                            JsonUtil.asJsonNode(result),
                            BaseHistoryMessagesModel::class.java
                        )

                        this@BaseChatCoordinatorModel.startTimetoken =
                            chatMessagesRequest.startTimetoken

                        val messagesList = chatMessagesRequest.messages

                        val isLastPart =
                            this@BaseChatCoordinatorModel.isLastPart(chatMessagesRequest)
                        val timeNow = this@BaseChatCoordinatorModel.mPubNub!!.timestamp * 1000L

                        listener.setMessagesAndStatusRead(
                            messagesList,
                            isLastPart,
                            timeNow,
                        )


                    } catch (e: Exception) {
                        // A conversion or listener failure is only printed, so the listener never
                        // hears about it.
                        e.printStackTrace()

                    }
                }
            })
    }


    /**
     * Loads the page just older than the previous one by starting one tick below the stored
     * startTimetoken, then advances startTimetoken so the next call goes further back.
     */
    fun getChatMessagesByTime(
        listener:
        ChatMessagesCallback, channelId: String, count: Int
    ) {

        mPubNub!!.history()
            .start(startTimetoken!! - 1)
            .channel(channelId)
            .includeTimetoken(true)
            .count(count)
            .async(object : PNCallback<PNHistoryResult>() {
                override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
                    try {

                        val chatMessagesRequest = JsonUtil.convert(
                            JsonUtil.asJsonNode(result),
                            BaseHistoryMessagesModel::class.java
                        )

                        startTimetoken = chatMessagesRequest.startTimetoken
                        listener.addMessages(
                            chatMessagesRequest.messages,
                            isLastPart(chatMessagesRequest)
                        )
                    } catch (e: Exception) {
                    }
                }
            })
    }


    /**
     * A page counts as last only when its size differs from CHAT_LIST_ITEMS_SIZE, so a final page
     * of exactly that size is reported as not last, and the next call returns a shorter page that
     * ends paging.
     */
    private fun isLastPart(convert: BaseHistoryMessagesModel): Boolean {
        return convert.messages.size != AppScope.CHAT_LIST_ITEMS_SIZE
    }


    /**
     * Removes every "chat." occurrence, or else every "status." occurrence, from the id; an empty
     * id shows an error and gives null, and an id with neither prefix gives an empty builder.
     */
    fun getEmptyChannelId(channelId: String): StringBuilder? {
        val chatEmptyChannelId = StringBuilder()

        if (RawTextUtils.isEmpty(channelId)) {
            showErrorMessage("Chat Id EMPTY")
            return null
        } else if (channelId.contains("chat.")) {
            chatEmptyChannelId.append(channelId.replace("chat.", ""))

        } else if (channelId.contains("status.")) {
            chatEmptyChannelId.append(channelId.replace("status.", ""))
        }
        return chatEmptyChannelId
    }


    /**
     * Compares against the current CRM customer ID; any throwable from that lookup is printed and
     * gives false.
     */
    fun ifOwner(ownerID: String): Boolean {
        return try {
            ownerID == getCrmCustomerID()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            false
        }
    }
}
