/*
 * A presenter for one chat screen that links the view, the model and PubNub messaging. On init it
 * reads the share URL and team flag from the bundle, hands itself to the view, starts the chat and
 * status channel listeners, and asks for the first page of history. After that it reacts to view
 * clicks, to history callbacks from the model and to event-bus updates. Sending a message
 * publishes to the chat channel first, and only inside the publish callback writes a status entry
 * with the returned timetoken and posts the message to the backend. All Rx subscriptions go into
 * the CompositeDisposable shared with BasePresenter.
 */
package com.prilenix.leads.c_chat.view.chat.core

import android.os.Bundle
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewMembersChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageDataModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessagePubnubModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.StatusEntryDataPubnubModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.StatusHistoryEntryPubnubModel
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

/**
 * It implements ChatMessagesCallback, so the model can hand back history pages through
 * setMessagesAndStatusRead and addMessages. It implements OnLoadMoreListener so the view can ask
 * for older pages.
 */
final class ChatPresenter(private val mView: ChatView,
                          val mModel: ChatModel,
                          schedulers: RxSchedulers,
                          disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), ChatMessagesCallback, OnLoadMoreListener {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The channel preference and chat map are rebuilt only when the bundle has
        // "CHAT_BIG_DATA". Each optional key is removed once it is read, so a later init with the
        // same bundle will not apply it again.
        if (savedInstanceState != null &&  savedInstanceState.containsKey("CHAT_BIG_DATA")) {
            if (savedInstanceState.containsKey("CHAT_SHARE_CONTENT_URL")){
                mModel.shareContentURL = savedInstanceState.getString("CHAT_SHARE_CONTENT_URL")
                savedInstanceState.remove("CHAT_SHARE_CONTENT_URL")
            }

            mModel.initChatChannelPreference()
            mModel.createChatMap()
        }

        if (savedInstanceState != null &&  savedInstanceState.containsKey("IS_TEAM_CHAT")){
            mModel.isTeamChat = savedInstanceState.getBoolean("IS_TEAM_CHAT")
            savedInstanceState.remove("IS_TEAM_CHAT")
        }

        // The view is set up first, and only then are the PubNub channel and status listeners
        // started. The `!!` on the channel id throws if the model has no channel.
        mView.initView(this, mModel)
        mModel.initPubNubChat(mModel.getChatChannelId())
        mModel.initStatusChatChannelListeners()
        mModel.getChatMessagesByChannel(this, mModel.getChatChannelId()!!, AppScope.CHAT_LIST_ITEMS_SIZE)
        respondToClick()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The status channel is disconnected after the base cleanup.
        mModel.disconnectStatusAndCleanup()
    }

    private fun respondToClick() {
        // Clicks are received on the io scheduler and handled on the main thread. Null ids and
        // unlisted ids do nothing.
        mDisposable.add(mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { resourceID ->
                    if (resourceID != null) {
                        when(resourceID) {
                            R.id.iv_home -> { mModel.onBackPressedActivity() }
                            R.id.iv_actionSettings -> {
                                mModel.showChatSettings()
                            }

                            R.id.fab_recycler_action -> {
                                // Blank text is not sent. The input field is not cleared here;
                                // scrollChatBottomListener clears it.
                                val msg = mView.mTextMessage.text.toString()
                                if (!RawTextUtils.isEmpty(msg)) {
                                    sendMessage(msg)
                                }
                            }

                            R.id.iv_showContent -> {
                                mModel.showDialogContentScreen(mView.mTitle.text.toString())
                            }

                            else -> {
                            }
                        }
                    }
                })
    }

    private fun sendMessage(msg: String) {
        val crmCustomerID = mModel.crmCustomerID
        // A null chat channel id is passed as "". If getEmptyChannelId returns null, the send is
        // dropped without any notice.
        val channelId = mModel.getEmptyChannelId(mModel.getChatChannelId() ?: "") ?: return

        // Each message gets a fresh random UUID and is tagged with the Android platform constant
        // and the type "CHAT".
        val messageMap = ChatMessageModel(
                UUID.randomUUID().toString(),
                crmCustomerID, ChatMessageDataModel(msg),
                AppScope.PLATFORM_DROID, "CHAT" )

        // The status entry and the backend post both wait for this publish, because they need
        // result.timetoken.
        mModel.sendPubnubMessageOnChatChannel(messageMap, channelId)
                .async(object : PNCallback<PNPublishResult>() {
                    override fun onResponse(result: PNPublishResult, status: PNStatus) {

                        // This block runs without checking status. Any exception thrown in it,
                        // including one from the status publish, is caught and dropped.
                        try {
                            mModel.sendPubnubMessageOnStatusChannel(this@ChatPresenter, channelId.toString(), crmCustomerID, result.timetoken.toString() )

                            // The analytics event "chat" is logged only when the backend send
                            // succeeds, with organization name, account id and channel id. Errors
                            // go to doError.
                            mDisposable.add(mModel.sendMessage(mModel.getChat().id, messageMap)
                                    .subscribe({mModel.initFirebaseAnalytics("chat",
                                            FireBaseAnalyticsModel("organization_name", mModel.getAccountTeamDomainName()),
                                            FireBaseAnalyticsModel("account_id", mModel.accountId),
                                            FireBaseAnalyticsModel("channel_id", channelId.toString()) )},
                                            { throwable -> doError(throwable) }))

                        } catch (e: Exception) {

                        }
                    }
                })
    }

    /**
     * The model-built list is reversed before the view gets it. The scaling multiplies by 10000,
     * so an endTimetoken of 1_234 is sent as 12_340_000.
     */
    override fun setMessagesAndStatusRead(messages: ArrayList<ChatMessagePubnubModel>, isLast: Boolean, endTimetoken: Long) {
        val messagesList = mModel.createChatMessages(messages)
        messagesList.reverse()
        mView.initList(messagesList, isLast)
        // scale the end timetoken to PubNub's timetoken precision
        sendHistoryUpdate(endTimetoken*10000)
    }

    /**
     * This writes a read-history status entry keyed "chat." plus the channel id, so a channel id
     * of 42 gives "chat.42". The channel comes from getChat().channelId, not getChatChannelId. If
     * getEmptyChannelId returns null, nothing is sent.
     */
    fun sendHistoryUpdate(timeToken: Long) {
        val crmCustomerID = mModel.crmCustomerID
        val channelId = mModel.getEmptyChannelId(mModel.getChat().channelId ?: "") ?: return
        mModel.sendPubnubMessageOnStatusChannel(channelId.toString(),
                StatusHistoryEntryPubnubModel(
                        UUID.randomUUID().toString(), crmCustomerID,
                        StatusEntryDataPubnubModel("chat." + channelId, timeToken.toString()),
                        AppScope.PLATFORM_DROID, AppScope.STATUS))
    }

    /**
     * A null page is passed to the view as updateList(null, true), which marks the list as
     * finished.
     */
    override fun addMessages(messages: ArrayList<ChatMessagePubnubModel>?, isLast: Boolean) {
        if (messages != null) {
            val messagesList = mModel.createChatMessages(messages)
            messagesList.reverse()
            mView.updateList(messagesList, isLast)
        } else mView.updateList(null, true)
    }

    /**
     * The input is cleared at once. The scroll to the bottom waits DURATION_500 milliseconds and
     * then runs on the main thread.
     */
    override fun scrollChatBottomListener() {
        mView.mTextMessage.setText("")

        mDisposable.add(Observable.just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ view ->
                    view.scrollToBottom() },
                    { throwable -> doError(throwable) }))
    }

    /**
     * Loads the next page by time, using the same page size as the first load.
     */
    override fun onLoadMore() {
        mModel.getChatMessagesByTime(this, mModel.getChatChannelId()!!, AppScope.CHAT_LIST_ITEMS_SIZE)
    }

    /**
     * Events for other channels are ignored. The view is updated only when the built model has
     * both a chat member and a PubNub message.
     */
    fun updateChat(sendChatUpdateModel: EventSendChatUpdateModel) {
        if (sendChatUpdateModel.pubnubChatMessageModel != null
                && sendChatUpdateModel.pubnubChatMessageModel.channel == mModel.getChatChannelId()) {

            val model = mModel.createChatMessage(sendChatUpdateModel.pubnubChatMessageModel)
            if (model.chatMember != null && model.pubnubChatMessageModel != null) {
                mView.updateFirstMessage(model)
            }
        }
    }

    /**
     * There are three updateChatMembers overloads, and the Kotlin compiler picks one by the event
     * type. Here participants are replaced from the nested event data, and a null anywhere in that
     * chain sets them to null.
     */
    fun updateChatMembers(eventNewChatModel: EventNewChatModel) {
        mDisposable.add(Observable.just(eventNewChatModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (it.chatListBaseModel != null) {
                        mModel.getChat().participants = it.chatListBaseModel.data?.data?.participants
                        mView.initTitle(mModel)
                    }
                }, Throwable::printStackTrace))
    }

    fun updateChatMembers(sendChatUpdateModel: EventNewMembersChatModel) {
        mDisposable.add(Observable.just(sendChatUpdateModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( { model ->
                    mModel.updateChatMembers(model)
                    // The members are updated first, then the chat map is rebuilt, and then the
                    // status listeners are started again, in that order.
                    mModel.createChatMap()
                    mModel.initStatusChatChannelListeners()
                },Throwable::printStackTrace))
    }

    /**
     * Participants are replaced with the status-updated list from the model, and then the title is
     * redrawn.
     */
    fun updateChatMembers(eventNewChatModel: EventUpdateChatMembersModel) {
        mDisposable.add(Observable.just(eventNewChatModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( { model ->
                    mModel.getChat().participants = mModel.updateMembersStatus(model)
                    mView.initTitle(mModel)
                },Throwable::printStackTrace))
    }


    /**
     * An empty URL is ignored. Otherwise it goes out as an ordinary chat message through
     * sendMessage.
     */
    fun sendSharedLink(contentURL: String) {
        if(!RawTextUtils.isEmpty(contentURL)) sendMessage(contentURL)
    }
}
