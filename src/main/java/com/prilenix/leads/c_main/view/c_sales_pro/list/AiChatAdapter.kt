/*
 * Shows an AI chat as a RecyclerView list with one fixed header row at adapter position 0,
 * followed by the messages, and picks each row's layout from the message's getMessageType().
 * setData replaces the whole list, and addData puts one message at the top. Binding maps adapter
 * position p to message index p - 1. Left (AI) rows show the response text and a copy button,
 * except for type 3. Right rows show the request text, and system rows show the response text. The
 * model's activity must already be set when the adapter is built, because TimeUtility is created
 * from it.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatModel

import java.util.Calendar

import kom.raw.base_app.utilits.ClipboardUtility

import timber.log.Timber

class AiChatAdapter(model: AiChatModel) : BaseLoadMoreAdapter() {

    companion object {
        private const val LOAD_VIEW = 1
        private const val EMPTY_VIEW = 1
    }

    private val mModel: AiChatModel
    private val mTimeUtility: TimeUtility
    /**
     * Messages in display order; the message at index i is drawn at adapter position i + 1, below
     * the header.
     */
    private var mItems: MutableList<AiMessageResponse> = mutableListOf()

    init {
        mModel = model
        // The `!!` makes construction throw if the model has no activity yet.
        mTimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())
    }

    fun setData(messages: List<AiMessageResponse>) {
        Timber.e("__________________SET___________________")
        // toMutableList builds a new list, so later addData calls do not change the caller's list.
        // A full refresh is used because any row may differ after the swap.
        mItems = messages.toMutableList()
        notifyDataSetChanged()
    }

    fun addData(message: AiMessageResponse) {
        Timber.e("__________________ADD___________________")
        // The newest message goes to index 0, which sits at adapter position 1 under the header,
        // so the insert is reported at 1. For example, with 3 messages the count becomes 5 and the
        // new row appears at position 1.
        mItems.add(0, message)
        notifyItemInserted(1)
    }

    // View types: 0 = empty header, 1 = system, 2 and 3 = left (AI) message, 4 = right (user) message
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 2 and 3 share the left layout, and the holder tells them apart when it binds. Type
        // 0 and any unknown type fall back to the empty header layout.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_system_message, parent, false)
                ChatSystemViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_item_right_message, parent, false)
                ChatRightViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the empty header, so messages are shifted by one
        when (getItemViewType(position)) {
            0 -> {
                if (holder is ChatEmptyViewHolder) holder.bind()
            }
            1 -> {
                if (holder is ChatSystemViewHolder) holder.bind(position - 1)
            }
            2 -> {
                if (holder is ChatLeftViewHolder) holder.bind(position - 1)
            }
            3 -> {
                if (holder is ChatLeftViewHolder) holder.bind(position - 1)
            }
            4 -> {
               if (holder is ChatRightViewHolder) holder.bind(position - 1)
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        // The header row is always counted, so an empty list gives 1 and 3 messages give 4.
        return if (mItems.isNotEmpty()) {
            1 + mItems.size
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no messages, every position maps to the header. An index outside the list also
        // returns 0 instead of throwing; for example, position 5 with 3 messages gives 0.
        return if (position == 0 || mItems.isEmpty()) {
            0
        } else {
            val index = position - 1
            if (index in 0 until mItems.size) {
                mItems[index].getMessageType()
            } else {
                0
            }
        }
    }

    fun stopUpdate() {
        notifyItemChanged(mItems.size - 1)
    }

    /**
     * Ids equal positions, so after addData the id of every older row moves up by one.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private inner class ChatEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewEmpty: View = itemView.findViewById(R.id.v_emptyView)
        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }

    private inner class ChatLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mLeftAvatarBase: FrameLayout = view.findViewById(R.id.fl_leftAvatarBase)
        private val mAvatar: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mCopyMessage: AppCompatImageView = view.findViewById(R.id.iv_copy)

        fun bind(position: Int) {
            // Here position is already the message index, because onBindViewHolder subtracted the
            // header.
            val response = mItems[position]

            mLeftAvatarBase.visibility = View.VISIBLE
            mAvatar.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_ai_message))

            mTextMessage.text = response.responseText ?: ""

            // Type 3 messages cannot be copied
            if (response.getMessageType() == 3) {
                mCopyMessage.visibility = View.GONE
                // The listener is cleared because a recycled holder may still carry the listener
                // from an earlier copyable message.
                mCopyMessage.setOnClickListener(null)
            } else {
                mCopyMessage.visibility = View.VISIBLE
                mCopyMessage.setOnClickListener {
                    // The text is read when the click happens, so it copies whatever the row shows
                    // at that moment.
                    ClipboardUtility.copyToClipboard(mModel.activity as Context, mTextMessage.text.toString())
                }
            }
        }
    }

    private inner class ChatRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)

        fun bind(position: Int) {
            val response = mItems[position]
            mRightMessageName.text = response.requestText ?: ""
        }
    }

    private inner class ChatSystemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        fun bind(position: Int) {
            val response = mItems[position]
            // Unlike the other rows, responseText is assigned without a fallback to an empty
            // string.
            itemSystemTextView.text = response.responseText
        }
    }
}
