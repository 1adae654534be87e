/*
 * Backs a RecyclerView of chat members, where each row shows a picture, a name and, in group
 * chats, a remove icon. setData rebuilds the list from a ChatSettingsModel with only joined
 * members, and stores the chat and crmCustomerID that binding needs. updateItems, addItems and
 * updateItem reconcile later changes by finding members with indexOf, so they rely on ChatMember
 * equality. Tapping a remove icon emits that member on the subject passed to the constructor.
 * setData must run before any row is bound, because binding dereferences the stored chat.
 */
package com.prilenix.leads.c_chat.view.chat_settings.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class ChatSettingsMembersAdapter(context: Context,
                                 clickChatMember: PublishSubject<ChatMember>) : BaseLoadMoreAdapter() {

    /**
     * Row data, changed only by the methods below, each of which sends the matching RecyclerView
     * notification.
     */
    private var mItems: MutableList<ChatMember>? = null
    /**
     * Member id that never gets a remove icon; it is set from the model in setData.
     */
    private var mCrmCustomerID: String? = null
    private var mChat: Chat? = null
    private val mContext: Context
    private val mClickChatMember: PublishSubject<ChatMember>

    init {
        setHasStableIds(true)
        mItems = ArrayList()
        mContext = context
        mClickChatMember = clickChatMember
    }

    fun setData(model: ChatSettingsModel) {
        mCrmCustomerID = model.crmCustomerID
        mChat = model.getCurrentChat()
        if (mItems != null) {
            mItems!!.clear()
        }

        // Copies the joined members, so later changes to the model's list stay out of the adapter
        // until updateItems or addItems runs.
        mItems = ArrayList(model.getJoinedMembers(model.getChatMembersList()))
        notifyDataSetChanged()
    }

    fun addData(myDataset: List<ChatMember>?) {
        // startIndex is taken before addAll, so the inserted range starts at the first new row; a
        // null list throws.
        val startIndex = mItems!!.size
        mItems!!.addAll(myDataset!!)
        notifyItemRangeInserted(startIndex, myDataset.size)
    }

    fun updateItems(model: ChatSettingsModel) {
        // Listed members are replaced in place if still JOINED and removed otherwise, and unlisted
        // ones are skipped. Example: with rows [A, B, C] and B no longer joined, index is 1, B is
        // removed, notifyItemRemoved(1) runs, and the rows become [A, C].
        for (localContact in model.getChatMembersList()) {
            val index = mItems!!.indexOf(localContact)
            if (index != -1) {
                val status = localContact.status == AppScope.JOINED
                if (status) {
                    mItems!![index] = localContact
                    notifyItemChanged(index)
                } else {
                    mItems!!.remove(localContact)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    fun addItems(localContact: ChatSettingsModel) {
        // Only joined members that are not yet listed are added, each at the top, so new X then Y
        // in model order ends as [Y, X, ...]; the whole list is redrawn after each insertion.
        for (member in localContact.getChatMembersList()) {
            val index = mItems!!.indexOf(member)
            val status = member.status == AppScope.JOINED
            if (index == -1 && status) {
                mItems!!.add(0, member)
                notifyDataSetChanged()
            }
        }
    }

    fun updateItem(localContact: ChatMember) {
        val index = mItems!!.indexOf(localContact)
        if (index != -1) {
            mItems!![index] = localContact
            notifyItemChanged(index)
        }
    }

    fun clearData() {
        if (mItems != null) {
            val itemsCount = mItems!!.size
            if (itemsCount > 0) {
                // Empties the list in place and reports the removed range, using a count taken
                // before clearing.
                mItems!!.subList(0, itemsCount).clear()
                notifyItemRangeRemoved(0, itemsCount)
            }
        }
    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemTextView: TextView = view.findViewById(R.id.item_text)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val iconRight: AppCompatImageView = view.findViewById(R.id.iv_rightImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatSettingsMembersAdapter.CardViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_chat_settings_members_item, parent, false)

        return ChatSettingsMembersAdapter.CardViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatSettingsMembersAdapter.CardViewHolder) {
            val member = mItems!![position]

            val cardViewHolder = holder

            UiUtils.cleanUp(cardViewHolder.icon)
            UiUtils.cleanUp(cardViewHolder.iconRight)
            UiUtils.cleanUp(cardViewHolder.itemTextView)

            // Only GROUP chats show the remove icon, and only for joined members other than
            // mCrmCustomerID; a type matching no branch leaves iconRight untouched here.
            when (mChat!!.type) {
                "INDIVIDUAL" -> cardViewHolder.iconRight.visibility = View.GONE

                "GROUP" ->
                    if (member.id != mCrmCustomerID && member.status == AppScope.JOINED) {
                        cardViewHolder.iconRight.visibility = View.VISIBLE
                        cardViewHolder.iconRight.setImageResource(R.drawable.ic_clear)
                        // Emits this row's member to the subscribers of the constructor's subject.
                        cardViewHolder.iconRight.setOnClickListener { mClickChatMember.onNext(member) }
                    } else
                        cardViewHolder.iconRight.visibility = View.GONE

                "TEAM" -> cardViewHolder.iconRight.visibility = View.GONE
            }

            ImageUtility.load(mContext, member.pictureURL, cardViewHolder.icon, 2)
            cardViewHolder.itemTextView.text = member.getNameStringBuilder(member)
        }
    }

    fun getItem(position: Int): Any? {
        // Out-of-range positions or a null list give null, because any Throwable is caught.
        return try {
            mItems!![position]
        } catch (ignored: Throwable) {
            null
        }
    }

    override fun getItemCount(): Int = if (mItems == null) 0 else mItems!!.size

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Always passes true, so stable ids cannot be switched off.
        super.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so a row's id changes when rows above it are inserted or
        // removed.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type; onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return position
    }

}
