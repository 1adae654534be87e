/*
 * Shows an AI chat history in a RecyclerView, with adapter position 0 always held by an empty-view
 * row and each message at position p taken from mItems[p - 1]. Callers replace the whole list with
 * setData, put a new message at the top with addData, and mark a message as flagged with
 * updateFlagData. getItemViewType reads each element's mMessageType, onCreateViewHolder inflates a
 * layout for it, and onBindViewHolder passes the list index to that holder. Flag clicks on AI
 * messages go to the listener given to setListener.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.ScoreFeedback
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnFlagClickListener

import java.util.ArrayList
import java.util.Calendar

import kom.raw.base_app.utilits.ClipboardUtility

import timber.log.Timber

class BotAiChatAdapter constructor(
    private val mModel: BotAiChatModel
) : BaseLoadMoreAdapter() {

    /**
     * Holds the messages in display order, with index 0 shown at adapter position 1; setData
     * replaces it and addData inserts at its front.
     */
    private var mItems: MutableList<AIBotHistoryResponseElement> = mutableListOf()
    /**
     * Stays null until setListener is called; while it is null, flag clicks do nothing.
     */
    private var mFlagListener: OnFlagClickListener? = null

    /**
     * Needs mModel.activity to be non-null when the adapter is built, because the !! throws
     * NullPointerException otherwise.
     */
    private val mTimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())

    companion object {

        private const val EMPTY_VIEW = 1
    }

    /**
     * Copies the messages into a new ArrayList, so the adapter owns its list and addData can
     * insert into it even when the caller passed a read-only list.
     */
    fun setData(
        messages: List<AIBotHistoryResponseElement>
    ) {
        Timber.e("__________________SET___________________")
        mItems = ArrayList(messages)
        notifyDataSetChanged()
    }

    /**
     * Inserting at list index 0 puts the message at adapter position 1, below the empty row. For
     * example, [A, B] plus C becomes [C, A, B], with C at position 1.
     */
    fun addData(
        message: AIBotHistoryResponseElement
    ) {
        Timber.e("__________________ADD___________________")
        mItems.add(0, message)
        notifyItemInserted(1)
    }

    /**
     * Gives each element whose id matches a fresh ScoreFeedback, which makes its flag button show
     * as disabled on the next bind. An item that is not in the list, or whose userState is null,
     * leaves the display as it is.
     */
    fun updateFlagData(
        item: AIBotHistoryResponseElement
    ) {
        Timber.e("__________________UPDATE___________________")
        try {
            val list: MutableList<AIBotHistoryResponseElement> = mutableListOf()
            // contains and indexOf use the element's equals, while the loop below matches by id.
            if (mItems.contains(item)) {
                mItems.forEach {
                    if (it.id == item.id) {
                        it.userState?.scoreFeedback = ScoreFeedback()
                        list.add(it)
                    } else {
                        list.add(it)
                    }
                }
                // Adds one to turn the list index into an adapter position, because position 0 is
                // the empty row.
                notifyItemChanged(mItems.indexOf(item) + 1)
            }
        } catch (ex: Throwable) {
            Timber.e("updateFlagData")
        }
    }

    // View types: 0 empty, 1 system, 2 left, 3 left without buttons, 4 right
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // Types 1 to 4 get their own layouts. Any other value, including 0, falls to the
        // empty-view layout.
        return when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_ai_system_message, parent, false)
                ChatSystemViewHolder(view)
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.new_ai_item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.ai_item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }
            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.ai_item_right_message, parent, false)
                ChatRightViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.ai_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {

        // The type is read again here so that each holder gets the bind for its own kind of row.
        // Holders receive position - 1, which is the index into mItems.
        val viewType = getItemViewType(position)

        if (viewType == 0) {

            if (holder is ChatEmptyViewHolder) {

                holder.bind()
            }
        } else if (viewType == 1) {

            if (holder is ChatSystemViewHolder) {

                holder.bind(position - 1)
            }
        } else if(viewType == 2) {

            if (holder is ChatLeftViewHolder) {

                holder.bind(position - 1)
            }
        }else if (viewType == 3) {

            if (holder is ChatLeftViewHolder) {

                holder.bind(position - 1)
            }
        } else if (viewType == 4) {

            if (holder is ChatRightViewHolder) {

                holder.bind(position - 1)
            }
        }
    }

    /**
     * An empty list still counts one row, the empty view. Three messages give a count of 4, at
     * positions 0 to 3.
     */
    override fun getItemCount(): Int {
        return try {
            if (mItems.isEmpty()) {
                1
            } else {
                mItems.size + 1
            }
        } catch (ex: Throwable) {
            // If anything throws while counting, the list is shown as having no rows at all.
            Timber.e("getItemCount")
            0
        }
    }

    override fun getItemId(position: Int) = position.toLong()

    // Position 0 is reserved for the empty view; messages start at position 1
    override fun getItemViewType(position: Int): Int {
        return try {
            if (position == 0) {
                0
            } else {
                if(mItems.isEmpty()) {
                    0
                } else if (position - 1 >= 0 && mItems.size > position - 1) {
                    mItems[position - 1].mMessageType
                } else {
                    0
                }
            }
        } catch (ex: Throwable) {
            Timber.e("getItemViewType")
            0
        }
    }

    fun stopUpdate() {
        try {
            notifyItemChanged(mItems.size - 1)
        } catch (ex: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setListener(
        flagListener: OnFlagClickListener
    ) {
        mFlagListener = flagListener
    }

    /**
     * Holds the row at position 0, and is also used for any unknown message type.
     */
    private inner class ChatEmptyViewHolder constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }

    private inner class ChatSystemViewHolder constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        /**
         * Receives a list index. If the index is out of range, the exception is logged and the
         * recycled view keeps its old text.
         */
        fun bind(
            position: Int
        ) {
            try {
                val message = mItems[position]

                // The text is null when userState is missing.
                itemSystemTextView.text = message.userState?.aIMessage

            } catch (ex: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }
        }
    }

    private inner class ChatLeftViewHolder constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val mLeftAvatarBase: FrameLayout = view.findViewById(R.id.fl_leftAvatarBase)
        private val mAvatar: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mCopyMessage: AppCompatImageView = view.findViewById(R.id.iv_copy)
        private val mFlagMessage: AppCompatImageView = view.findViewById(R.id.iv_flag)

        fun bind(
            position: Int
        ) {
            try {
                // Every branch below sets visibility and listeners, so a recycled holder does not
                // keep the buttons or clicks of the message it showed before.
                val message = mItems[position]
                mLeftAvatarBase.visibility = View.VISIBLE
                mAvatar.setImageDrawable(
                    SingletonContext.getDrawable(R.drawable.ic_ai_message)
                )

                // A missing userState or message shows as empty text.
                val textMessage = message.userState?.aIMessage ?: ""

                mTextMessage.text = textMessage

                // Type 3 is an AI message without actions, so both buttons are hidden and their
                // old click listeners are removed.
                if (message.mMessageType == 3) {
                    mCopyMessage.visibility = View.GONE
                    mFlagMessage.visibility = View.GONE
                    mCopyMessage.setOnClickListener(null)
                    mFlagMessage.setOnClickListener(null)
                } else {
                    mCopyMessage.visibility = View.VISIBLE
                    // Copies the text the row is showing when the button is tapped, using the
                    // model's activity.
                    mCopyMessage.setOnClickListener {
                        ClipboardUtility.copyToClipboard(
                            mModel.activity,
                            mTextMessage.text.toString()
                        )
                    }
                    mFlagMessage.visibility = View.VISIBLE
                    // A null scoreFeedback means the message has not been flagged yet, so the
                    // button is enabled and sends this message to the flag listener.
                    if (message.userState?.scoreFeedback == null) {
                        mFlagMessage.isEnabled = true
                        mFlagMessage.setColorFilter(
                            SingletonContext.getColor(R.color.imageDrawerTint),
                            PorterDuff.Mode.SRC_IN
                        )
                        mFlagMessage.setOnClickListener {
                            mFlagListener?.onFlagClicked(message)
                        }
                    } else {
                        // A flagged message gets a disabled button in the other tint with no click
                        // listener, so it cannot be flagged twice.
                        mFlagMessage.isEnabled = false
                        mFlagMessage.setColorFilter(
                            SingletonContext.getColor(R.color.colorNowSiteStatic),
                            PorterDuff.Mode.SRC_IN
                        )
                        mFlagMessage.setOnClickListener(
                            null
                        )
                    }
                }
            } catch (ex: Throwable) {
                Timber.e("ChatLeftViewHolder: bind")
            }
        }
    }

    /**
     * Shows the user's own messages, type 4, using only humanMessage.
     */
    private inner class ChatRightViewHolder constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)

        fun bind(
            position: Int
        ) {
            try {
                val message = mItems[position]
                // Falls back to empty text when userState or humanMessage is null.
                val textUser = message.userState?.humanMessage ?: ""
                mRightMessageName.text = textUser
            } catch (ex: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }
}
