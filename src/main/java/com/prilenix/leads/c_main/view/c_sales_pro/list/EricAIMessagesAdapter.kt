/*
 * Displays an AI chat conversation in a RecyclerView: adapter row 0 is a fixed empty-view row, and
 * each later row shows the message at index position - 1 in mItems. getItemViewType returns the
 * message's own mMessageType code, onCreateViewHolder maps that code to a layout and holder, and
 * onBindViewHolder passes the shifted index to the holder, which reads mItems directly. Messages
 * arrive through setData (appended), addData (inserted at the front) and clearData (reset), while
 * updateFlagData and stopUpdate only ask RecyclerView to rebind rows. Codes 2 and 3 share the
 * left-side holder with different layouts, 4 is the right side, 1 is a system line, and 0 or any
 * other code gets the empty view.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import java.util.Calendar
import kom.raw.base_app.utilits.ClipboardUtility
import timber.log.Timber

class EricAIMessagesAdapter(
    private val mModel: EricAIModel
) : BaseLoadMoreAdapter() {

    companion object {
        private const val EMPTY_VIEW = 1
    }

    /**
     * Construction throws if mModel.activity is null, because of the non-null assertion.
     */
    private val mTimeUtility = TimeUtility(
        mModel.activity!!,
        Calendar.getInstance()
    )
    /**
     * Index 0 holds the most recently added message, since addData inserts at the front; setData
     * appends after the existing entries.
     */
    private var mItems: MutableList<EricAIBotHistoryResponseElement> = mutableListOf()

    fun setData(messages: List<EricAIBotHistoryResponseElement>) {
        Timber.e("__________________SET___________________")
        // Nothing is cleared first, so calling this twice with the same list shows every message
        // twice unless clearData runs in between.
        mItems.addAll(messages)
        notifyDataSetChanged()
    }

    fun clearData() {
        Timber.e("__________________CLEAR___________________")
        // The list is replaced rather than emptied; the holders read mItems through the adapter on
        // every bind, so they pick up the new list.
        mItems = mutableListOf()
        notifyDataSetChanged()
    }

    fun addData(message: EricAIBotHistoryResponseElement) {
        Timber.e("__________________ADD___________________")
        mItems.add(0, message)
        // The new message at list index 0 sits at adapter row 1, because row 0 is the fixed
        // empty-view row. For example, an empty list has 1 row, and after one add it has 2, with
        // the new row at 1.
        notifyItemInserted(1)
    }

    fun updateFlagData(item: EricAIBotHistoryResponseElement) {
        Timber.e("__________________UPDATE___________________")
        var position = 0
        val tempList = mutableListOf<EricAIBotHistoryResponseElement>()

        try {
            // Both contains and indexOf compare with equals, so an item that matches only by id
            // and not by equals is never notified.
            if (mItems.contains(item)) {
                mItems.forEach {
                    if (it.id == item.id) {
                        position = mItems.indexOf(item)
                        tempList.add(item)
                    } else {
                        tempList.add(it)
                    }
                }
            }

            // The adapter row is the list index plus one; an item at index 2 rebinds row 3.
            if (mItems.contains(item)) notifyItemChanged(position + 1)
        } catch (error: Throwable) {
            // Any error here is logged and swallowed, so the caller never sees a failure.
            Timber.e("updateFlagData")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These view-type codes must match the mMessageType values returned by getItemViewType,
        // and onBindViewHolder must handle the same codes.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eric_left_message, parent, false)
                ChatLeftViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.eric_right_message, parent, false)
                ChatRightViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_system_message, parent, false)
                ChatSystemViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }
        }
    }

    /**
     * Ids follow positions, so prepending a message changes the id of every row after it.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                if (holder is ChatEmptyViewHolder)
                    holder.bind()
            }

            2 -> {
                if (holder is ChatLeftViewHolder) holder.bind(position - 1)
            }

            4 -> {
                if (holder is ChatRightViewHolder) holder.bind(position - 1)
            }

            1 -> {
                if (holder is ChatSystemViewHolder) holder.bind(position - 1)
            }

            3 -> {
                if (holder is ChatLeftViewHolder) holder.bind(position - 1)
            }
        }
    }

    /**
     * One extra row for the empty-view row at position 0; 3 messages give 4 rows, and an empty
     * list gives just that 1 row.
     */
    override fun getItemCount() = try {
        if (mItems.isEmpty())
            1
        else
            mItems.size + 1
    } catch (error: Throwable) {
        Timber.e("getItemCount")
        0
    }

    override fun getItemViewType(position: Int): Int {
        // position 0 is the empty header view, messages start at position 1
        return try {
            if (position == 0)
                0
            else {
                if (mItems.isEmpty()) {
                    0
                } else {
                    // Row 1 maps to list index 0, row 2 to index 1, and so on.
                    val messageIndex = position - 1

                    // An index outside the list falls back to type 0, so the row shows the empty
                    // view instead of throwing.
                    if (messageIndex < 0 || mItems.size <= messageIndex)
                        0
                    else mItems[messageIndex].mMessageType
                }
            }
        } catch (error: Throwable) {
            Timber.e("getItemViewType")
            0
        }
    }

    fun stopUpdate() {
        try {
            // With size + 1 rows, mItems.size is the last adapter row. With 3 messages that is row
            // 3, which shows list index 2, the oldest message.
            notifyItemChanged(mItems.size)
        } catch (error: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    private var mFlagListener: OnClickHelpMeReplyListener? = null

    fun setListener(flagListener: OnClickHelpMeReplyListener) {
        mFlagListener = flagListener
    }

    private inner class ChatLeftViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val mMessageAvatar = itemView.findViewById<View>(R.id.iv_avatar) as AppCompatImageView
        private val mTextMessage = itemView.findViewById<View>(R.id.tv_textMessage) as TextView
        private val mCopyMessage = itemView.findViewById<View>(R.id.iv_copy) as AppCompatImageView
        private val mLikeMessage = itemView.findViewById<View>(R.id.iv_like) as AppCompatImageView
        private val mDlikeMessage = itemView.findViewById<View>(R.id.iv_dlike) as AppCompatImageView

        /**
         * The position passed in is already a list index, because onBindViewHolder subtracts one
         * before calling.
         */
        fun bind(position: Int) {
            try {
                val item = mItems[position]
                mTextMessage.text = item.message ?: ""
                mMessageAvatar.setImageDrawable(SingletonContext.getDrawable(R.drawable.eric_chat_logo))

                mCopyMessage.isVisible = true
                mCopyMessage.setOnClickListener(null)
                // The text is read from the TextView at click time, so a recycled holder copies
                // whatever message it currently shows.
                mCopyMessage.setOnClickListener {
                    ClipboardUtility.copyToClipboard(mModel.activity, mTextMessage.text.toString())
                }
                // Both like and dislike icons are hidden on every bind, whichever of the two left
                // layouts the holder uses.
                mLikeMessage.isVisible = false
                mDlikeMessage.isVisible = false
            } catch (error: Throwable) {
                Timber.e("ChatLeftViewHolder: bind")
            }
        }
    }

    private inner class ChatRightViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val mRightMessageName = itemView.findViewById<View>(R.id.tv_rightMessage) as TextView

        fun bind(position: Int) {
            try {
                val item = mItems[position]
                mRightMessageName.text = item.message ?: ""
            } catch (error: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }

    private inner class ChatSystemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val itemSystemTextView = itemView.findViewById<View>(R.id.id_systemMessage) as TextView
        fun bind(position: Int) {
            try {
                val item = mItems[position]
                itemSystemTextView.text = item.message
            } catch (error: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }
        }
    }

    private inner class ChatEmptyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val viewEmpty: View = itemView.findViewById(R.id.v_emptyView)

        fun bind() {
            // This holder serves row 0, an empty list, an out-of-range index and any unknown type
            // code alike, and it only makes the placeholder visible.
            viewEmpty.isVisible = true
        }
    }
}
