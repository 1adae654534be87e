/*
 * Feeds a RecyclerView chat list from a list of AI chat history elements, reserving adapter row 0
 * for an empty-view row so that adapter position p shows mItems[p - 1]. Callers change the list
 * through setData, addData, updateFlagData and clearData, which notify the adapter with positions
 * shifted by one for that leading row. getItemViewType reads each element's mMessageType,
 * onCreateViewHolder picks a layout and holder from it, and onBindViewHolder passes the shifted
 * index to the holder. The inner holders read the adapter's mItems and model directly.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel
import java.util.Calendar
import kom.raw.base_app.utilits.ClipboardUtility
import timber.log.Timber

class TeamExpertAIMessagesAdapter(private val model: TeamExpertAIModel) :
    BaseLoadMoreAdapter() {

    private val mTimeUtility: TimeUtility
    private var mItems: MutableList<EricAIBotHistoryResponseElement> = mutableListOf()
    private var mFlagListener: OnClickHelpMeReplyListener? = null

    init {
        // model.activity must be non-null when the adapter is built; the !! throws otherwise.
        mTimeUtility = TimeUtility(model.activity!!, Calendar.getInstance())
    }

    /**
     * Appends to what is already held rather than replacing it, so callers call clearData first to
     * start over; the whole list is refreshed because the inserted range is not reported.
     */
    fun setData(messages: List<EricAIBotHistoryResponseElement>) {
        Timber.e("__________________SET___________________")
        mItems.addAll(messages)
        notifyDataSetChanged()
    }

    fun clearData() {
        Timber.e("__________________CLEAR___________________")
        // After this getItemCount returns 1, leaving only the empty-view row.
        mItems = mutableListOf()
        notifyDataSetChanged()

    }

    fun addData(message: EricAIBotHistoryResponseElement) {
        Timber.e("__________________ADD___________________")
        // Index 0 of mItems is shown at adapter row 1, behind the empty-view row, hence the
        // inserted position 1.
        mItems.add(0, message)
        notifyItemInserted(1)
    }

    /**
     * Rebuilds the list with every element whose id equals item.id replaced by item, then
     * refreshes one row; with no match nothing changes and nothing is notified. Example: ids [a,
     * b, c] and item.id b give position 1 and a refresh of adapter row 2; with several matches
     * only the last match's row is notified.
     */
    fun updateFlagData(item: EricAIBotHistoryResponseElement) {
        Timber.e("__________________UPDATE___________________")
        val tempList = mutableListOf<EricAIBotHistoryResponseElement>()
        var position = 0
        try {
            if (mItems.any { it.id == item.id }) {
                for (element in mItems) {
                    if (element.id == item.id) {
                        position = tempList.size
                        tempList.add(item)
                    } else {
                        tempList.add(element)
                    }
                }
                mItems = tempList
                notifyItemChanged(position.inc())
            }


        } catch (ex: Throwable) {
            Timber.e("updateFlagData")
        }
    }

    // View types: 0 empty view, 1 system message, 2 and 3 left (bot) message, 4 right (own) message
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Types 2 and 3 share ChatLeftViewHolder with different layouts, so both layouts need
        // every id that holder looks up; any unknown type falls back to the empty view.
        return when (viewType) {

            1 ->
                ChatSystemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_ai_system_message, parent, false
                    )
                )

            2 ->
                ChatLeftViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.eric_left_message, parent, false
                    )
                )

            4 -> ChatRightViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.eric_right_message, parent, false
                )
            )

            3 ->
                ChatLeftViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ai_item_left_message, parent, false
                    )
                )

            else ->
                ChatEmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.ai_chat_empty_view, parent, false
                    )
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Item holders get position - 1 as their mItems index; a holder of the wrong class is
        // skipped by the safe cast, and an unknown type binds nothing.
        when (getItemViewType(position)) {
            4 -> (holder as? ChatRightViewHolder)?.bind(position.dec())
            2 -> (holder as? ChatLeftViewHolder)?.bind(position.dec())
            3 -> (holder as? ChatLeftViewHolder)?.bind(position.dec())
            0 -> (holder as? ChatEmptyViewHolder)?.bind()
            1 -> (holder as? ChatSystemViewHolder)?.bind(position.dec())
        }

    }

    // One extra leading row for the empty view
    override fun getItemCount(): Int {
        // Both branches equal mItems.size + 1; if counting throws, the list reports 0 rows.
        return try {
            if (mItems.isEmpty())
                1
            else
                mItems.size.inc()
        } catch (ex: Throwable) {
            Timber.e("getItemCount")
            0
        }
    }

    /**
     * Row 0 and any row without an element get type 0; other rows return the element's
     * mMessageType as is, so a value outside 1 to 4 is also drawn as the empty view.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        try {
            if (mItems.isNotEmpty()) {
                mItems.getOrNull(position.dec())?.let {
                    return it.mMessageType
                }
            }
        } catch (ex: Throwable) {
            Timber.e("getItemViewType")
        }
        return 0
    }

    /**
     * The id follows the row position, not the message shown in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun stopUpdate() {
        try {
            notifyItemChanged(mItems.size - 1)
        } catch (ex: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setListener(flagListener: OnClickHelpMeReplyListener) {
        mFlagListener = flagListener
    }

    companion object {
        private const val EMPTY_VIEW = 1
    }

    /**
     * Only ever makes the placeholder visible; nothing in this adapter hides it.
     */
    private inner class ChatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }

    }

    private inner class ChatSystemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        /**
         * position is already the mItems index; an out-of-range index is logged and leaves the
         * recycled view's previous text.
         */
        fun bind(position: Int) {
            try {
                val data = mItems[position]
                itemSystemTextView.text = data.message
            } catch (e: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }

        }
    }

    private inner class ChatLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val mMessageAvatar: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mCopyMessage: AppCompatImageView = view.findViewById(R.id.iv_copy)
        private val mLikeMessage: AppCompatImageView = view.findViewById(R.id.iv_like)
        private val mDlikeMessage: AppCompatImageView = view.findViewById(R.id.iv_dlike)

        /**
         * Every view is reset on each bind because holders are recycled between rows: avatar set,
         * copy button shown, like and dislike hidden.
         */
        fun bind(position: Int) {
            try {

                val data = mItems[position]
                val message = data.message

                mTextMessage.text = message ?: ""
                val drawable = SingletonContext.getDrawable(R.drawable.eric_chat_logo)
                mMessageAvatar.setImageDrawable(drawable)

                mCopyMessage.visibility = View.VISIBLE
                mCopyMessage.setOnClickListener(null)
                // Copies the text view's current content, which is an empty string when the
                // message was null.
                mCopyMessage.setOnClickListener {
                    ClipboardUtility.copyToClipboard(
                        model.activity, mTextMessage.text.toString()
                    )
                }

                mLikeMessage.visibility = View.GONE
                mDlikeMessage.visibility = View.GONE
            } catch (e: Throwable) {
                Timber.e("ChatLeftViewHolder: bind")
            }

        }
    }

    private inner class ChatRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)

        /**
         * A null message shows as an empty string; errors are logged and leave whatever the
         * recycled view showed before.
         */
        fun bind(position: Int) {
            try {
                val data = mItems[position]
                val message = data.message
                mRightMessageName.text = message ?: ""
            } catch (e: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }
}
