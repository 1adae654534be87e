/*
 * Drives the chat list screen. On init it restores a pending chat id, sets up the view, starts the
 * model's history and broadcast listeners, loads the list and then subscribes to view clicks.
 * Loaded chats pass through the model to the view, and a pending chatIdToShow is opened once and
 * then cleared. Bus events update, add or remove rows. Chat-creation events need both the chat
 * payload and its id to be stored in the model before anything runs, in whichever order they
 * arrive. Every subscription goes into the shared CompositeDisposable, and onDestroy disconnects
 * the model listeners and re-arms the global history-subscribe flag.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSearchModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatIdModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatNameModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_chat.view.chat_create.dagger.ChatCreateScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

/**
 * mRxSchedulers and mDisposable used below are inherited from BasePresenter, which receives the
 * schedulers, disposable, view and model passed in here.
 */
class ChatHistoryPresenter(
    private val mView: ChatHistoryView,
    val mModel: ChatHistoryModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {




    /**
     * The presenter keeps no state of its own, so needUpdate is read and written straight through
     * to the model.
     */
    fun getNeedUpdate(): Boolean {
        return mModel.needUpdate
    }

    fun setNeedUpdate(needUpdate: Boolean) {
        mModel.needUpdate = needUpdate
    }


    /**
     * Only request code 115 with RESULT_OK is handled. The list reloads even when no id comes
     * back, and a returned NEW_CHAT_ID is stored so the reload opens that chat.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(ChatCreateScope.NEW_CHAT_ID)) {
                mModel.chatIdToShow = data.getStringExtra(ChatCreateScope.NEW_CHAT_ID)
            }
            getFirstChatList()
        }
    }



    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The saved "SHOW_CHAT" id is restored before initView and the first load, so
        // getFirstChatList can open it once the list arrives.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("SHOW_CHAT")) {
                mModel.chatIdToShow = (savedInstanceState.getString("SHOW_CHAT"))
            }
            savedInstanceState.clear()
        }
        mView.initView(mModel)


        // The model listeners are started before the first load. History channel listeners are
        // attached later, inside getFirstChatList, once chats exist.
        mModel.initPubNubHistory()
        mModel.initPubNubBroadcast()
        mModel.initBroadcastChatsChannelListeners()
        getFirstChatList()

        respondToItemClick()
        respondToClick()
    }

    override fun onDestroy() {
        mModel.disconnectHistoryAndCleanup()
        mModel.disconnectBroadcastAndCleanup()
        BaseApplication.IS_NEED_SUBSCRIBE_CHAT_HISTORY = true
        super.onDestroy()
    }


    /**
     * Each clicked item opens its chat and records a "Team Messages List" statistic entry. Stream
     * errors go to doError.
     */
    private fun respondToItemClick() {
        mDisposable.add(
            mView.onItemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        showChatFragment(it)
                        mModel.addStatisticList("Team Messages List")
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * onClicks emits view ids. iv_home is handed to the model, SWIPE_REFRESH_ID shows the skeleton
     * and reloads, and any other id is ignored.
     */
    private fun respondToClick() {
        mDisposable.add(
            mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { id ->
                    when (id) {
                        R.id.iv_home -> {
                            mModel.onBackPressedActivity()
                        }
                        AppScope.SWIPE_REFRESH_ID -> {
                            mView.showSkeleton()
                            getFirstChatList()
                        }
                    }
                }
        )
    }

    fun newChat() {
        if (!mModel.isTeamChat()) {
            mModel.showCreateChat()
        }
    }

    /**
     * Shows progress, fetches the list and handles the response in flatMap on the Android thread,
     * so model and view updates run there. The same response is then re-emitted and delayed by
     * DURATION_1500 ms before the skeleton is hidden.
     */
    private fun getFirstChatList() {
        mView.showProgress()
        mDisposable.add(
            mModel.getChatList()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    // A null body gives an empty list plus doError with the response. A body with
                    // null data changes nothing except hiding the refresh indicator.
                    if (it.body() != null) {
                        if (it.body()?.data != null) {
                            mModel.createChats(it.body()?.data?.getData())
                            // History listeners are attached only while both global flags are
                            // true. Setting the history flag to false stops later reloads from
                            // attaching them again until onDestroy resets it.
                            if (BaseApplication.IS_NEED_SUBSCRIBE_CHAT_SALESPRO && BaseApplication.IS_NEED_SUBSCRIBE_CHAT_HISTORY) {
                                BaseApplication.IS_NEED_SUBSCRIBE_CHAT_HISTORY = false
                                Timber.d("CHATS SUBSCRIBED CUSTOMER")
                                mModel.initHistoryChatChannelListeners()
                            }

                            mView.initList(mModel.chats)

                            // The pending id is cleared whether or not a matching chat was found,
                            // so an unknown id is not retried on the next reload.
                            if (!RawTextUtils.isEmpty(mModel.chatIdToShow)) {
                                val chat = if (mModel.chatIdToShow != null) mModel.getChatById(
                                        mModel.chatIdToShow!!
                                    )
                                    else null


                                if (chat != null) {
                                    mModel.setChatTab()
                                    showChatFragment(chat)
                                }
                                mModel.chatIdToShow = null
                            }
                        }
                    } else {
                        mView.initList(ArrayList())
                            doError(it)
                        }

                    mView.hideRefresh()

                    Observable.just(it)
                }
                .delay(AppScope.DURATION_1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.hideSkeleton()

                }, {
                    // On failure both the refresh indicator and the skeleton are hidden, so the
                    // screen does not stay in a loading state.
                    mView.hideRefresh()
                    mView.hideSkeleton()

                    doError(it)
                }
                )
        )
    }

    private fun showChatFragment(chat: Chat) {
        mModel.showChatActivity(chat)
    }

    /**
     * Wrapping the event in Observable.just runs the row update on the Android thread and tracks
     * it in mDisposable. The same pattern is used by the overload below.
     */
    fun updateChat(sendChatUpdateModel: EventSendChatUpdateModel) {
        mDisposable.add(
            Observable.just(sendChatUpdateModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.updateExistChat(sendChatUpdateModel)
                }, {
                })
        )
    }

    fun updateChat(historyChatUpdateModel: EventHistoryChatUpdateModel) {
        mDisposable.add(
            Observable.just(historyChatUpdateModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.updateExistChat(historyChatUpdateModel)
                }, {
                })
        )
    }

    /**
     * Looks up the model's chat by the event's id, renames that object in place and refreshes its
     * row. A missing payload or an unknown id does nothing.
     */
    fun updateChatName(newChatNameModel: EventNewChatNameModel) {
        val newChatName = if (newChatNameModel.chatListBaseModel != null) {
            newChatNameModel.chatListBaseModel?.data?.data?.id?.let { mModel.getChatById(it) }
        } else null

        if (newChatName != null) {
            newChatName.name = newChatNameModel.chatListBaseModel?.data?.data?.name
            mView.updateExistChat(newChatName)
        }
    }

    /**
     * Stores the chat payload and checks both pending values. Example: if the id event arrived
     * first, newChatId is already set, so this call passes true, true and the action runs;
     * otherwise it waits for the id.
     */
    fun updateAllChat(response: EventNewChatModel) {
        mDisposable.add(Observable.just(response)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                mModel.newChat = response

                val isChatExist: Boolean = mModel.newChat != null
                val isIdChatExist: Boolean = !RawTextUtils.isEmpty(mModel.newChatId)
                Timber.e("1) isChatExist: $isChatExist ,  isIdChatExist: $isIdChatExist")

                iniChatAction(isChatExist,isIdChatExist)
                }, {

                })
        )
    }

    /**
     * Subscribes listeners for the chat's channel as a one-element list; channelId must be
     * non-null here.
     */
    private fun subscribeChat(newChat: Chat) {
        val strings = ArrayList<String>()
        strings.add(newChat.channelId!!)
        mModel.subscribeChatListeners(strings)
    }

    /**
     * Mirrors the chat-payload overload, so the action runs on whichever of the two events arrives
     * second.
     */
    fun updateAllChat(response: EventNewChatIdModel) {
        mDisposable.add(Observable.just(response)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                mModel.newChatId = response.chatId

                val isChatExist: Boolean = mModel.newChat != null
                val isIdChatExist: Boolean = !RawTextUtils.isEmpty(mModel.newChatId)
                Timber.e("2) isChatExist: $isChatExist ,  isIdChatExist: $isIdChatExist")

                iniChatAction(isChatExist,isIdChatExist)
            }, {})
        )
    }


    // Applies the pending chat event once both the chat and its id have arrived
    private fun iniChatAction( isChatExist: Boolean,isIdChatExist: Boolean) {
        // Acts only when both pending values are present, and uses the Chat carried by the stored
        // EventNewChatModel.
        if (isChatExist && isIdChatExist) {
            val newChat: Chat? = mModel.newChat?.chatListBaseModel?.data?.data

            Timber.e("2 isChatExist 1")
            if (newChat != null) {
                // If the current customer is not a participant, the chat is removed, unsubscribed
                // and deleted from the view whatever chatAction says.
                if(initChatUpdateState(newChat)){
                    Timber.e("2 isChatExist 2")
                    // Action 0 replaces the equal entry in the model list and refreshes its row
                    // only if indexOf finds it. Action 1 adds, subscribes and inserts a row.
                    // Action 2 removes, unsubscribes and deletes the row. Any other value changes
                    // nothing.
                    when(mModel.newChat?.chatAction){
                        0 -> {
                            val chats = mModel.chats
                            val ges: Int = chats.indexOf(newChat)
                            if (ges != -1) {
                                chats[ges] = newChat
                                mView.updateExistChat(newChat)
                            }
                            Timber.e("2 isChatExist 3")
                        }
                        1 ->  {
                            mModel.addChat(newChat)
                            subscribeChat(newChat)
                            mView.addNewListItem(newChat)
                            Timber.e("2 isChatExist 4")
                        }
                        2 -> {
                            mModel.removeChat(newChat)
                            unsubscribeChat(newChat)
                            mView.deleteChatItem(newChat)
                            Timber.e("2 isChatExist 5")
                        }
                    }
                } else {
                    mModel.removeChat(newChat)
                    unsubscribeChat(newChat)
                    mView.deleteChatItem(newChat)
                    Timber.e("2 isChatExist 6")
                }
                Timber.e("2 isChatExist 7")
                // Both pending values are cleared after handling, so the next action needs a fresh
                // pair of events. If the payload held no chat, they stay set.
                mModel.newChatId = null
                mModel.newChat = null
            }
        }
    }

    // True if the current CRM customer is among the chat participants
    private fun initChatUpdateState(chat: Chat?): Boolean {
        // Returns true at the first participant whose id equals crmCustomerID. A null chat, null
        // participants or no match gives false.
        chat?.participants?.forEach { member ->
            if (member?.id == mModel.crmCustomerID) {
                return true
            }
        }
        return  false
    }


    /**
     * The model applies the member-status event and returns the affected chat, or null to do
     * nothing. The updated chat stays as a row while it still has members; otherwise its channel
     * is unsubscribed and the row removed.
     */
    fun updateChatMembers(eventUpdateChatMembersModel: EventUpdateChatMembersModel) {
        val chat: Chat? = mModel.updateMembersStatus(eventUpdateChatMembersModel)
        chat?.let {
            mModel.updateChat(chat)
            if (mModel.isExistMembers(chat)) {
                mView.updateExistChat(chat)
            } else {
                unsubscribeChat(chat)
                mView.deleteChatItem(chat)
            }
        }
    }

    /**
     * Same single-channel list shape as subscribeChat, passed to the model's unsubscribe call.
     */
    private fun unsubscribeChat(chatTemp: Chat) {
        val strings = ArrayList<String>()
        strings.add(chatTemp.channelId!!)
        mModel.unsubscribeChatListener(strings)
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    /**
     * Ignored in team-chat mode. A non-empty query replaces the list with the model's local
     * matches, and an empty query reloads the full list from the server.
     */
    fun searchChat(queryModel: EventChatSearchModel) {
        if (!mModel.isTeamChat()) {
            if (!RawTextUtils.isEmpty(queryModel.queryString)) {
                val query: String = queryModel.queryString!!
                val chats: ArrayList<Chat> = mModel.showChat(query)
                mView.initList(chats)
            } else
                getFirstChatList()
        }
    }

    /**
     * A chat already in the model opens directly. Otherwise the id is kept as pending and the list
     * reloaded, so getFirstChatList opens it if the fresh list contains it.
     */
    fun showChatByID(chatId: String) {
        if (!mModel.isTeamChat()) {
            val chat: Chat? = mModel.getChatById(chatId)
            if (chat != null) {
                showChatFragment(chat)
            } else {
                mModel.chatIdToShow = chatId
                getFirstChatList()
            }
        }
    }
}
