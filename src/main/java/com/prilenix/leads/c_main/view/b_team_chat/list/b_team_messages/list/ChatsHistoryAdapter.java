/*
 * Shows the user's chats in a RecyclerView, ordered by last update and filtered by the saved
 * chat-type preference. setData filters the incoming chats into mItems and asks the model for each
 * one's last message, passing this adapter along. Chats enter the displayed list mSortedItems only
 * through doSortByDate, the ItemSortTimeListener callback, or addNewChat. There they are inserted,
 * moved, replaced or removed with matching notify calls. deleteChat and doSortByDate share a
 * one-shot skip mark, and row taps are emitted on the PublishSubject given to the constructor.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.list;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;
import com.prilenix.leads.c_main.view.b_team_chat.list.ScrollListener;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;

public class ChatsHistoryAdapter extends BaseLoadMoreAdapter implements ItemSortTimeListener {

    private final PublishSubject<Chat> mItemClicks;
    private final ScrollListener mListener;
    /**
     * Skip mark set by deleteChat and consumed by the next doSortByDate call for an equal chat.
     */
    private Chat mChatForModfy;
    /**
     * Rows actually displayed; binding, item count and every notify position refer to this list.
     */
    private List<Chat> mSortedItems;
    /**
     * Filtered input of the last setData call, read only to request each chat's last message.
     */
    private List<Chat> mItems;
    private final ChatHistoryModel mModel;

    public ChatsHistoryAdapter(ScrollListener scrollListener, PublishSubject<Chat> chatClicks, ChatHistoryModel model) {
        mListener = scrollListener;
        mItemClicks = chatClicks;
        mModel = model;
        mSortedItems = new ArrayList<>();
        mItems = new ArrayList<>();
    }

    /**
     * Existing rows are removed with a notification first, so after this call rows reappear only
     * as they are added through doSortByDate.
     */
    public void setData(ArrayList<Chat> data) {
        clearData();

        if (mItems != null) {
            mItems.clear();
        }
        // mItems becomes a fresh list from initSortOrder, so clearing the previous one never
        // touches the caller's data.
        mItems = initSortOrder(data);

        if (mSortedItems != null) {
            mSortedItems.clear();
        }

        getCurrentChatData();
    }

    private void getCurrentChatData() {
        for (Chat chat : mItems) {
            mModel.getHistoryLastMessageOnStatusChannel(ChatsHistoryAdapter.this, chat, chat.getChannelId());
        }
    }

    /**
     * Preference 0 keeps every chat, 1 keeps TEAM, 2 keeps GROUP and 3 keeps INDIVIDUAL,
     * preserving input order; any other value yields an empty list because the switch has no
     * default. Example: preference 2 over types TEAM, GROUP, GROUP returns the two GROUP chats.
     * Each chat's type must be non-null.
     */
    private ArrayList<Chat> initSortOrder(ArrayList<Chat> data) {
        int sortFilter = mModel.getChatSortFilterSavedPreference();

        ArrayList<Chat> resultData = new ArrayList<>();
        if (sortFilter != 0) {
            for (Chat chat : data) {
                switch (sortFilter) {
                    case 1: {
                        if (chat.getType().equals("TEAM")) {
                            resultData.add(chat);
                        }
                    }
                    break;
                    case 2: {
                        if (chat.getType().equals("GROUP")) {
                            resultData.add(chat);
                        }
                    }
                    break;
                    case 3: {
                        if (chat.getType().equals("INDIVIDUAL")) {
                            resultData.add(chat);
                        }
                    }
                    break;
                }
            }
        } else {
            resultData.addAll(data);
        }
        return resultData;
    }

    /**
     * Uses the same 1–3 type mapping as initSortOrder, but every other value, including 0, accepts
     * the chat.
     */
    private boolean isSortEquals(Chat item) {
        int sortFilter = mModel.getChatSortFilterSavedPreference();
        boolean matches = true;
        switch (sortFilter) {
            case 1: {
                if (!item.getType().equals("TEAM")) {
                    matches = false;
                }
            }
            break;
            case 2: {
                if (!item.getType().equals("GROUP")) {
                    matches = false;
                }
            }
            break;
            case 3: {
                if (!item.getType().equals("INDIVIDUAL")) {
                    matches = false;
                }
            }
            break;
        }
        return matches;
    }

    /**
     * Places one chat in mSortedItems. A chat already shown is removed, moved to the top or
     * replaced in place. A new one is inserted by descending last update, and only if the current
     * user has joined.
     */
    @Override
    public void doSortByDate(Chat item) {

        if (!isSortEquals(item)) {
            return;
        }

        // deleteChat marks a chat so that the next call for an equal chat is dropped, and the
        // mark is cleared. Only one call is skipped per mark.
        if (mChatForModfy != null && mChatForModfy.equals(item)) {
            mChatForModfy = null;
            return;
        }

        int lastId;
        if (mSortedItems.contains(item)) {
            lastId = mSortedItems.indexOf(item);
            // A displayed chat the current user is no longer JOINED in is dropped from the list.
            if (!isNeedUpdate(item)) {
                mSortedItems.remove(lastId);
                notifyItemRemoved(lastId);
                mListener.scrollToTop();
                return;
            }
            // Without a new message and not already first, the chat moves to the top and is
            // rebound there. Otherwise, with a new message or already at index 0, the row is
            // replaced and rebound where it is.
            if (!item.isExistNewMessage() && lastId > 0) {
                mSortedItems.remove(lastId);
                mSortedItems.add(0, item);
                notifyItemMoved(lastId, 0);
                notifyItemChanged(0);
                mListener.scrollToTop();
            } else {
                mSortedItems.set(lastId, item); //replace
                notifyItemChanged(lastId);
                mListener.scrollToPosition(lastId);
            }
        } else {
           // A chat the current user has not joined is not inserted, though the list still scrolls
           // to the top below.
           if (isNeedUpdate(item)){
                if (mSortedItems.size() != 0) {
                    // insert before the first chat with an older last update, otherwise append
                    lastId = 0;
                    // Trace with last updates 50, 40, 30. Inserting 35 fails at index 0, then the
                    // inner loop checks index 1 and index 2, where 30 < 35, giving 50, 40, 35, 30.
                    // Inserting 10 exhausts both loops and appends. Inserting 60 goes to index 0.
                    // An equal value, such as 30, lands after the existing 30.
                    loop:
                    while (lastId < mSortedItems.size()) {
                        Chat d1 = mSortedItems.get(lastId);
                        long data1 = d1.getLastUpdate();
                        long data2 = item.getLastUpdate();
                        if (data1 < item.getLastUpdate()) {
                            mSortedItems.add(lastId, item);
                            notifyItemInserted(lastId);
                            break;
                        } else if (lastId >= mSortedItems.size() - 1) {
                            mSortedItems.add(item);
                            notifyItemInserted(mSortedItems.size() - 1);
                            break;
                        }
                        do {
                            if (mSortedItems.get(++lastId).getLastUpdate() < data2) {
                                mSortedItems.add(lastId, item);
                                notifyItemInserted(lastId);
                                break loop;
                            }
                        } while (lastId < mSortedItems.size() - 1);
                    }
                } else {
                    mSortedItems.add(item);
                    notifyItemInserted(0);
                }
            }
            mListener.scrollToTop();
        }
    }

    /**
     * True only when a participant with the model's customer ID has status JOINED; an empty
     * participant list gives false. The participant list must not be null.
     */
    private boolean isNeedUpdate(Chat item) {

        boolean needsToBeDisplayed = false;
        for (ChatMember m : item.getParticipants()) {
            if (m.getId().equals(mModel.getCrmCustomerID())) {
                if (m.getStatus().equals("JOINED")) {
                    needsToBeDisplayed = true;
                }
            }
        }

        return needsToBeDisplayed;
    }

    /**
     * Only the first displayed chat with this channel ID is refreshed; an unknown ID does nothing.
     */
    public void updateByChannelId(String chatChannelId){
        int position = findChatByChannelId(chatChannelId);
        if (position != -1){
            Chat data = mSortedItems.get(position);
            mModel.getHistoryLastMessageOnStatusChannel(ChatsHistoryAdapter.this, data, data.getChannelId());
        }
    }

    /**
     * The chat goes to the top at once, without a membership check. If the model answers through
     * doSortByDate, the chat is already present and takes the remove, move or replace path there.
     */
    public void addNewChat(Chat resultChat) {
        if (!isSortEquals(resultChat)) {
            return;
        }
        mSortedItems.add(0, resultChat);
        notifyItemInserted(0);
        mModel.getHistoryLastMessageOnStatusChannel(ChatsHistoryAdapter.this, resultChat, resultChat.getChannelId());
    }

    public void updateExistChat(Chat resultChat) {
        // The skip mark is not set here, so the follow-up request below can rebind and reorder
        // the row.
        int position;
        // Only a chat already displayed, found through Chat.equals, is replaced; others are
        // ignored.
        if (mSortedItems.contains(resultChat)) {
            position = mSortedItems.indexOf(resultChat);
            if (position != -1) {
                mSortedItems.set(position, resultChat);
                notifyItemChanged(position);
                mModel.getHistoryLastMessageOnStatusChannel(ChatsHistoryAdapter.this, resultChat, resultChat.getChannelId());
            }
        }
    }

    /**
     * The mark is set even when the chat is not displayed. It stays until an equal chat reaches
     * doSortByDate, and a later deleteChat overwrites it.
     */
    public void deleteChat(Chat resultChat) {
        int position;
        mChatForModfy = resultChat;
        if (mSortedItems.contains(resultChat)) {
            position = mSortedItems.indexOf(resultChat);
            if (position > -1) {
                mSortedItems.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    private int findChatByChannelId(String chatChannelId) {
        int position = -1;
        for (int i = 0; i < mSortedItems.size(); i++) {
            if (mSortedItems.get(i).getChannelId().equals(chatChannelId)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Rows are removed one at a time from the front, then a single range notification covers them
     * all. An empty list sends no notification.
     */
    public void clearData() {
        if (mSortedItems != null) {
            int size = mSortedItems.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    mSortedItems.remove(0);
                }

                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatViewHolder = ((ChatViewHolder) holder);
            Chat data = mSortedItems.get(position);
            if (data != null) {

                // Holders are reused, so the icon is reset and hidden before each type branch
                // decides whether to show it.
                UiUtils.cleanUp(chatViewHolder.icon);
                chatViewHolder.icon.setVisibility(View.GONE);

                if (mModel.ifOwner(data.getOwnerID())) {
                    chatViewHolder.ownerID.setVisibility(View.VISIBLE);
                } else {
                    chatViewHolder.ownerID.setVisibility(View.GONE);
                }

                switch (data.getType()) {
                    case "INDIVIDUAL":
                        // An INDIVIDUAL chat with no participant other than the current user, or
                        // with null participants, keeps its icon hidden.
                        ArrayList<ChatMember> newData = data.getParticipants();
                        if (newData != null) {
                            // show the avatar of the first participant other than the current user
                            for (ChatMember viewModelChatMember : newData) {
                                if (!viewModelChatMember.getId().equals(mModel.getCrmCustomerID())) {
                                    chatViewHolder.icon.setVisibility(View.VISIBLE);
                                    ImageUtility.load(mModel.getActivity(), viewModelChatMember.getPictureURL(), chatViewHolder.icon, 2);
                                    break;
                                }
                            }
                        }
                        break;
                    case "TEAM":
                        final String picture = data.getPicture();
                        chatViewHolder.icon.setVisibility(View.VISIBLE);
                        // A TEAM chat without a picture shows the default team drawable. It is
                        // tinted through a tint list on API 21 and up, or through a multiply color
                        // filter on older versions.
                        if (RawTextUtils.isEmpty(picture)) {
                            chatViewHolder.icon.setImageResource(R.drawable.ic_chat_team);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                chatViewHolder.icon.setImageTintList(ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint)));
                            } else {
                                chatViewHolder.icon.setColorFilter(SingletonContext.getColor(R.color.imageDefaultTint), PorterDuff.Mode.MULTIPLY);
                            }
                        } else {
                            ImageUtility.load(mModel.getActivity(), picture, chatViewHolder.icon, 2);
                        }
                        break;
                    case "GROUP":
                        chatViewHolder.icon.setVisibility(View.VISIBLE);
                        chatViewHolder.icon.setImageResource(R.drawable.ic_chat_group);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            chatViewHolder.icon.setImageTintList(ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint)));
                        } else {
                            chatViewHolder.icon.setColorFilter(SingletonContext.getColor(R.color.imageDefaultTint), PorterDuff.Mode.MULTIPLY);
                        }
                        break;
                    default:
                        break;
                }

                // With a null or empty name, the title falls back to the joined members' nicknames
                // from getMembersTitle.
                chatViewHolder.itemTextViewTop.setText(data.getName() == null || RawTextUtils.isEmpty(String.valueOf(data.getName())) ? getMembersTitle(data) : String.valueOf(data.getName()));

                // The listener is re-created on every bind, so a recycled row emits the chat it
                // currently shows.
                chatViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClicks.onNext(data);
                    }
                });

                chatViewHolder.itemTextViewBot.setText(data.getLastMessage());
                chatViewHolder.itemTextViewRig.setText(data.getDateLastUpdate());

                // Rows with a new message use font_global with subText, mainText and
                // subTextTransparent colors. Other rows use the semi-bold font and mainText for
                // all three texts.
                if (data.isExistNewMessage()) {

                    chatViewHolder.itemTextViewTop.setTextColor(SingletonContext.getColor(R.color.subText));
                    RawTextUtils.setFont(mModel.getActivity(), chatViewHolder.itemTextViewTop, R.font.font_global);

                    chatViewHolder.itemTextViewBot.setTextColor(SingletonContext.getColor(R.color.mainText));
                    RawTextUtils.setFont(mModel.getActivity(), chatViewHolder.itemTextViewBot, R.font.font_global);

                    chatViewHolder.itemTextViewRig.setTextColor(SingletonContext.getColor(R.color.subTextTransparent));
                    RawTextUtils.setFont(mModel.getActivity(), chatViewHolder.itemTextViewRig, R.font.font_global);
                } else{
                    chatViewHolder.itemTextViewTop.setTextColor(SingletonContext.getColor(R.color.mainText));
                    RawTextUtils.setFont(mModel.getActivity(), chatViewHolder.itemTextViewTop, R.font.font_poppins_semi_bold);

                    chatViewHolder.itemTextViewBot.setTextColor(SingletonContext.getColor(R.color.mainText));
                    RawTextUtils.setFont(mModel.getActivity(), chatViewHolder.itemTextViewBot, R.font.font_poppins_semi_bold);

                    chatViewHolder.itemTextViewRig.setTextColor(SingletonContext.getColor(R.color.mainText));
                    RawTextUtils.setFont(mModel.getActivity(), chatViewHolder.itemTextViewRig, R.font.font_poppins_semi_bold);
                }
            }
        }
    }

    /**
     * Returns the first participant other than the current user when the chat has the given type,
     * otherwise null. Participants must be non-null when the type matches.
     */
    private ChatMember getViewModelChatMember(String type, Chat chat) {
        if (chat.getType().equals(type)) {
            for (ChatMember vmChatMember : chat.getParticipants()) {
                if (!vmChatMember.getId().equals(mModel.getCrmCustomerID())) {
                    return vmChatMember;
                }
            }
        }
        return null;
    }

    /**
     * IDs are positions, so a chat's ID changes whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, and RecyclerView pools holders per type, so a holder is
     * reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * An out-of-range position returns null instead of throwing, because any exception from the
     * lookup is swallowed.
     */
    public Object getItem(int position) {
        Object data = null;
        try {
            data = mSortedItems.get(position);
        } catch (Throwable ignore) {

        }
        return data;
    }

    @Override
    public int getItemCount() {
        return mSortedItems == null ? 0 : mSortedItems.size();
    }

    /**
     * Only JOINED members are listed, with the separator string placed before every nickname after
     * the first non-empty text. Example: JOINED A, LEFT B, JOINED C gives A, separator, C. A null
     * or empty list gives an empty title.
     */
    private String getMembersTitle(Chat item) {
        final StringBuilder stringBuilder = new StringBuilder();
        ArrayList<ChatMember> chatMembers = item.getParticipants();
        if (chatMembers != null && chatMembers.size() > 0) {
            for (ChatMember member : chatMembers) {
                if (member.getStatus().equals("JOINED")) {
                    if (!RawTextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(SingletonContext.getString(R.string.coma_str));
                    }
                    stringBuilder.append(member.getNickname());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Looks up the row's views once so that binding reuses them.
     */
    private class ChatViewHolder extends RecyclerView.ViewHolder {

        private View bottomPadding;
        private ImageView icon;
        private CardView ownerID;
        private TextView itemTextViewTop;
        private TextView itemTextViewBot;
        private TextView itemTextViewRig;

        ChatViewHolder(View itemView) {
            super(itemView);
            bottomPadding = itemView.findViewById(R.id.v_bottomPadding);
            ownerID = (CardView) itemView.findViewById(R.id.cv_ownerID);
            icon = (ImageView) itemView.findViewById(R.id.iv_avatar);
            itemTextViewTop = itemView.findViewById(R.id.item_text_top);
            itemTextViewBot = itemView.findViewById(R.id.item_text_bottom);
            itemTextViewRig = itemView.findViewById(R.id.item_text_right);
        }
    }
}
