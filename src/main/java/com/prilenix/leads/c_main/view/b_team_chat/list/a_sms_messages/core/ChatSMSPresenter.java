/*
 * Drives the SMS chat list. init stores any phone to open, prepares the view, loads the chats, and
 * subscribes to the view's item clicks, control clicks and update requests. Every subscription
 * goes into the shared CompositeDisposable, and results are observed on the Android main thread
 * before they touch the view or model. Chats flow from the API through the model into the view.
 * Single chats are later refreshed with their messages and marked updated, and incoming messages
 * pushed by the fragment are prepended through the model. Most streams send errors to doError.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core;

import android.os.Bundle;

import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

import timber.log.Timber;

public class ChatSMSPresenter extends BasePresenter {
    private final ChatSMSView mView;
    public final ChatSMSModel mModel;

    public ChatSMSPresenter(ChatSMSView view, ChatSMSModel model, RxSchedulers rxSchedulers,
                            CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle data) {
        // The base class sees the full bundle before it is cleared below.
        super.init(data);
        if (data != null) {
            // Read under the same key the fragment writes. Clearing the bundle afterwards consumes
            // it, so calling init again with that bundle does not reopen the chat.
            if (data.containsKey("SHOW_CHAT_SMS")) {
                String notificationSMSPhoneToShow = data.getString("SHOW_CHAT_SMS");
                mModel.setSMSPhoneToShow(notificationSMSPhoneToShow);
            }
            data.clear();
        }
        // The view must be initialised before the first load, because the load's callbacks call
        // initList and the progress methods on it.
        mView.initView(mModel);
        getFirstChatList();
        respondToItemClick();
        respondToClick();
        getUpdatedChatData();
    }

    /**
     * Each clicked chat is marked read and opened; see showChat.
     */
    private void respondToItemClick() {
        mDisposable.add(
                mView
                        .onItemClicks()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                new Consumer<TwilioChat>() {
                                    @Override
                                    public void accept(TwilioChat twilioChat) throws Exception {
                                        showChat(twilioChat);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) throws Exception {
                                        doError(error);
                                    }
                                }
                        )
        );
    }

    private void respondToClick() {
        mDisposable.add(
                mView
                        .onClicks()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                requestCode -> {
                                    // Only request code 10001 triggers a reload. Other codes from
                                    // the view are ignored.
                                    if (requestCode == 10001) {
                                        getFirstChatList();
                                    }
                                }
                        )
        );
    }

    /**
     * For each chat the view asks to refresh, its messages are fetched and stored on it before the
     * view redraws it. flatMap lets these fetches overlap, so results can arrive in a different
     * order than the requests.
     */
    private void getUpdatedChatData() {
        mDisposable.add(
                mView
                        .onUpdateChatListener()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap(
                                new Function<TwilioChat, ObservableSource<TwilioChat>>() {
                                    @Override
                                    public ObservableSource<TwilioChat> apply(TwilioChat twilioChat) throws Exception {
                                        // combineLatest with a one-item Observable.just emits once
                                        // per response, pairing the fetched messages with the same
                                        // chat object. A null body leaves the chat's old messages
                                        // in place.
                                        return Observable.combineLatest(
                                                mModel.getTwilioChatMessages(twilioChat),
                                                Observable.just(twilioChat),
                                                new BiFunction<Response<ArrayList<TwilioMessage>>, TwilioChat, TwilioChat>() {
                                                    @Override
                                                    public TwilioChat apply(Response<ArrayList<TwilioMessage>> response,
                                                                            TwilioChat twilioChat) throws Exception {
                                                        ArrayList<TwilioMessage> data = response.body();
                                                        if (data != null) {
                                                            twilioChat.setMessages(data);
                                                        }
                                                        return twilioChat;
                                                    }
                                                }
                                        ).observeOn(mRxSchedulers.androidThread()).onErrorResumeNext(
                                                new Function<Throwable, ObservableSource<TwilioChat>>() {
                                                    @Override
                                                    public ObservableSource<TwilioChat> apply(Throwable error) throws Exception {
                                                        // Reporting the error and returning an empty stream
                                                        // keeps one failed fetch from ending the outer
                                                        // stream, which serves every later update.
                                                        doError(error);
                                                        return Observable.empty();
                                                    }
                                                }
                                        );
                                    }
                                }
                        )
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                new Consumer<TwilioChat>() {
                                    @Override
                                    public void accept(TwilioChat twilioChat) throws Exception {
                                        // Marks the chat as updated. setChats does the reverse,
                                        // clearing the flag on every freshly loaded chat.
                                        twilioChat.setIsUpdated(true);
                                        Timber.d("UPDATE CHAT: " + "========= 2" + twilioChat.getTargetPhoneNumber());
                                        mView.updateChat(twilioChat);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) throws Exception {
                                        doError(error);
                                    }
                                }
                        )
        );
    }

    /**
     * The mark-as-read request runs on its own and only a failure is reported. The chat screen
     * opens at once, without waiting for it.
     */
    private void showChat(TwilioChat twilioChat) {
        String phone = twilioChat.getTargetPhoneNumber();
        mDisposable.add(mModel.markAsRead(phone).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                .subscribe(response -> { }, error -> doError(error)));
        mModel.showChat(twilioChat);
    }

    public void getFirstChatList() {
        // Progress is shown first and hidden again on every outcome: a body, a null body or an
        // error.
        mView.showProgress();
        mDisposable.add(
                mModel
                        .getChatList()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                new Consumer<Response<ArrayList<TwilioChat>>>() {
                                    @Override
                                    public void accept(Response<ArrayList<TwilioChat>> response) throws Exception {
                                        ArrayList<TwilioChat> data = response.body();
                                        if (data != null) {
                                            mModel.setChats(data);
                                            mView.initList(mModel.getChats());
                                            // A pending phone from the arguments is looked up
                                            // through getChatById. If a chat is found, the tab is
                                            // switched and the chat opened. Either way the pending
                                            // value is then cleared, so it is tried only on this
                                            // load.
                                            if (!RawTextUtils.isEmpty(mModel.getNotificationSMSChat())) {
                                                TwilioChat twilioChat = mModel.getChatById(mModel.getNotificationSMSChat());
                                                if (twilioChat != null) {
                                                    mModel.setChatTab();
                                                    showChat(twilioChat);
                                                }
                                                mModel.setSMSPhoneToShow(null);
                                            }
                                        } else {
                                            // A response without a body shows an empty list and is
                                            // passed to doError.
                                            mView.initList(new ArrayList<>());
                                            doError(response);
                                        }
                                        mView.hideRefresh();
                                        mView.hideProgress();
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) throws Exception {
                                        mView.hideRefresh();
                                        mView.hideProgress();
                                        doError(error);
                                    }
                                }
                        )
        );
    }

    /**
     * Delegates the resume scroll to the view.
     */
    public void scrollOnResume() {
        if (mView != null) {
            mView.scrollOnResume();
        }
    }

    public void updateMessageList(TwilioMessage message) {
        // Called from the fragment's bus subscriber. The model prepends the message to the chat
        // whose target number equals the message's To number. If no loaded chat has that number,
        // an error naming the number is reported.
        TwilioChat twilioChat = mModel.updateChat(message);
        if (twilioChat != null) {
            mView.updateChat(twilioChat);
        } else {
            doError("We can't find SMS chat with phone number: " + message.getTo());
        }
    }
}
