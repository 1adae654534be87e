/*
 * Shows the customer's chats in a RecyclerView, filtered by the saved chat-type preference and
 * ordered by last update. setData filters the raw chats and asks the model for each chat's last
 * message, passing the adapter as the ItemSortTimeListener. doSortByDate then inserts, moves,
 * replaces or removes rows in mSortedItems, the only list that binding and the item count read.
 * addNewChat, updateExistChat, updateByChannelId and deleteChat edit that list for live changes.
 * deleteChat arms a one-time skip of the next doSortByDate for that chat. Row taps are emitted on
 * the shared PublishSubject.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.ScrollListener
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list.ItemSortTimeListener
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerModel

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class ChatsCustomerAdapter(
    private val mListener: ScrollListener,
    private val mItemClicks: PublishSubject<Chat>,
    private val mModel: ChatCustomerModel
) : BaseLoadMoreAdapter(), ItemSortTimeListener {

    /**
     * Holds the row's owner badge card, the avatar, and three text fields for the title, the last
     * message and the date.
     */
    class ChatViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ownerID: CardView = v.findViewById(R.id.cv_ownerID)
        val icon: AppCompatImageView = v.findViewById(R.id.iv_avatar)
        val itemTextViewTop: TextView = v.findViewById(R.id.item_text_top)
        val itemTextViewBot: TextView = v.findViewById(R.id.item_text_bottom)
        val itemTextViewRig: TextView = v.findViewById(R.id.item_text_right)
    }

    /**
     * Chats that passed the type filter in the last setData. They are used only to start history
     * requests and are never read when binding.
     */
    private var mItems = mutableListOf<Chat>()

    /**
     * Rows actually shown. getItemCount, binding and every insert, move and removal work on this
     * list, which doSortByDate keeps ordered newest lastUpdate first.
     */
    private val mSortedItems = arrayListOf<Chat>()

    // chat whose next sort callback is skipped after a local delete
    private var mChatForModfy: Chat? = null


    /**
     * Empties the shown rows first, so the list stays blank until doSortByDate callbacks for the
     * new chats add them back one by one.
     */
    fun setData(rawItems: ArrayList<Chat>) {
        clearData()
        mItems?.clear()
        mItems = initSortOrder(rawItems)
        mSortedItems.clear()

        getCurrentChatData()
    }

    /**
     * A null channelId is sent as an empty string.
     */
    private fun getCurrentChatData() {
        mItems?.forEach { chat ->
            mModel.getHistoryLastMessageOnStatusChannel(this, chat, chat.channelId ?: "")
        }
    }

    /**
     * A saved filter of 0 keeps every chat. Filters 3, 2 and 1 keep only INDIVIDUAL, GROUP and
     * TEAM chats, and any other value keeps none.
     */
    private fun initSortOrder(rawItems: ArrayList<Chat>): ArrayList<Chat> = arrayListOf<Chat>().apply {
        val chatSortType = mModel.getChatSortFilterSavedPreference()

        if (chatSortType != 0L) {
            rawItems.forEach { chat ->
                if (chatSortType == 3L) {
                    if (chat.type == "INDIVIDUAL") add(chat)
                } else if (chatSortType == 2L) {
                    if (chat.type == "GROUP") add(chat)
                } else if (chatSortType == 1L) {
                    if (chat.type == "TEAM") add(chat)
                }
            }
        } else {
            addAll(rawItems)
        }

    }

    /**
     * Uses the same mapping as initSortOrder for a single chat, except that any value other than
     * 3, 2 or 1 (not just 0) lets the chat through.
     */
    private fun isSortEquals(chat: Chat): Boolean {
        val chatSortType = mModel.getChatSortFilterSavedPreference()

        return if (chatSortType == 3L) {
            chat.type == "INDIVIDUAL"
        } else if (chatSortType == 2L) {
            chat.type == "GROUP"
        } else {
            if (chatSortType == 1L) {
                chat.type == "TEAM"
            } else true
        }

    }

    /**
     * Places one chat after its history request. A shown chat is dropped if the customer is no
     * longer a joined participant, moved to the top if it has no new-message flag, or otherwise
     * replaced in place. An unshown chat is inserted only when the customer has joined. Chats that
     * fail the type filter are ignored.
     */
    override fun doSortByDate(chat: Chat) {
        if (this.isSortEquals(chat)) {
            // Skips exactly one callback for the chat just deleted locally. Matching uses equals,
            // and the marker then resets.
            if (mChatForModfy != null && mChatForModfy == chat) {
                mChatForModfy = null
            } else {
                if (mSortedItems.contains(chat)) {
                    val currenPosition = mSortedItems.indexOf(chat)
                    if (!isNeedUpdate(chat)) {
                        mSortedItems.removeAt(currenPosition)
                        notifyItemRemoved(currenPosition)
                        mListener.scrollToTop()
                    } else {
                        // When the flag is set, or the row is already at index 0, the row is
                        // rebound where it is and scrolled to.
                        if (!chat.isExistNewMessage && currenPosition > 0) {
                            mSortedItems.removeAt(currenPosition)
                            mSortedItems.add(0, chat)
                            notifyItemMoved(currenPosition, 0)
                            notifyItemChanged(0)
                            mListener.scrollToTop()
                        } else {
                            mSortedItems[currenPosition] = chat
                            notifyItemChanged(currenPosition)
                            mListener.scrollToPosition(currenPosition)
                        }
                    }
                } else {
                    if (isNeedUpdate(chat)) {
                        // insert keeping the list ordered by lastUpdate, newest first
                        if (mSortedItems.size != 0) {
                            // Example with lastUpdate [50, 30, 10] and a new 20: at i=0, 50 is not
                            // older and the next 30 is still >= 20, so the loop continues. At i=1,
                            // the next 10 is older, so the chat goes in at 2, giving [50, 30, 20,
                            // 10]. A 60 goes in at 0, and a 5 reaches the last index and is
                            // appended.
                            for (i in mSortedItems.indices) {
                                if (mSortedItems[i].lastUpdate < chat.lastUpdate) {
                                    mSortedItems.add(i, chat)
                                    notifyItemInserted(i)
                                    break
                                } else {
                                    if (i >= mSortedItems.size - 1) {
                                        mSortedItems.add(chat)
                                        notifyItemInserted(mSortedItems.size - 1)
                                        break
                                    } else {
                                        if (mSortedItems[i + 1].lastUpdate >= chat.lastUpdate) continue
                                        mSortedItems.add(i + 1, chat)
                                        notifyItemInserted(i + 1)
                                        break
                                    }
                                }
                            }
                        } else {
                            mSortedItems.add(chat)
                            notifyItemInserted(0)
                        }

                    }

                    // Scrolls to the top even when the chat was not inserted.
                    mListener.scrollToTop()
                }
            }
        }
    }

    /**
     * True only when some participant has the CRM customer's id and status JOINED. Null
     * participants give false. The id is read from the model again for each participant.
     */
    private fun isNeedUpdate(chat: Chat): Boolean =
        if (chat.participants != null) {
            var isClientExist = false
            chat.participants!!.forEach {
                if (it.id == mModel.getCrmCustomerID() && it.status == "JOINED") {
                    isClientExist = true
                }
            }
            isClientExist
        } else {
            false
        }

    /**
     * Only the first row with this channelId is touched. It rebinds with its stored data now, and
     * the history request can then reorder it through doSortByDate.
     */
    fun updateByChannelId(channelId: String) {
        findChatByChannelId(channelId).takeIf { it != -1 }?.let {
            val chat = mSortedItems[it]
            this.notifyItemChanged(it)
            mModel.getHistoryLastMessageOnStatusChannel(this, chat, chat.channelId ?: "")
        }
    }

    /**
     * Puts a chat that passes the filter at index 0 without comparing lastUpdate or checking for
     * an equal row. The history request then lets doSortByDate move or replace it.
     */
    fun addNewChat(chat: Chat) {
        if (this.isSortEquals(chat)) {
            mSortedItems.add(0, chat)
            this.notifyItemInserted(0)
            mModel.getHistoryLastMessageOnStatusChannel(this, chat, chat.channelId ?: "")
        }
    }

    fun updateExistChat(chat: Chat) {
        // The skip mark is not set here, so the follow-up request below can rebind and reorder
        // the row.
        if (mSortedItems.contains(chat)) {
            // Matching uses Chat.equals, so the incoming object replaces the stored one at the
            // same index.
            val position = mSortedItems.indexOf(chat)
            if (position != -1) {
                mSortedItems[position] = chat
                this.notifyItemChanged(position)
                mModel.getHistoryLastMessageOnStatusChannel(this, chat, chat.channelId ?: "")
            }
        }
    }

    fun deleteChat(chatForDelete: Chat) {
        // The marker is set even when the chat is not shown. It stays until a doSortByDate for an
        // equal chat arrives, and a later deleteChat overwrites it.
        mChatForModfy = chatForDelete
        if (mSortedItems.contains(chatForDelete)) {
            val position = mSortedItems.indexOf(chatForDelete)
            if (position > -1) {
                mSortedItems.removeAt(position)
                this.notifyItemRemoved(position)
            }
        }
    }

    /**
     * Linear scan that returns -1 when no row matches.
     */
    private fun findChatByChannelId(channelId: String): Int {
        for (i in mSortedItems.indices) {
            if (mSortedItems[i].channelId == channelId) {
                return i
            }
        }
        return -1
    }

    /**
     * Removes every shown row with one range notification. mItems and the skip marker are left
     * unchanged.
     */
    fun clearData() {
        val size = mSortedItems.size
        if (size > 0) {
            mSortedItems.subList(0, size).clear()
            this.notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_chat_customer_item, parent, false)
        return ChatViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatViewHolder) {
            // Guards against a position beyond the current list; the holder is then left as it
            // was.
            if (mSortedItems.size > position) {
                mSortedItems[position].let { chat ->

                    UiUtils.cleanUp(holder.icon)
                    holder.icon.visibility = View.GONE

                    // The owner badge shows when mModel.ifOwner accepts the chat's ownerID; a null
                    // ownerID is checked as an empty string.
                    if (mModel.ifOwner(chat.ownerID ?: "")) {
                        holder.ownerID.visibility = View.VISIBLE
                    } else {
                        holder.ownerID.visibility = View.GONE
                    }

                    when (chat.type) {
                        "TEAM" -> {
                            val avatarLink = chat.picture
                            holder.icon.visibility = View.VISIBLE
                            // Team chats without a picture fall back to the tinted team icon.
                            if (RawTextUtils.isEmpty(avatarLink)) {
                                holder.icon.setImageResource(R.drawable.ic_chat_team)
                                holder.icon.imageTintList =
                                    ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint))
                            } else {
                                ImageUtility.load(
                                    mModel.getActivity(),
                                    avatarLink,
                                    holder.icon,
                                    2
                                )
                            }
                        }
                        "GROUP" -> {
                            holder.icon.visibility = View.VISIBLE
                            holder.icon.setImageResource(R.drawable.ic_chat_group)
                            holder.icon.imageTintList =
                                ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint))
                        }
                        "INDIVIDUAL" -> {
                            // avatar of the first participant other than the customer
                            chat.participants?.firstOrNull { it.id != mModel.getCrmCustomerID() }?.let {
                                // Reached only when a participant other than the customer exists;
                                // otherwise the avatar stays hidden.
                                holder.icon.visibility = View.VISIBLE
                                ImageUtility.load(
                                    mModel.getActivity(),
                                    it.pictureURL,
                                    holder.icon,
                                    2
                                )
                            }
                        }
                    }


                    // An empty or null name falls back to the joined members' nicknames.
                    holder.itemTextViewTop.text =
                        if (RawTextUtils.isEmpty((chat.name ?: "").toString())) {
                            getMembersTitle(chat)
                        } else {
                            (chat.name ?: "").toString()
                        }

                    // The listener captures the chat bound now, and each rebind replaces it.
                    holder.itemView.setOnClickListener {
                        mItemClicks.onNext(chat)
                    }

                    holder.itemTextViewBot.text = chat.lastMessage
                    holder.itemTextViewRig.text = chat.dateLastUpdate

                    // A true isExistNewMessage gets the global font with the subText, mainText and
                    // subTextTransparent colours. False gets bold Poppins in mainText for all
                    // three fields.
                    if (chat.isExistNewMessage) {
                        holder.itemTextViewTop.setTextColor(SingletonContext.getColor(R.color.subText))
                        RawTextUtils.setFont(
                            mModel.getActivity(),
                            holder.itemTextViewTop,
                            R.font.font_global
                        )
                        holder.itemTextViewBot.setTextColor(SingletonContext.getColor(R.color.mainText))
                        RawTextUtils.setFont(
                            mModel.getActivity(),
                            holder.itemTextViewBot,
                            R.font.font_global
                        )
                        holder.itemTextViewRig.setTextColor(SingletonContext.getColor(R.color.subTextTransparent))
                        RawTextUtils.setFont(
                            mModel.getActivity(),
                            holder.itemTextViewRig,
                            R.font.font_global
                        )
                    } else {
                        holder.itemTextViewTop.setTextColor(SingletonContext.getColor(R.color.mainText))
                        RawTextUtils.setFont(
                            mModel.getActivity(),
                            holder.itemTextViewTop,
                            R.font.font_poppins_bold
                        )
                        holder.itemTextViewBot.setTextColor(SingletonContext.getColor(R.color.mainText))
                        RawTextUtils.setFont(
                            mModel.getActivity(),
                            holder.itemTextViewBot,
                            R.font.font_poppins_bold
                        )
                        holder.itemTextViewRig.setTextColor(SingletonContext.getColor(R.color.mainText))
                        RawTextUtils.setFont(
                            mModel.getActivity(),
                            holder.itemTextViewRig,
                            R.font.font_poppins_bold
                        )
                    }
                }
            }
        }
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    fun getItem(position: Int): Any? {
        return try {
            mSortedItems[position]
        } catch (th: Throwable) {
            null
        }
    }

    override fun getItemCount(): Int {
        return mSortedItems.size
    }

    /**
     * Joins the nicknames of participants whose status is AppScope.JOINED, with coma_str between
     * them. For example, A joined, B not joined and C joined gives A, the separator, then C. No
     * participants gives an empty title.
     */
    private fun getMembersTitle(item: Chat): String {
        val stringBuilder = StringBuilder()
        if (item.participants != null && item.participants!!.size > 0) {
            item.participants!!.forEach {
                if (it.status == AppScope.JOINED) {
                    if (!RawTextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(SingletonContext.getString(R.string.coma_str))
                    }
                    stringBuilder.append(it.nickname)
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Ids are positions, so they change when rows move and do not identify a chat.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so recycled holders are reused only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
