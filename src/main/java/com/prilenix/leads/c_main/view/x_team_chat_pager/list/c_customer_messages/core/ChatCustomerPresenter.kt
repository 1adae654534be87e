/*
 * Drives the customer chat list screen by connecting view events to the model and applying
 * incoming chat updates to both the model's list and the view. `init` must run first: it restores
 * a pending chat id, sets up the view and the PubNub listeners, loads the list, and then
 * subscribes to clicks and search text. State shared between calls lives on the model:
 * `chatIdToShow` is opened and cleared after each load, and the `newChat`/`newChatId` pair is held
 * until both parts are present. Search text is debounced and posted as an `EventChatSearchModel`,
 * and `searchChat` filters or reloads on that model type. `onDestroy` disconnects the PubNub
 * channels and resets the global flag so the next instance attaches its history listeners again.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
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
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ChatCustomerPresenter(
    private val mView: ChatCustomerView,
    val mModel: ChatCustomerModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The pending chat id is read only after `super.init` has seen the bundle, and the bundle
        // is then cleared, so the same saved state is never applied a second time.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("SHOW_CHAT")) {
                mModel.chatIdToShow = savedInstanceState.getString("SHOW_CHAT")
            }
            savedInstanceState.clear()
        }
        mView.initView(mModel)
        // Every listener is set up before the first load, but the history channel listeners for
        // individual chats are attached later, inside `getFirstChatList`, once the chats exist.
        mModel.initPubNubHistory()
        mModel.initPubNubBroadcast()
        mModel.initBroadcastChatsChannelListeners()
        getFirstChatList()
        respondToItemClick()
        respondToClick()
        // The search subscription goes into the same composite as the other subscriptions so it
        // shares their lifetime.
        mDisposable.add(setSearchEventListener())
    }

    override fun onDestroy() {
        mModel.disconnectHistoryAndCleanup()
        mModel.disconnectBroadcastAndCleanup()
        // Setting this back to true lets the next presenter's first successful load attach the
        // history channel listeners again.
        BaseApplication.IS_NEED_SUBSCRIBE_CHAT_CUSTOMER = true
        super.onDestroy()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 115 with `RESULT_OK` is handled. The list reloads even when no new
        // chat id came back, and a returned id is opened once the reload finishes.
        if (requestCode == 115
            && resultCode == Activity.RESULT_OK
        ) {
            data?.let {
                if (it.hasExtra(ChatCreateScope.NEW_CHAT_ID)) {
                    mModel.chatIdToShow = data!!.getStringExtra(ChatCreateScope.NEW_CHAT_ID)
                }
            }
            //chats data updated , we need to update data and refresh lists
            getFirstChatList()
        }
    }

    //Show chat on item click
    private fun respondToItemClick() {
        // Each clicked chat opens through the model, and a stream error goes to `doError`.
        mDisposable.add(
            mView.onItemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        showChatFragment(it)
                    },
                    {
                        doError(it!!)
                    }
                ))
    }

    //Response to click actions
    private fun respondToClick() {
        // This subscriber has no error callback, and ids not listed in the `when` are ignored.
        mDisposable.add(
            mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {
                        R.id.iv_home -> {
                            mModel.onBackPressedActivity()
                        }
                        R.id.iv_clear_search -> {
                            closeSearch()
                        }
                        R.id.iv_actionShowSearch -> {
                            openSearch()
                        }

                        R.id.fab_recycler_action -> {
                            newChat()
                        }

                        AppScope.SWIPE_REFRESH_ID -> {
                            // The skeleton shown here is hidden only by the delayed subscriber at
                            // the end of `getFirstChatList`.
                            mView.showSkeleton()
                            getFirstChatList()
                        }
                    }
                }
        )

    }

    // Create new customer chat
    fun newChat() {
        // New chats can only be created from the customer list, not the team list.
        if (!mModel.isTeamChat()) {
            mModel.showCreateChat()
        }
    }

    //==================================getting chatList presenter section start===============================================
    //getting chatList
    private fun getFirstChatList() {
        // `flatMap` runs on the Android thread and fills the list, then re-emits the response.
        // After a delay of `AppScope.DURATION_1500` milliseconds, the final subscriber hides the
        // skeleton. The error path hides every indicator.
        mView.showProgress()
        mDisposable.add(
            mModel.getChatList()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    // When the body is null, the `run` branch shows an empty list and passes the
                    // response to `doError`. When the body exists but `data` is null, `also` still
                    // returns the body, so the list is left unchanged and no error is shown.
                    it?.body()?.also {
                        it.data?.let { data ->
                            mModel.createChats(data.getData())
                            // History listeners are attached at most once per presenter lifetime.
                            // The customer flag is set to false here and set back to true only in
                            // `onDestroy`, and attaching also needs the SalesPro flag to be true.
                            if (BaseApplication.IS_NEED_SUBSCRIBE_CHAT_SALESPRO && BaseApplication.IS_NEED_SUBSCRIBE_CHAT_CUSTOMER) {
                                BaseApplication.IS_NEED_SUBSCRIBE_CHAT_CUSTOMER = false
                                Timber.d("CHATS SUBSCRIBED CUSTOMER")
                                mModel.initHistoryChatChannelListeners()
                            }
                            mView.initList(mModel.getChats())
                            // A pending id is consumed on every load. If that chat is in the new
                            // list, its tab is selected and it opens. Either way the id is then
                            // cleared, so a missing chat is not retried.
                            if (!RawTextUtils.isEmpty(mModel.chatIdToShow)) {
                                val newChat = mModel.getChatById(mModel.chatIdToShow)
                                newChat?.let {
                                    mModel.setChatTab()
                                    showChatFragment(it)
                                }
                                mModel.chatIdToShow = null
                            }

                        }
                    } ?: run {
                        mView.initList(ArrayList())
                        doError(it!!)
                    }
                    mView.hideRefresh()
                    mView.hideProgress()
                    // The response is re-emitted only so the delayed subscriber can hide the
                    // skeleton.
                    Observable.just(it)
                }
                .delay(AppScope.DURATION_1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        mView.hideSkeleton()
                    },
                    {
                        mView.hideRefresh()
                        mView.hideProgress()
                        mView.hideSkeleton()
                        doError(it!!)
                    }
                ))
    }

    private fun showChatFragment(chat: Chat?) {
        mModel.showChatActivity(chat)
    }
    //==================================getting chatList presenter section end==================================================

    //==================================Updating chatList presenter section start===============================================
    //Update new message, badge and time
    fun updateChat(sendChatUpdateModel: EventSendChatUpdateModel) {
        // Wrapping the event in an `Observable` only posts the row refresh to the Android thread.
        // Errors are swallowed.
        mDisposable.add(
            Observable.just(sendChatUpdateModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.updateExistChat(it)
                }, {

                })
        )
    }

    //Update new message, badge and time
    fun updateChat(customerChatUpdateModel: EventHistoryChatUpdateModel) {
        // This does the same as the `EventSendChatUpdateModel` overload, but for history update
        // events.
        mDisposable.add(
            Observable.just(customerChatUpdateModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.updateExistChat(it)
                }, {
                })
        )
    }

    //set if activity chat list needs update
    fun getNeedUpdate(): Boolean {
        return mModel.needUpdate
    }

    fun setNeedUpdate(needUpdate: Boolean) {
        mModel.needUpdate = needUpdate
    }

    // update chat name
    fun updateChatName(newChatNameModel: EventNewChatNameModel) {
        // The chat is looked up by the id nested in the payload, renamed in place and its row
        // refreshed. Ids not in the loaded list are ignored.
        newChatNameModel?.let {chatModel->
            chatModel.chatListBaseModel?.let { baseModel->

                val chatSearchId = baseModel.data?.data?.id
                val chatSalesProExistName = mModel.getChatById(chatSearchId)
                if (chatSalesProExistName != null) {
                    chatSalesProExistName.name = baseModel.data?.data?.name
                    mView.updateExistChat(chatSalesProExistName)
                }
            }
        }
    }

    fun updateAllChat(response: EventNewChatModel) {
        mDisposable.add(
            Observable.just(response)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // `isChatExist` is always true here because `newChat` was just assigned, so
                    // whether any action is taken depends only on the id being non-empty.
                    if (response.chatListBaseModel != null) {
                        mModel.newChat = response
                        mModel.newChatId = response.chatListBaseModel.data?.data?.id
                        val isChatExist = mModel.newChat != null
                        val isIdChatExist = !RawTextUtils.isEmpty(mModel.newChatId)
                        Timber.e("1) isChatExist: $isChatExist ,  isIdChatExist: $isIdChatExist")

                        iniChatAction(isChatExist, isIdChatExist)

                    } else {
                        // A missing `chatListBaseModel` is reported through `doError`, and the
                        // stored pair is left unchanged.
                        doError(
                            SingletonContext.getString(com.prilenix.leads.R.string.error)
                                    + "response.chatListBaseModel == null"
                        )
                    }
                }, {

                })
        )
    }

    private fun subscribeChat(data: Chat) {
        val channels = ArrayList<String>()
        // `channelId!!` throws if the chat has no channel id. A single channel is wrapped in a
        // list because the model takes a list of channels.
        channels.add(data.channelId!!)
        mModel.subscribeChatListeners(channels)
    }

    fun updateAllChat(response: EventNewChatIdModel) {
        mDisposable.add(
            Observable.just(response)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // This id-only event acts only when an earlier `EventNewChatModel` is still
                    // stored in `newChat`. Otherwise it just records the id and waits.
                    mModel.newChatId = response.chatId
                    val isChatExist = mModel.newChat != null
                    val isIdChatExist = !RawTextUtils.isEmpty(mModel.newChatId)
                    Timber.e("2) isChatExist: $isChatExist ,  isIdChatExist: $isIdChatExist")
                    iniChatAction(isChatExist, isIdChatExist)
                }, {

                })
        )
    }

    private fun iniChatAction(isChatExist: Boolean, isIdChatExist: Boolean) {
        // Both the stored event and a non-empty id are required. Once the payload carries a chat,
        // both are cleared after handling, so each pair is applied once. A pair whose payload has
        // no chat stays stored.
        if (isChatExist && isIdChatExist) {
            val incomeNewChat = mModel.newChat?.chatListBaseModel?.data?.data //Its new chat or edit chat
            Timber.e("2 isChatExist 1")
            incomeNewChat?.let {
                // A chat no longer including the customer is removed and unsubscribed, even when
                // the action code says update or new.
                if (initChatUpdateState(it)) {
                    //CHAT IS RELATED TO CUSTOMER
                    //init chat state
                    Timber.e("2 isChatExist 2")
                    // 0 - update, 1 - new, 2 - delete
                    when (mModel.newChat?.chatAction) {
                        1 -> {
                            mModel.addChat(it)
                            subscribeChat(it)
                            mView.addNewListItem(it)
                            Timber.e("2 isChatExist 4")

                        }
                        0 -> {
                            // `indexOf` relies on `Chat` equality. When no element matches,
                            // neither the list nor the view changes, and codes other than 0, 1 and
                            // 2 do nothing.
                            val index = mModel.getChats().indexOf(it)
                            if (index != -1) {
                                mModel.getChats()[index] = it
                                mView.updateExistChat(it)
                            }
                            Timber.e("2 isChatExist 3")
                        }
                        2 -> {
                            mModel.removeChat(it)
                            unsubscribeChat(it)
                            mView.deleteChatItem(it)
                            Timber.e("2 isChatExist 5")
                        }
                    }

                } else {
                    //CHAT ISNT RELATED TO CUSTOMER
                    mModel.removeChat(it)
                    unsubscribeChat(it)
                    mView.deleteChatItem(it)
                    Timber.e("2 isChatExist 6")
                }
                Timber.e("2 isChatExist 7")
                mModel.newChatId = null
                mModel.newChat = null
            }
        }
    }

    private fun initChatUpdateState(chat: Chat): Boolean {
            // This returns true at the first participant whose id equals `crmCustomerID`. For
            // example, participants A and B with `crmCustomerID` B gives true, and null
            // participants give false.
            chat.participants?.let {
                it.forEach {chatParticipant->
                    if (chatParticipant.id == mModel.crmCustomerID) {
                        return true
                    }
                }
            }
        return false
    }

    //Update chat if members leave chat
    fun updateChatMembers(eventUpdateChatMembersModel: EventUpdateChatMembersModel) {
        // The model applies the member change and returns the affected chat, or null when nothing
        // needs doing.
        val chat: Chat? = mModel.updateMembersStatus(eventUpdateChatMembersModel)

        if (chat != null) {
            mModel.updateChat(chat)
            // When no members remain, the chat is unsubscribed and removed from the view only. It
            // stays in the model after `updateChat`.
            if (mModel.isExistMembers(chat)) {
                mView.updateExistChat(chat)
            } else {
                unsubscribeChat(chat)
                mView.deleteChatItem(chat)
            }
        }
    }

    private fun unsubscribeChat(chat: Chat) {

        val channels = ArrayList<String>()
        // This mirrors `subscribeChat`, and `channelId!!` throws if the chat has no channel id.
        channels.add(chat.channelId!!)
        mModel.unsubscribeChatListener(channels)
    }

    //==================================Updating chatList presenter section end===============================================

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    //==========================================SEARCH SECTION START=========================================================
    fun searchChat(queryModel: EventChatSearchModel) {
        if (!mModel.isTeamChat()) {
            // A non-empty query shows the model's filtered list without replacing the full list.
            // An empty query rebuilds everything through `getFirstChatList`.
            if (!RawTextUtils.isEmpty(queryModel.queryString)) {
                val tempList = mModel.showChat(queryModel.queryString!!)
                mView.initList(tempList)
            } else {
                getFirstChatList()
            }
        }
    }

    fun showChatByID(chatId: String?) {
        if (!mModel.isTeamChat()) {
            // If the chat is not loaded yet, the id is stored and the list reloads, so the chat
            // opens once it appears. If it is still missing after the reload, the id is dropped.
            val chat: Chat? = mModel.getChatById(chatId)
            if (chat != null) {
                showChatFragment(chat)
            } else {
                mModel.chatIdToShow = chatId
                getFirstChatList()
            }
        }
    }

    private fun setSearchEventListener(): Disposable {
        // `skip(1)` drops the current-text event that RxBinding emits on subscribe. `debounce`
        // posts only text left unchanged for `SEARCH_DELAY_1500` milliseconds, so fast typing
        // sends one query.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
            .skip(1)
            .debounce(AppScope.SEARCH_DELAY_1500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { searchViewQueryTextEvent: SearchViewQueryTextEvent ->
                val queryString: String = searchViewQueryTextEvent.queryText().toString()
                EventBus.getDefault().post(EventChatSearchModel(queryString))
            }
    }

    private fun openSearch() {
        val searchView = mView.searchView
        mView.showSearchView()
        // Turning off iconified mode expands the field, and requesting focus from touch lets
        // typing start straight away.
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    private fun closeSearch() {
        clearSearchView()
    }

    private fun clearSearchView() {
        val searchView = mView.searchView
        // Passing `false` keeps this from being a submit, but the text change still reaches the
        // debounced listener and is posted as an empty query.
        searchView.setQuery("", false)
        mView.hideSearchView()
        // The keyboard is hidden through the model after the view hides the search field.
        mModel.hideSearchKeyboard()
    }

    //==========================================SEARCH SECTION END=========================================================
}
