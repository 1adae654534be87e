/*
 * Holds the chat list state behind the history screen. createChats splits a server list into team
 * and message chats, and the mIsTeam flag picks which list the lookups and edits work on. It also
 * carries a pending share URL that is used once on the next chat open, plus the chat id to show
 * and needUpdate flags set by the presenter. Errors, navigation and keyboard hiding are passed
 * back to the owning fragment.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChangeChatTabAction;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel;
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel;
import com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast.BroadcastChatMemberModel;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListBaseModel;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.keyboard_events.util.KeyUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ChatHistoryModel extends BaseChatCoordinatorModel {

    private final ChatHistoryFragment mContext;
    private final Api mApi;

    private EventNewChatModel mNewChat;
    private String mNewChatId;
    private String mChatIdToShow;

    private boolean mNeedUpdate;

    private String mShareContentURL;

    public ChatHistoryModel(ChatHistoryFragment context, Api api, RxSharedPreferences sharedPreferences) {
        // The fragment must already be attached to an RxAppCompatActivity. Otherwise the cast
        // throws, or null reaches the base constructor.
        super((RxAppCompatActivity) context.getActivity(), sharedPreferences);
        mContext = context;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable error) {
        mContext.showErrorDialog(error);
    }

    @Override
    public void showErrorDialog(Throwable error, int action) {
        mContext.showErrorDialog(error, action);
    }


    @Override
    public void showErrorMessage(String text) {
        mContext.showErrorMessage(text);
    }


    public void hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext.getActivity());
    }

    public Observable<Response<ChatListBaseModel>> getChatList() {
        // The request is authenticated with the account token read from saved preferences by the
        // base class.
        return mApi.getChatList(getTokenAccountSavedPreference());
    }

    /**
     * Case-insensitive substring match on first name, last name or nickname. The first hit returns
     * true, so "ann" matches a first name "Joanna". An empty name matches any participant, because
     * contains("") is true.
     */
    private boolean isSearchedExist(ArrayList<ChatMember> participants, String name) {
        for (ChatMember participant : participants) {
            if (participant.getFirstName().toLowerCase().contains(name.toLowerCase()) ||
                    participant.getLastName().toLowerCase().contains(name.toLowerCase()) ||
                    participant.getNickname().toLowerCase().contains(name.toLowerCase())) {

                return true;
            }
        }
        return false;
    }

    public void setNeedUpdate(boolean needUpdate) {
        mNeedUpdate = needUpdate;
    }

    public boolean getNeedUpdate() {
        return mNeedUpdate;
    }

    public void setNewChat(EventNewChatModel mNewChatModel) {
        mNewChat = mNewChatModel;
    }

    public EventNewChatModel getNewChat() {
        return mNewChat;
    }

    public void setNewChatId(String mNewChatId) {
        this.mNewChatId = mNewChatId;
    }


    public void setChatIdToShow(String mChatIdToShow) {
        this.mChatIdToShow = mChatIdToShow;
    }

    public String getChatIdToShow() {
        return mChatIdToShow;
    }

    public String getNewChatId() {
        return mNewChatId;
    }

    /**
     * Looks the chat up in the active list only and returns null if it is absent. Each participant
     * whose id equals an updated member's id takes that member's status, and the Chat objects
     * already in the list are changed in place. If one id appears twice in the updates, the later
     * entry wins.
     */
    public Chat updateMembersStatus(EventUpdateChatMembersModel member) {
        Chat newChat = getChatById(member.getChatId());
        if (newChat != null) {
            ArrayList<ChatMember> members = newChat.getParticipants();
            ArrayList<BroadcastChatMemberModel> updatesMember = member.getUpdatedChatMembers();

            for (int i = 0; i < members.size(); i++) {
                ChatMember oldMember = members.get(i);
                for (int j = 0; j < updatesMember.size(); j++) {
                    BroadcastChatMemberModel needUpdateMember = updatesMember.get(j);

                    if (oldMember.getId().equals(needUpdateMember.get_id())) {
                        oldMember.setStatus(needUpdateMember.getStatus());
                    }
                }
            }
        }

        return newChat;

    }

    public boolean isExistMembers(Chat chat) {
        for (ChatMember member : chat.getParticipants()) {
            // True as soon as any participant has the exact status "JOINED". An empty participant
            // list gives false.
            if (member.getStatus().equals("JOINED")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The share URL is used once. It is cleared right after it is passed on, so the next open
     * falls back to the plain overload.
     */
    public void showChatActivity(Chat chatGroups) {
        if (RawTextUtils.isEmpty(mShareContentURL)) {
            mContext.showChatActivity(chatGroups, isTeamChat());
        } else {
            mContext.showChatActivity(chatGroups, mShareContentURL, isTeamChat());
            setShareContentURL(null);
        }
    }

    public void showHistorySort() {
        mContext.showHistorySort();
    }

    public void showCreateChat() {
        mContext.showCreateChat();
    }

    public void setShareContentURL(String url) {
        mShareContentURL = url;
    }

    public boolean isTeamChat() {
        return mIsTeam;
    }

    public void setIsTeamChat(boolean isTeam) {
        mIsTeam = isTeam;
    }

    public ArrayList<Chat> getChats() {

        // Every lookup and edit below, except showChat, works on whichever list this returns.
        return mIsTeam ? mTeamChats : mMessagesChats;
    }

    /**
     * Both lists are cleared and rebuilt from the list. Only the exact type "TEAM" goes to team
     * chats, so a null or lowercase type lands in message chats.
     */
    public void createChats(ArrayList<Chat> list) {
        mTeamChats.clear();
        mMessagesChats.clear();

        for (Chat chat : list) {
            if ("TEAM".equals(chat.getType())) {
                mTeamChats.add(chat);
            } else {
                mMessagesChats.add(chat);
            }
        }
    }

    /**
     * The loop has no break, so with duplicate ids the last match is returned. If nothing matches,
     * or the list is null, the result is null.
     */
    public Chat getChatById(String chatId) {
        ArrayList<Chat> chats = getChats();
        Chat newChat = null;
        if (chats != null) {
            for (Chat chat : chats) {
                if (chat.getId().equals(chatId)) {
                    newChat = chat;
                }
            }
        }

        return newChat;
    }

    public void addChat(Chat mChat) {
        if (mIsTeam) {
            mTeamChats.add(mChat);
        } else {
            mMessagesChats.add(mChat);
        }

    }

    public void removeChat(Chat mChat) {
        if (mIsTeam) {
            mTeamChats.remove(mChat);
        } else {
            mMessagesChats.remove(mChat);
        }
    }


    /**
     * The chat is written back at the first index equal to it, and only in the active list. A chat
     * that is not there is ignored rather than added.
     */
    public void updateChat(Chat mChat) {
        if (mIsTeam) {
            if (mTeamChats.contains(mChat)) {
                int pos = mTeamChats.indexOf(mChat);
                if (pos != -1)
                    mTeamChats.set(pos, mChat);
            }
        } else {
            if (mMessagesChats.contains(mChat)) {
                int pos = mMessagesChats.indexOf(mChat);
                if (pos != -1)
                    mMessagesChats.set(pos, mChat);
            }
        }
    }

    /**
     * Filters message chats only, whatever the team flag. A chat matches if its name or any
     * participant name contains the text, ignoring case.
     */
    public ArrayList<Chat> showChat(String name) {
        ArrayList<Chat> searchedChat = new ArrayList<>();
        if (mMessagesChats != null)
            for (Chat mChat : mMessagesChats) {
                if (mChat.getName().toLowerCase().contains(name.toLowerCase()) || isSearchedExist(mChat.getParticipants(), name))
                    searchedChat.add(mChat);
            }
        return searchedChat;
    }

    public void setChatTab() {
        // Tab index 0 is posted for team chats and 1 otherwise.
        if (isTeamChat()) {
            EventBus.getDefault().post(new EventChangeChatTabAction(0));
        } else {
            EventBus.getDefault().post(new EventChangeChatTabAction(1));
        }
    }
}
