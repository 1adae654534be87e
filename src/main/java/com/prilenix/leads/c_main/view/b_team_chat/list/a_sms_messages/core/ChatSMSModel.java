/*
 * Holds the chat list state and the data calls behind the SMS chat screen. Each network method
 * reads the stored token and account email and returns the API observable as is, leaving
 * subscription and threading to the presenter. Loaded chats are kept in one list, which the
 * lookups search and updateChat edits in place. A pending phone, set from the screen's arguments,
 * marks a chat to open once the list arrives. Error, navigation and keyboard actions are passed
 * back to the owning fragment.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChangeChatTabAction;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.IncomingContact;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.SortFieldsItem;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioRequestBody;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;

import kom.raw.keyboard_events.util.KeyUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ChatSMSModel extends BaseModel {
    private final ChatSMSFragment mContext;
    private final Api mApi;

    private ArrayList<TwilioChat> mTwilioChats;
    private String mNotificationSMSPhone;

    public ChatSMSModel(ChatSMSFragment context, Api api, RxSharedPreferences preferences) {
        // The fragment's host activity must be attached and must be an RxAppCompatActivity, or the
        // cast fails. The fragment builds this during onCreate, after attach.
        super((RxAppCompatActivity) context.getActivity(), preferences);
        mContext = context;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable error) {
        mContext.showErrorDialog(error);
    }

    @Override
    public void showErrorDialog(Throwable error, int requestValue) {
        mContext.showErrorDialog(error, requestValue);
    }

    @Override
    public void showErrorMessage(String message) {
        mContext.showErrorMessage(message);
    }

    public void hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext.getActivity());
    }

    public Observable<Response<IncomingContact>> markAsRead(String phone) {
        String email = getAccountEmailTimestampPreference();
        String token = getTokenAccountSavedPreference();
        return mApi.markAsRead(token, email, phone);
    }

    public Observable<Response<ArrayList<TwilioChat>>> getChatList() {
        String email = getAccountEmailTimestampPreference();
        String token = getTokenAccountSavedPreference();
        // One request fetches up to 1000 chats from offset 0, sorted on the unread count field
        // with its flag set to false.
        int take = 1000;
        int skip = 0;
        ArrayList<SortFieldsItem> sortFields = new ArrayList<>();
        sortFields.add(new SortFieldsItem(false, "CountUnreadSms"));
        TwilioRequestBody requestBody = new TwilioRequestBody("", sortFields);
        return mApi.getTwilioChats(token, email, take, skip, requestBody);
    }

    public ObservableSource<Response<ArrayList<TwilioMessage>>> getTwilioChatMessages(TwilioChat chat) {
        String email = getAccountEmailTimestampPreference();
        String token = getTokenAccountSavedPreference();
        return mApi.getTwilioChatMessages(token, email, chat.getTargetPhoneNumber());
    }

    public void showChat(TwilioChat twilioChat) {
        mContext.showChatActivity(twilioChat);
    }

    public void setSMSPhoneToShow(String phone) {
        mNotificationSMSPhone = phone;
    }

    public String getNotificationSMSChat() {
        return mNotificationSMSPhone;
    }

    /**
     * Clears the updated flag on each chat, then keeps the given list itself rather than a copy. A
     * null list throws in the loop.
     */
    public void setChats(ArrayList<TwilioChat> twilioChats) {
        for (TwilioChat twilioChat : twilioChats) {
            twilioChat.setIsUpdated(false);
        }
        mTwilioChats = twilioChats;
    }

    public ArrayList<TwilioChat> getChats() {
        return mTwilioChats;
    }

    /**
     * Linear scan with no early exit, so with duplicate IDs the last match is returned. Returns
     * null when nothing matches or before any list is loaded.
     */
    public TwilioChat getChatById(String chatID) {
        TwilioChat twilioChatRes = null;
        ArrayList<TwilioChat> data = getChats();
        if (data != null) {
            for (TwilioChat twilioChat : data) {
                if (twilioChat.getChatID().equals(chatID)) {
                    twilioChatRes = twilioChat;
                }
            }
        }
        return twilioChatRes;
    }

    /**
     * Same scan as getChatById, but matching on the target phone number.
     */
    public TwilioChat getChatByPhoneNumber(String targetPhoneNumber) {
        TwilioChat twilioChatRes = null;
        ArrayList<TwilioChat> data = getChats();
        if (data != null) {
            for (TwilioChat twilioChat : data) {
                if (twilioChat.getTargetPhoneNumber().equals(targetPhoneNumber)) {
                    twilioChatRes = twilioChat;
                }
            }
        }
        return twilioChatRes;
    }

    public boolean isExistUnreadMessages(TwilioChat twilioChat) {
        return twilioChat.getIncomingContact().isExistUnreadMessages();
    }

    /**
     * Finds the chat whose target number equals the message's To number and puts the message at
     * index 0 of its message list. Example: with chats for A and B, a message to B is prepended to
     * B's messages and B is returned. A message to C returns null.
     */
    public TwilioChat updateChat(TwilioMessage message) {
        TwilioChat twilioChatRes = null;
        TwilioChat twilioChat = getChatByPhoneNumber(message.getTo());
        if (twilioChat != null) {
            ArrayList<TwilioMessage> messages = twilioChat.getMessages();
            messages.add(0, message);
            twilioChat.setMessages(messages);
            // The chat was taken from this list, so indexOf normally finds it and set writes it
            // back in its own place.
            int position = mTwilioChats.indexOf(twilioChat);
            if (position != -1) {
                mTwilioChats.set(position, twilioChat);
            }
            twilioChatRes = twilioChat;
        }
        return twilioChatRes;
    }

    public void setChatTab() {
        // Posts a tab change with the value 2 on the default bus, for whichever subscriber handles
        // tab switching.
        EventBus.getDefault().post(new EventChangeChatTabAction(2));
    }
}
