/*
 * Keeps its own list of TwilioChat rows for a RecyclerView. setData replaces the whole list,
 * updateChat swaps or prepends single rows, and onBindViewHolder draws each row through
 * ChatViewHolder. Clicks leave through the PublishSubject given at construction, and the
 * ChatSMSModel is asked at bind time for unread state and for the activity used to set fonts.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat;
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list.ChatsHistoryAdapter.ChatViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;

/**
 * SMS chats in the order the server sends them. Every chat not yet updated goes out through the
 * update listener so its messages are loaded; updateChat then refreshes its row.
 */
public class ChatsSMSAdapter extends BaseLoadMoreAdapter {

    private final PublishSubject<TwilioChat> mItemClicks;
    private final ChatSMSModel mModel;
    /**
     * setData copies the chats in, so later changes to the caller's list do not show here.
     */
    private final ArrayList<TwilioChat> mItems = new ArrayList<>();

    public ChatsSMSAdapter(PublishSubject<TwilioChat> itemClicks, ChatSMSModel model) {
        this.mItemClicks = itemClicks;
        this.mModel = model;
    }

    public void setData(PublishSubject<TwilioChat> updateListener, ArrayList<TwilioChat> chats) {
        mItems.clear();
        mItems.addAll(chats);
        // The list is refreshed before update requests are emitted, so a subscriber that calls
        // updateChat synchronously finds the chat already present.
        notifyDataSetChanged();
        // Iterates the passed list, not mItems, so an updateChat that prepends to mItems does not
        // disturb this loop.
        for (TwilioChat chat : chats) {
            if (!chat.getIsUpdated()) updateListener.onNext(chat);
        }
    }

    /**
     * Chats are matched by their id (the target phone number). An unknown chat goes to the top.
     */
    public void updateChat(TwilioChat chat) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getChatID().equals(chat.getChatID())) {
                mItems.set(i, chat);
                notifyItemChanged(i);
                return;
            }
        }
        // Example: with rows [A, B], an update for an unknown C gives [C, A, B], and A and B each
        // move down one position.
        mItems.add(0, chat);
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of another type and positions past the end of the list are left unchanged.
        if (!(viewHolder instanceof ChatViewHolder) || position >= mItems.size()) return;
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        TwilioChat chat = mItems.get(position);
        holder.getOwnerID().setVisibility(View.GONE);
        holder.getIcon().setVisibility(View.GONE);

        String name = chat.getContactDisplayName();
        // Falls back to the formatted phone number when the contact name is empty.
        holder.getItemTextViewTop().setText(RawTextUtils.isEmpty(name) ? chat.getFormatTargetPhoneNumber() : name);
        TwilioMessage lastMessage = chat.getLastMessage();
        // With no last message, both bottom and right texts are cleared, so a recycled holder does
        // not keep another chat's text.
        holder.getItemTextViewBot().setText(lastMessage != null ? lastMessage.getMessage() : "");
        holder.getItemTextViewRig().setText(lastMessage != null ? lastMessage.getDateSent() : "");

        // Unread chats are shown in bold, as in the team chat list.
        boolean unread = chat.getIncomingContact() != null && mModel.isExistUnreadMessages(chat);
        // The font is set on every bind, regular as well as bold, because a recycled holder may
        // still carry bold from an unread chat.
        int font = unread ? R.font.font_poppins_bold : R.font.font_global;
        RawTextUtils.setFont(mModel.getActivity(), holder.getItemTextViewTop(), font);
        RawTextUtils.setFont(mModel.getActivity(), holder.getItemTextViewBot(), font);
        RawTextUtils.setFont(mModel.getActivity(), holder.getItemTextViewRig(), font);

        // A new listener is set on each bind and captures this row's chat, so a recycled holder
        // emits the chat it now shows.
        holder.itemView.setOnClickListener(v -> mItemClicks.onNext(chat));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
