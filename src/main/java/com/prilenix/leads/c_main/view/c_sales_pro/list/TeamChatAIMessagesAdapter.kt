/*
 * Shows a chat history in a RecyclerView, with one fixed empty-view row at adapter position 0 and
 * each message one position below its index in mItems. getItemViewType reads each message's
 * mMessageType. onCreateViewHolder turns that type into a system, left, right or empty-view
 * holder, and onBindViewHolder fills the holder from mItems. setData, addData, clearData and
 * updateFlagData change mItems and then tell RecyclerView which rows to redraw. Every index lookup
 * must account for the one-row header offset.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel
import java.util.Calendar
import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.ImageUtility
import timber.log.Timber

class TeamChatAIMessagesAdapter(
    private val mModel: TeamChatAIModel
) : BaseLoadMoreAdapter() {
    companion object {
        private const val EMPTY_VIEW = 1
    }

    /**
     * mModel.activity is force-unwrapped here, so the adapter must be built only after the model
     * holds an activity; otherwise construction throws.
     */
    private val mTimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())
    private var mFlagListener: OnClickHelpMeReplyListener? = null

    /**
     * mItems[i] is shown at adapter position i + 1. clearData swaps in a new list instead of
     * emptying this one.
     */
    private var mItems: MutableList<EricAIBotHistoryResponseElement> = arrayListOf()

    /**
     * Adds the batch after the existing items, so repeated calls build up pages; call clearData
     * first to replace the content.
     */
    fun setData(messages: MutableList<EricAIBotHistoryResponseElement>) {
        Timber.e("__________________SET___________________")
        mItems.addAll(messages)
        notifyDataSetChanged()
    }

    fun clearData() {
        Timber.e("__________________CLEAR___________________")
        mItems = arrayListOf()
        notifyDataSetChanged()
    }

    /**
     * The new message goes to the front of mItems, which is adapter position 1 just under the
     * header row, so the insert is reported at 1 rather than 0.
     */
    fun addData(message: EricAIBotHistoryResponseElement) {
        Timber.e("__________________ADD___________________")
        mItems.add(0, message)
        notifyItemInserted(1)
    }

    /**
     * Replaces the element whose id matches item with item itself, then redraws that row. Nothing
     * happens unless mItems already contains an element equal to item. index is that element's
     * list index, and adding 1 turns it into its adapter position past the header. Any exception
     * is only logged.
     */
    fun updateFlagData(item: EricAIBotHistoryResponseElement) {
        Timber.e("__________________UPDATE___________________")
        val newList = mutableListOf<EricAIBotHistoryResponseElement>()
        var index = 0
        try {
            if (mItems.contains(item)) {
                mItems.forEach { i ->
                    if (item.id == i.id) {
                        index = mItems.indexOf(item)
                        newList.add(item)
                    } else {
                        newList.add(i)
                    }
                }
                mItems = newList
                notifyItemChanged(index + 1)
            }
        } catch (e: Throwable) {
            Timber.e("updateFlagData")
        }
    }

    /**
     * Ids are just adapter positions, so a row's id changes whenever rows shift, for example after
     * addData.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Types 1 to 4 come from mMessageType: 1 is a system line, 2 and 3 are left bubbles with
     * different layouts sharing ChatLeftViewHolder, and 4 is a right bubble. Type 0 and any other
     * value fall through to the empty-view layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType - это число, которое определяет тип представления элемента.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_system_message, parent, false)
                ChatSystemViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.eric_left_message, parent, false)
                ChatLeftViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ai_item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.eric_right_message, parent, false)
                ChatRightViewHolder(view)
            }

            else -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.ai_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }
        }
    }

    /**
     * Holder for the fixed row at position 0, which is present even when messages exist; bind only
     * makes v_emptyView visible.
     */
    private inner class ChatEmptyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }

    private inner class ChatSystemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        /**
         * The position passed in is already the mItems index, because onBindViewHolder has taken
         * off the header offset.
         */
        fun bind(position: Int) {
            try {
                val element = mItems[position]
                itemSystemTextView.text = element.message
            } catch (e: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }
        }
    }

    private inner class ChatLeftViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val mMessageAvatar: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mCopyMessage: AppCompatImageView = view.findViewById(R.id.iv_copy)
        private val mLikeMessage: AppCompatImageView = view.findViewById(R.id.iv_like)
        private val mDlikeMessage: AppCompatImageView = view.findViewById(R.id.iv_dlike)

        fun bind(position: Int) {
            try {
                val element = mItems[position]
                mTextMessage.text = element.message ?: ""

                ImageUtility.load(
                    mModel.getContext(),
                    mModel.getAvatarThumbnailImageUrl(),
                    mMessageAvatar,
                    2
                )

                mCopyMessage.visibility = View.VISIBLE
                // Recycled holders are bound again, so the old click handler is removed before a
                // new one is set. The handler reads mTextMessage when clicked, so it copies
                // whatever text this holder shows at that moment.
                mCopyMessage.setOnClickListener(null)
                mCopyMessage.setOnClickListener {
                    ClipboardUtility.copyToClipboard(
                        mModel.activity,
                        mTextMessage.text.toString()
                    )
                }

                // Like and dislike buttons are hidden every time this holder is bound.
                mLikeMessage.visibility = View.GONE
                mDlikeMessage.visibility = View.GONE
            } catch (e: Throwable) {
                Timber.e("ChatLeftViewHolder: bind")
            }
        }
    }

    private inner class ChatRightViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)

        fun bind(position: Int) {
            try {
                val element = mItems[position]
                mRightMessageName.text = element.message ?: ""
            } catch (e: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the empty view; messages start at position 1.
        if (position == 0) return 0
        // For example, with 3 messages, position 2 maps to index 1 and returns
        // mItems[1].mMessageType. An empty list or an out-of-range index gives 0, the empty-view
        // type.
        return try {
            if (mItems.isNotEmpty()) {
                val index = position - 1
                if (index >= 0 && mItems.size > index) mItems[index].mMessageType //messages from others or myself
                else 0
            } else 0
        } catch (e: Throwable) {
            Timber.e("getItemViewType")
            0
        }
    }

    /**
     * Works out the view type again and passes position - 1 so each holder can index mItems
     * directly. The safe casts skip binding if the holder class does not match the type, and types
     * outside 0 to 4 bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                (holder as? ChatSystemViewHolder)?.bind(position - 1)
            }

            2 -> {
                (holder as? ChatLeftViewHolder)?.bind(position - 1)
            }

            3 -> {
                (holder as? ChatLeftViewHolder)?.bind(position - 1)
            }

            4 -> {
                (holder as? ChatRightViewHolder)?.bind(position - 1)
            }

            0 -> {
                (holder as? ChatEmptyViewHolder)?.bind()
            }
        }
    }

    /**
     * Both branches equal mItems.size + 1: one header row plus one row per message, so 3 messages
     * give 4 rows.
     */
    override fun getItemCount(): Int {
        return try {
            if (mItems.isEmpty()) 1 // Пустой вью. Добавьте 1 к размеру списка, чтобы включить каарту на позицию 0
            else mItems.size + 1 // Добавьте 1 к размеру списка, чтобы включить каарту на позицию 0
        } catch (e: Throwable) {
            Timber.e("getItemCount")
            0
        }
    }

    /**
     * Asks RecyclerView to bind adapter position mItems.size - 1 again; any exception is only
     * logged.
     */
    fun stopUpdate() {
        try {
            val index = mItems.size - 1
            notifyItemChanged(index)
        } catch (e: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    fun setListener(flagListener: OnClickHelpMeReplyListener) {
        mFlagListener = flagListener
    }
}
