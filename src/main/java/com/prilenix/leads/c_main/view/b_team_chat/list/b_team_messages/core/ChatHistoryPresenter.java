/*
 * Drives the chat list screen: it copies start-up flags from the launch bundle into the model,
 * sets up the view, starts the model's history and broadcast channel listeners, loads the chat
 * list and subscribes to the view's click streams. Outside callers pass event-bus models into the
 * public update methods, which keep the model's chat list, the channel subscriptions and the
 * adapter rows in step. A broadcast new chat comes as two separate events, one carrying the chat
 * and one carrying its id; each is stored on the model, and the add, update or delete step runs
 * only once both have arrived. Every subscription is added to the CompositeDisposable handed to
 * the base class.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChatSearchModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatIdModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatNameModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListBaseModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListContentModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps typed references to the view and model for its own calls; the base class gets the same
 * objects together with the schedulers and the disposable container used by every stream below.
 */
public class ChatHistoryPresenter extends BasePresenter {

    private final ChatHistoryView mView;
    public final ChatHistoryModel mModel;

    public ChatHistoryPresenter(ChatHistoryView mView, ChatHistoryModel mModel, RxSchedulers rxSchedulers, CompositeDisposable mDisposable) {
        super(rxSchedulers, mDisposable, mView, mModel);
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        if (bundle != null) {
            if (bundle.containsKey("SHOW_CHAT")) {
                mModel.setChatIdToShow(bundle.getString("SHOW_CHAT"));
            }

            if (bundle.containsKey("CHAT_TEAM")) {
                mModel.setIsTeamChat(bundle.getBoolean("CHAT_TEAM"));
            }

            // Clearing the bundle means a later init with this same Bundle object finds neither
            // key, so the chat is not opened again and the team flag is not set twice.
            bundle.clear();
        }


        mView.initView(mModel);

        mModel.initPubNubHistory();
        mModel.initPubNubBroadcast();

        // init broadcast listeners for chats channels
        mModel.initBroadcastChatsChannelListeners();

        // The success callback of this load also registers the per-chat history listeners and
        // opens any chat id requested through SHOW_CHAT.
        getFirstChatList();

        respondToItemClick();
        respondToClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // @important disconnect chat listener
        mModel.disconnectHistoryAndCleanup();

        mModel.disconnectBroadcastAndCleanup();
    }

    /**
     * Description: response to item click action
     */
    @SuppressLint("RxLeakedSubscription")
    private void respondToItemClick() {
        // The adapter pushes the tapped Chat into the view's item subject. Results are observed on
        // the main thread because opening a chat starts UI work.
        mDisposable.add(mView.onItemClicks().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread()).subscribe(new Consumer<Chat>() {
                    @Override
                    public void accept(Chat chat) throws Exception {
                        showChatFragment(chat);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        doError(error);
                    }
                }));

    }

    /**
     * Description: response to click action
     */
    private void respondToClick() {
        // Two ids are handled. The view's onRefresh emits 10001 on pull-to-refresh, and the start
        // button emits btn_startChat. The switch ignores any other id.
        mDisposable.add(mView.onClicks().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread()).subscribe(viewId1 -> {
                    // The stream carries boxed Integer values, so the cast unboxes the id for the
                    // switch.
                    final int viewId = (int) viewId1;

                    switch (viewId) {
                        // refresh id sent by the view
                        case 10001:
                            getFirstChatList();
                            break;
                        case R.id.btn_startChat:
                            newChat();
                            break;
                    }

                }));
    }

    /**
     * Description: show select user to create chat
     */
    public void newChat() {
        // Chat creation is refused for team chats. The view also hides the start button in that
        // mode.
        if (!mModel.isTeamChat()) {
            /**
             * @note show chat create fragment
            */
            mModel.showCreateChat();
        }
    }

    /**
     * Description: get first list
     */
    @SuppressLint("RxLeakedSubscription")
    public void getFirstChatList() {
        // The progress bar shown here is hidden in both the response branch and the error branch
        // below.
        mView.showProgress();

        mDisposable.add(mModel.getChatList()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                /**
                 *@param Consumer.accept(Object) <b>onNext()</b>
                 *@param Consumer.accept(Throwable)<b>onError()</b>
                 */
                .subscribe(new Consumer<Response<ChatListBaseModel>>() {
                    @Override
                    public void accept(Response<ChatListBaseModel> response) throws Exception {
                        // Retrofit gives a null body for a non-successful response. That case
                        // shows the empty state and reports the response. A body whose data is
                        // null leaves the list as it was and only hides the indicators.
                        ChatListBaseModel body = response.body();
                        if (body != null) {
                            // get data
                            ChatListContentModel data = body.getData();
                            if (data != null) {
                                // create chat list
                                mModel.createChats(data.getData());
                                // init recycler view list
                                mView.initList(mModel.getChats());

                                // init pubnub channel  listeners
                                mModel.initHistoryChatChannelListeners();

                                /** ============ SHOW SELECTED CHAT ID ============  */
                                Timber.d("NEW CHAT____ ID: " + mModel.getChatIdToShow());
                                // A pending id from SHOW_CHAT can only be resolved once the list
                                // is loaded. The id is cleared even when no chat matches, so a
                                // later refresh never tries to open it again.
                                if (!RawTextUtils.isEmpty(mModel.getChatIdToShow())) {
                                    final Chat chat = mModel.getChatById(mModel.getChatIdToShow());
                                    if (chat != null) {
                                        // set chat tab
                                        mModel.setChatTab();
                                        // show current chat
                                        showChatFragment(chat);
                                    }
                                    // clear flag
                                    mModel.setChatIdToShow(null);
                                }
                            }

                        } else {
                            mView.initList(new ArrayList<Chat>());
                            doError(response);
                        }
                        // Both indicators are cleared whether or not a body came back, which ends
                        // the spinner and a running pull-to-refresh.
                        mView.hideRefresh();
                        mView.hideProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        mView.hideRefresh();
                        mView.hideProgress();

                        doError(error);
                    }
                }));
    }


    /**
     * Description: show chat fragment
     */
    private void showChatFragment(Chat chat) {
        // Every way of opening a chat (item click, pending id, showChatByID) goes through this
        // method into the model's showChatActivity.
        mModel.showChatActivity(chat);
    }

    /**
     * Description: update item chat
     */
    @SuppressLint("RxLeakedSubscription")
    public void updateChat(EventSendChatUpdateModel updateModel) {
        // Routes the event through the main-thread scheduler so the adapter update runs there. The
        // view finds the row by the channel of the sent message.
        mDisposable.add(Observable.just(updateModel)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<EventSendChatUpdateModel>() {
                    @Override
                    public void accept(EventSendChatUpdateModel eventRawObject) throws Exception {
                        // @note  find received message
                        mView.updateExistChat(eventRawObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {

                    }
                }));
    }

    /**
     * Description: update item chat
     */
    @SuppressLint("RxLeakedSubscription")
    public void updateChat(EventHistoryChatUpdateModel eventRawObject) {
        // Works like the sent-message overload, but this event already carries the channel id that
        // the view uses to find the row.
        mDisposable.add(Observable.just(eventRawObject)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<EventHistoryChatUpdateModel>() {
                    @Override
                    public void accept(EventHistoryChatUpdateModel eventRawObject) throws Exception {
                        // @note  find received message
                        mView.updateExistChat(eventRawObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {

                    }
                }));
    }

    /**
     * Description: set need update exist chat
     */
    public void setNeedUpdate(boolean needUpdate) {
        // Plain pass-through; the flag itself lives in the model.
        mModel.setNeedUpdate(needUpdate);
    }

    /**
     * Description: is need update exist chat
     */
    public boolean getNeedUpdate() {
        return mModel.getNeedUpdate();
    }

    /**
     * Description: New Chat name
     */
    public void updateChatName(EventNewChatNameModel eventRawObject) {
        // The event wraps the chat as getChatListBaseModel().getData().getData(). Only the name is
        // copied onto the existing instance, and ids not in the list are ignored.
        final Chat existedChat = mModel.getChatById(eventRawObject.getChatListBaseModel().getData().getData().getId());
        if (existedChat != null) {
            final String newChatName = eventRawObject.getChatListBaseModel().getData().getData().getName();
            existedChat.setName(newChatName);
            mView.updateExistChat(existedChat);
        }
    }

    /**
     * Description: Add New Chat from broadcast
     */
    @SuppressLint("RxLeakedSubscription")
    public void updateAllChat(EventNewChatModel eventRawObject) {
        // Stores the chat half of a broadcast. The action fires right away only if the id half is
        // already on the model; otherwise it waits for updateAllChat with an EventNewChatIdModel.
        mDisposable.add(Observable.just(eventRawObject)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<EventNewChatModel>() {
                    @Override
                    public void accept(EventNewChatModel eventModel) throws Exception {
                        // @note  find received message
                        mModel.setNewChat(eventRawObject);

                        boolean isChatExist = mModel.getNewChat() != null;
                        boolean isIdChatExist = !RawTextUtils.isEmpty(mModel.getNewChatId());

                        Timber.e("1) isChatExist: " + isChatExist + " ,  isIdChatExist: " + isIdChatExist);

                        iniChatAction(isChatExist, isIdChatExist);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {

                    }
                }));
    }

    /**
     * Description: subscribe to chat pub nub channel
     */
    private void subscribeChat(Chat chat) {
        // The model's subscribe call takes a list, so the single channel id is wrapped in one.
        final ArrayList<String> channelList = new ArrayList<>();

        channelList.add(chat.getChannelId());

        mModel.subscribeChatListeners(channelList);

    }

    /**
     * Description: Add New Chat from broadcast
     */
    @SuppressLint("RxLeakedSubscription")
    public void updateAllChat(EventNewChatIdModel eventRawObject) {
        // Stores the id half of a broadcast and fires the action if the chat half is already
        // stored.
        mDisposable.add(Observable.just(eventRawObject)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<EventNewChatIdModel>() {
                    @Override
                    public void accept(EventNewChatIdModel eventModel) throws Exception {
                        // @note  find received message
                        mModel.setNewChatId(eventRawObject.getChatId());

                        boolean isChatExist = mModel.getNewChat() != null;
                        boolean isIdChatExist = !RawTextUtils.isEmpty(mModel.getNewChatId());

                        Timber.e("2) isChatExist: " + isChatExist + " ,  isIdChatExist: " + isIdChatExist);

                        iniChatAction(isChatExist, isIdChatExist);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {

                    }
                }));
    }

    /**
     * Runs only when both halves are present. Example: the chat event arrives first, giving
     * isChatExist true and isIdChatExist false, so nothing happens. The id event then arrives,
     * both are true, and the action runs. An empty id string counts as absent.
     */
    private void iniChatAction(boolean isChatExist, boolean isIdChatExist) {
        if (isChatExist && isIdChatExist) {
            final Chat eventChatModel = mModel.getNewChat().getChatListBaseModel().getData().getData();

            // If the current user is no longer a participant, the chat is removed below whatever
            // action the event carries.
            boolean isExistCurrentMember = initChatUpdateState(eventChatModel);


            Timber.e("2 isChatExist 1");
            if (isExistCurrentMember) {
                Timber.e("2 isChatExist 2");

                // chat action: 0 - update, 1 - add, 2 - delete
                switch (mModel.getNewChat().getChatAction()) {
                    // The event chat replaces an entry only when indexOf finds one that is equal
                    // by Chat's equals. Otherwise the model list and the row stay unchanged.
                    case 0: {
                        final ArrayList<Chat> chats = mModel.getChats();

                        if (chats != null) {
                            final int chatIndex = chats.indexOf(eventChatModel);
                            if (chatIndex != -1) {
                                chats.set(chatIndex, eventChatModel);
                                mView.updateExistChat(eventChatModel);
                            }
                        }
                        Timber.e("2 isChatExist 3");
                        break;
                    }
                    // The new chat's channel is subscribed as well, so messages in it can update
                    // the row later.
                    case 1: {
                        mModel.addChat(eventChatModel);
                        subscribeChat(eventChatModel);
                        mView.addNewListItem(eventChatModel);
                        Timber.e("2 isChatExist 4");
                        break;
                    }
                    // The reverse of the add case: the chat is dropped from the model, its channel
                    // is unsubscribed and its row is removed.
                    case 2: {
                        mModel.removeChat(eventChatModel);
                        unsubscribeChat(eventChatModel);
                        mView.deleteChatItem(eventChatModel);
                        Timber.e("2 isChatExist 5");
                        break;
                    }
                }
            }else{
                // = false -> remove from active chat list
                mModel.removeChat(eventChatModel);
                unsubscribeChat(eventChatModel);
                mView.deleteChatItem(eventChatModel);
                Timber.e("2 isChatExist 6");
            }

            Timber.e("2 isChatExist 7");
            // Both halves are cleared after any outcome, including an action value no case
            // matches, so the next broadcast pair starts fresh.
            mModel.setNewChatId(null);
            mModel.setNewChat(null);
        }
    }


    /**
     * Description: is existed current user as a Chat member
     */
    private boolean initChatUpdateState(Chat chat) {
        // A linear scan that compares each participant id with the model's customer id. An empty
        // participant list returns false, which removes the chat.
        boolean isExistCurrentMember = false;
        // check exist current user
        for (ChatMember member : chat.getParticipants()) {
            if (member.getId().equals(mModel.getCrmCustomerID())) {
                isExistCurrentMember = true;
                break;
            }
        }
        return isExistCurrentMember;
    }

    /**
     * Description: Update members
     */
    public void updateChatMembers(EventUpdateChatMembersModel eventRawObject) {

        // update member status into the Chat object
        Chat chat = mModel.updateMembersStatus(eventRawObject);
        // A null result from updateMembersStatus means there is nothing to apply.
        if (chat != null) {
            // @note update member list
            mModel.updateChat(chat);
            // @note checked members status
            final boolean isAllJoined = mModel.isExistMembers(chat);

            // If isExistMembers is true, the row is refreshed. If it is false, the channel is
            // unsubscribed and the row is removed from the adapter.
            if (isAllJoined) {
                // @note update chat view item list
                mView.updateExistChat(chat);
            } else {
                // @note turn OFF subscribe chat members listener
                unsubscribeChat(chat);

                //@note remove item view list
                mView.deleteChatItem(chat);
            }
        }
    }

    /**
     * Description: unsubscribe from chat pub nub channel
     */
    private void unsubscribeChat(Chat chat) {
        // Mirrors subscribeChat: the single channel is wrapped in a list for the model's
        // unsubscribe call.
        final ArrayList<String> channelList = new ArrayList<>();

        channelList.add(chat.getChannelId());

        mModel.unsubscribeChatListener(channelList);
    }


    /**
     * Description: scroll list to top
     */
    public void scrollOnResume() {
        if (mView != null) {
            mView.scrollOnResume();
        }
    }

    /**
     * Description: set share content url
     */
    public void setShareContentURL(String shareContentURL) {
        mModel.setShareContentURL(shareContentURL);
    }

    /**
     * Description: Searching chat
     */
    public void searchChat(EventChatSearchModel event) {
        // Search is ignored for team chats. A non-empty query replaces the adapter data with the
        // model's filtered list, where an empty result shows the empty state. An empty query
        // reloads the full list from the server.
        if (!mModel.isTeamChat()) {
            if (!RawTextUtils.isEmpty(event.getQueryString())) {
                ArrayList<Chat> chatListSearch = mModel.showChat(event.getQueryString());
                mView.initList(chatListSearch);
            } else {
                getFirstChatList();
            }
        }
    }

    /**
     * Description: show chat by ID
     */
    public void showChatByID(String chatId) {
        // Looks the id up in the model's loaded chats and opens the result; team chats are
        // ignored.
        if (!mModel.isTeamChat()) {
            final Chat chat = mModel.getChatById(chatId);
            showChatFragment(chat);
        }
    }

}
