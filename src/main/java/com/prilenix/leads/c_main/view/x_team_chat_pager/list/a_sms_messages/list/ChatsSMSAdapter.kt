/*
 * Binds a list of Twilio SMS chats to rows that reuse the team chat list's ChatViewHolder and item
 * layout. Two PublishSubjects connect it to the screen: one is given to the constructor and
 * carries row taps, and one is passed to setData and receives chats whose messages still have to
 * be loaded. At bind time the model is asked for unread state and for the activity used to set
 * fonts.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSModel
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list.ChatsHistoryAdapter.ChatViewHolder

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.RawTextUtils

/**
 * SMS chats in the order the server sends them. Every chat not yet updated goes out through the
 * update listener so its messages are loaded; updateChat then refreshes its row.
 */
class ChatsSMSAdapter(private val mItemClicks: PublishSubject<TwilioChat>, private val mModel: ChatSMSModel) :
    BaseLoadMoreAdapter() {

    /**
     * Single source for row positions; setData and updateChat both change it and then send the
     * matching notify call.
     */
    private val mItems = ArrayList<TwilioChat>()

    /**
     * Swaps in the whole list and redraws before emitting, so the rows are already shown when the
     * load requests go out. Emissions run in list order on the caller's thread. An empty list
     * emits nothing.
     */
    fun setData(updateListener: PublishSubject<TwilioChat>, chats: ArrayList<TwilioChat>) {
        mItems.clear()
        mItems.addAll(chats)
        notifyDataSetChanged()
        for (chat in chats) {
            if (!chat.getIsUpdated()) updateListener.onNext(chat)
        }
    }

    /**
     * Chats are matched by their id (the target phone number). An unknown chat goes to the top.
     */
    fun updateChat(chat: TwilioChat) {
        // indexOfFirst returns -1 when no row has the same id; with duplicate ids only the first
        // match is replaced.
        val index = mItems.indexOfFirst { it.getChatID() == chat.getChatID() }
        if (index != -1) {
            mItems[index] = chat
            notifyItemChanged(index)
        } else {
            mItems.add(0, chat)
            notifyItemInserted(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_chat_item, parent, false)
        return ChatViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips holders of any other type and any position past the end of mItems.
        if (holder !is ChatViewHolder || position >= mItems.size) return
        val chat = mItems[position]
        // The shared holder's owner id and icon are hidden for SMS rows because this adapter never
        // fills them.
        holder.ownerID.visibility = View.GONE
        holder.icon.visibility = View.GONE

        val name = chat.getContactDisplayName()
        // Example: a chat whose display name is empty shows its formatted target phone number
        // instead.
        holder.itemTextViewTop.text = if (RawTextUtils.isEmpty(name)) chat.getFormatTargetPhoneNumber() else name
        val lastMessage = chat.getLastMessage()
        // With no last message, both texts are set to empty strings so a recycled row does not
        // keep the previous chat's message and date.
        holder.itemTextViewBot.text = lastMessage?.getMessage() ?: ""
        holder.itemTextViewRig.text = lastMessage?.getDateSent() ?: ""

        // Unread chats are shown in bold, as in the team chat list.
        val unread = chat.getIncomingContact() != null && mModel.isExistUnreadMessages(chat)
        val font = if (unread) R.font.font_poppins_bold else R.font.font_global
        // All three text views get a font on every bind, in both cases, so a recycled bold row is
        // reset to regular.
        RawTextUtils.setFont(mModel.getActivity(), holder.itemTextViewTop, font)
        RawTextUtils.setFont(mModel.getActivity(), holder.itemTextViewBot, font)
        RawTextUtils.setFont(mModel.getActivity(), holder.itemTextViewRig, font)

        // The lambda captures the chat bound here, so a tap emits that chat; each rebind replaces
        // the listener.
        holder.itemView.setOnClickListener { mItemClicks.onNext(chat) }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
