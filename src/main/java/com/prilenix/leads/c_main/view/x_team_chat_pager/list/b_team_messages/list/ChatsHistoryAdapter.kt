/*
 * Shows a filtered, time-ordered list of chats in a RecyclerView and keeps it in step with
 * updates. setData filters the raw chats by the saved sort filter into mItems, then asks the model
 * for each chat's last message on its channel and passes the adapter itself along. Rows are added
 * to mSortedItems, the list actually shown, only by doSortByDate and addNewChat. doSortByDate
 * inserts, moves, refreshes or removes one row and then scrolls through mListener. deleteChat
 * leaves a marker so that the next matching callback is ignored. Row clicks are pushed into
 * mItemClicks.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list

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
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryModel
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger.ChatHistoryScope.ChatType
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

class ChatsHistoryAdapter internal constructor(private val mListener: ScrollListener, private val mItemClicks: PublishSubject<Chat>, private val mModel: ChatHistoryModel) : BaseLoadMoreAdapter(), ItemSortTimeListener {
    /**
     * Set by deleteChat. The next doSortByDate for an equal chat only clears
     * it, so that one callback cannot move or re-add the row.
     */
    private var mChatForModfy: Chat? = null

    /**
     * Rows as displayed. Every notify call in this class indexes into this list, so each change to
     * it must be paired with the matching notify.
     */
    private val mSortedItems: MutableList<Chat> = ArrayList()
    /**
     * Filtered source list from setData. It is used only to start one last-message request per
     * chat.
     */
    private var mItems: MutableList<Chat>? = ArrayList()

    fun setData(rawItems: ArrayList<Chat>) {
        // Empties the visible list first. After this call, rows reappear only as doSortByDate is
        // called for each chat.
        clearData()
        if (mItems != null)
            mItems!!.clear()

        mItems = initSortOrder(rawItems)
        mSortedItems.clear()
        getCurrentChatData()
    }

    private fun getCurrentChatData() {
        for (item in mItems!!) {
            // A null channelId is passed on as an empty string.
            mModel.getHistoryLastMessageOnStatusChannel(this, item, item.channelId ?: "")
        }
    }

    /**
     * Applies the saved filter: 0 keeps every chat, 1 keeps only TEAM, 2 only GROUP and 3 only
     * INDIVIDUAL. Any other value keeps none.
     */
    private fun initSortOrder(rawItems: ArrayList<Chat>): ArrayList<Chat> {
        val chatSortType = mModel.chatSortFilterSavedPreference
        val sorted: List<Chat> = ArrayList()
        if (chatSortType != 0L) {
            for (chat in rawItems) {
                if (chatSortType == 3L) {
                    if (chat.type == ChatType.INDIVIDUAL) (sorted as ArrayList<Chat>).add(chat)
                } else if (chatSortType == 2L) {
                    if (chat.type == ChatType.GROUP) (sorted as ArrayList<Chat>).add(chat)
                } else if (chatSortType == 1L) {
                    if (chat.type == ChatType.TEAM) (sorted as ArrayList<Chat>).add(chat)
                }
            }
        } else (sorted as ArrayList<Chat>).addAll(rawItems)

        return (sorted as ArrayList<Chat>?)!!
    }

    /**
     * Same mapping as initSortOrder for 1, 2 and 3. Any other value, 0 included, accepts every
     * chat.
     */
    private fun isSortEquals(chat: Chat): Boolean {
        val chatSortType = mModel.chatSortFilterSavedPreference
        if (chatSortType == 3L) {
            if (chat.type == ChatType.INDIVIDUAL) return true
        } else if (chatSortType == 2L) {
            if (chat.type == ChatType.GROUP) return true
        } else if (chatSortType == 1L) {
            if (chat.type == ChatType.TEAM) return true
        }else return true
        return false
    }

    /**
     * A chat rejected by the current filter is ignored entirely, even if a row for it is shown.
     */
    override fun doSortByDate(chat: Chat) {
        if (isSortEquals(chat)) {
            if (mChatForModfy != null && mChatForModfy == chat) {
                mChatForModfy = null
            } else if (mSortedItems.contains(chat)) {
                val index = mSortedItems.indexOf(chat)
                // A chat in which the current user is not JOINED is dropped from the list.
                if (!isNeedUpdate(chat)) { // deleted
                    mSortedItems.removeAt(index)
                    notifyItemRemoved(index)
                    mListener.scrollToTop()
                } else if (!chat.isExistNewMessage && index > 0) {
                    mSortedItems.removeAt(index)
                    mSortedItems.add(0, chat)
                    notifyItemMoved(index, 0)
                    notifyItemChanged(0)
                    mListener.scrollToTop()
                } else {
                    mSortedItems[index] = chat
                    notifyItemChanged(index)
                    mListener.scrollToPosition(index)
                }
            } else {
                // if updating can add item in list and adapter

                if (isNeedUpdate(chat)) {
                    if (mSortedItems.size == 0) {
                        mSortedItems.add(chat)
                        notifyItemInserted(0)
                    } else {
                        // The index range is fixed when the loop starts. Each branch that inserts
                        // breaks at once, so the grown list is never walked further.
                        for (i in mSortedItems.indices) {
                            if (mSortedItems[i].lastUpdate < chat.lastUpdate) {
                                mSortedItems.add(i, chat)
                                notifyItemInserted(i)
                                break
                            } else if (i >= mSortedItems.size - 1) {
                                mSortedItems.add(chat)
                                notifyItemInserted(mSortedItems.size - 1)
                                break
                            }

                            if (mSortedItems[i + 1].lastUpdate >= chat.lastUpdate) continue
                            mSortedItems.add(i + 1, chat)
                            notifyItemInserted(i + 1)
                            break
                        }


                    }
                }
                // Runs whether or not a row was inserted.
                mListener.scrollToTop()
            }
        }
    }

    /**
     * True only if some participant has the model's crmCustomerID and status "JOINED". Null
     * participants give false.
     */
    private fun isNeedUpdate(chat: Chat?): Boolean {
        var isActive = false
        if (chat?.participants != null)
            for (member in chat.participants!!) {
                if (member.id == mModel.crmCustomerID && member.status == "JOINED") isActive = true
            }
        return isActive
    }

    /**
     * Looks up the first row with this channel id and asks the model again for its last message.
     * An unknown id does nothing.
     */
    fun updateByChannelId(channelId: String) {
        val index = findChatByChannelId(channelId)
        if (index != -1) {
            val item = mSortedItems[index]
            if (item != null)
                mModel.getHistoryLastMessageOnStatusChannel(this, item, item.channelId ?: "")
        }
    }

    /**
     * Puts the chat at the top without checking its date or membership. Its placement is settled
     * by the following doSortByDate for it.
     */
    fun addNewChat(chat: Chat) {
        if (isSortEquals(chat)) {
            mSortedItems.add(0, chat)
            notifyItemInserted(0)
            mModel.getHistoryLastMessageOnStatusChannel(this, chat, chat.channelId ?: "")
        }
    }

    /**
     * Only replaces a row that is already listed. Unknown chats are ignored and not added.
     */
    fun updateExistChat(chat: Chat) {
        if (mSortedItems.contains(chat)) {
            val position = mSortedItems.indexOf(chat)
            if (position != -1) {
                mSortedItems[position] = chat
                notifyItemChanged(position)
                mModel.getHistoryLastMessageOnStatusChannel(this, chat, chat.channelId ?: "")
            }
        }
    }

    fun deleteChat(chatForDelete: Chat?) {
        // The marker is set even when the chat is not listed, and a null argument clears it.
        mChatForModfy = chatForDelete
        if (mSortedItems.contains(chatForDelete)) {
            val index = mSortedItems.indexOf(chatForDelete)
            if (index > -1) {
                mSortedItems.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * The first match wins. Returns -1 when no row has this channel id.
     */
    private fun findChatByChannelId(channelId: String): Int {
        val size = mSortedItems.size
        for (i in 0 until size) {
            val item = mSortedItems[i]
            if (item?.channelId == channelId) return i
        }
        return -1
    }

    /**
     * Removes all rows with one range notification. An empty list sends no notification.
     */
    fun clearData() {
        val size = mSortedItems.size
        if (size > 0) {
            mSortedItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_chat_item, parent, false)
        return ChatViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ChatViewHolder) return
        // Guards against a bind for a position the list no longer has.
        if (mSortedItems.size <= position) return
        val chatItem = mSortedItems[position]
        // Holders are reused, so the icon is cleared and hidden before the chat type decides
        // whether to show it. Types other than the three handled here leave it hidden.
        UiUtils.cleanUp(holder.icon)
        holder.icon?.visibility = View.GONE

        if (mModel.ifOwner(chatItem.ownerID ?: "")) holder.ownerID.visibility = View.VISIBLE
        else holder.ownerID.visibility = View.GONE

        when (chatItem.type) {
            ChatType.INDIVIDUAL -> {
                if (chatItem.participants != null) {
                    // Shows the avatar of the first participant other than the current user. If
                    // there is none, the icon stays hidden.
                    for (member in chatItem.participants!!) {
                        if (member.id == mModel.crmCustomerID) { continue }
                        holder.icon?.let {
                            it.visibility = View.VISIBLE
                            ImageUtility.load(mModel.activity, member.pictureURL, it, 2)
                        }
                        break
                    }
                }
            }
            ChatType.TEAM -> {
                val picture = chatItem.picture
                holder.icon?.visibility = View.VISIBLE
                if (RawTextUtils.isEmpty(picture)) {
                    holder.icon?.setImageResource(R.drawable.ic_chat_team)
                    holder.icon?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint))
                } else ImageUtility.load(mModel.activity, picture, holder.icon, 2)
            }
            ChatType.GROUP -> {
                holder.icon?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_chat_group)
                    it.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint))
                }
            }
        }

        val title = chatItem.name?.toString() ?: ""
        // A chat with no name gets a title made from the nicknames of its joined members.
        holder.itemTextViewTop.text = if (RawTextUtils.isEmpty(title.toString())) getMembersTitle(chatItem) else title.toString()
        // The listener captures this binding's chat, so a click emits the chat the row showed when
        // it was last bound.
        holder.itemView.setOnClickListener { mItemClicks.onNext(chatItem) }

        holder.itemTextViewBot.text = chatItem.lastMessage
        holder.itemTextViewRig.text = chatItem.dateLastUpdate

        // Both branches set the colour and font of all three text views, so a reused holder keeps
        // no style from its previous chat.
        if (chatItem.isExistNewMessage) {
            holder.itemTextViewTop.setTextColor(SingletonContext.getColor(R.color.subText))
            RawTextUtils.setFont(mModel.activity, holder.itemTextViewTop, R.font.font_global)
            holder.itemTextViewBot.setTextColor(SingletonContext.getColor(R.color.mainText))
            RawTextUtils.setFont(mModel.activity, holder.itemTextViewBot, R.font.font_global)
            holder.itemTextViewRig.setTextColor(SingletonContext.getColor(R.color.subTextTransparent))
            RawTextUtils.setFont(mModel.activity, holder.itemTextViewRig, R.font.font_global)
        } else {
            holder.itemTextViewTop.setTextColor(SingletonContext.getColor(R.color.mainText))
            RawTextUtils.setFont(mModel.activity, holder.itemTextViewTop, R.font.font_poppins_bold)
            holder.itemTextViewBot.setTextColor(SingletonContext.getColor(R.color.mainText))
            RawTextUtils.setFont(mModel.activity, holder.itemTextViewBot, R.font.font_poppins_bold)
            holder.itemTextViewRig.setTextColor(SingletonContext.getColor(R.color.mainText))
            RawTextUtils.setFont(mModel.activity, holder.itemTextViewRig, R.font.font_poppins_bold)
        }
    }


    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    fun getItem(position: Int): Any? {
        return try {
            mSortedItems[position]
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is the position, so it changes when rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mSortedItems.size
    }

    /**
     * Looks up its views once, when the holder is created.
     */
    class ChatViewHolder(view: View) :RecyclerView.ViewHolder(view) {
        val ownerID: CardView = view.findViewById(R.id.cv_ownerID)
        val icon: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        val itemTextViewTop: TextView = view.findViewById(R.id.item_text_top)
        val itemTextViewBot: TextView = view.findViewById(R.id.item_text_bottom)
        val itemTextViewRig: TextView = view.findViewById(R.id.item_text_right)
    }

    /**
     * Joins the nicknames of participants whose status equals AppScope.JOINED, separated by the
     * coma_str string. Returns an empty string when none qualify.
     */
    private fun getMembersTitle(chat: Chat): String {
        val chatName = StringBuilder()
        if (chat.participants != null && chat.participants!!.size > 0) {
            for (member in chat.participants!!) {
                if (member.status == AppScope.JOINED) {
                    if (!RawTextUtils.isEmpty(chatName.toString())) {
                        chatName.append(SingletonContext.getString(R.string.coma_str))
                    }
                    chatName.append(member.nickname)
                }
            }
        }
        return chatName.toString()
    }

}
