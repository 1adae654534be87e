/*
 * Feeds a RecyclerView with Twilio messages: one leading row at adapter position 0, then each list
 * item i at adapter position i + 1. getItemViewType picks a right-hand layout for messages sent
 * from the model's Twilio phone and a left-hand layout for other messages. It picks the empty
 * layout for position 0 and for empty messages. onBindViewHolder shifts the position back by one
 * before binding, so holders work with list indexes. setData replaces the list and addMessage
 * prepends to it; both store the marker ID that left-hand rows use to pick their text colour.
 */
package com.prilenix.leads.c_chat.view.sms.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_chat.view.sms.core.SMSModel
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

class SMSAdapter(private val mModel: SMSModel) : BaseLoadMoreAdapter() {

    companion object {
        private const val EMPTY_VIEW = 1
        /**
         * The value 1 serves as the view type for left-hand rows; right-hand rows use 2 and the
         * empty row uses -1.
         */
        private const val LOAD_VIEW = 1
    }

    /**
     * ID of the message that marks where new messages begin; when it is empty, left rows use the
     * default text colour.
     */
    private var mHasNewMessagesAfterID: String? = null
    /**
     * List index of the bound message whose ID matched the marker; -1 until such a row is bound.
     * Only bind writes it, so it keeps its value across later data changes.
     */
    private var isNewMessagePosition: Int = -1

    /**
     * Starts with one placeholder built as TwilioMessage(true); setData clears it along with
     * everything else.
     */
    private val mItems: MutableList<TwilioMessage> = mutableListOf<TwilioMessage>().apply { add(TwilioMessage(true)) }

    fun setData(messages: List<TwilioMessage>?, hasNewMessagesAfterID: String?) {
        if (messages != null) {
            Timber.d("TWILIO messages:")
            // Exceptions from getId are swallowed so that logging cannot stop the update.
            messages.forEach { message ->
                try {
                    Timber.d("SMSAdapter setData: ${message.getId()}")
                } catch (ignore: Throwable) {  }
            }
        }
        // A null list leaves mItems empty, so only the leading row remains (getItemCount returns
        // 1).
        if (mItems.size > 0) clearData()
        mItems.addAll(messages.orEmpty())
        mHasNewMessagesAfterID = hasNewMessagesAfterID
        notifyDataSetChanged()
    }

    fun addMessage(message: TwilioMessage, hasNewMessagesAfterID: String?) {
        // Index 0 is adapter position 1, directly under the leading row.
        mItems.add(0, message)
        mHasNewMessagesAfterID = hasNewMessagesAfterID
        notifyDataSetChanged()
    }

    fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clearing the subList empties the backing list in one call; with 3 items this
            // notifies removal of positions 0 to 2.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LOAD_VIEW -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_twilio_left_message, parent, false)
            ChatLeftViewHolder(view)
        }

        2 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_twilio_right_message, parent, false)
            ChatRightViewHolder(view)
        }

        else -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_view, parent, false)
            ChatEmptyViewHolder(view)
        }
    }

    /**
     * position - 1 turns the adapter position into a list index; rows of type -1 are not bound
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            LOAD_VIEW -> (holder as ChatLeftViewHolder).bind(position - 1)
            2 -> (holder as ChatRightViewHolder).bind(position - 1)
        }
    }

    /**
     * The extra row is the leading row at position 0; for example, 3 messages give 4 rows.
     */
    override fun getItemCount(): Int = mItems.size + 1

    /**
     * The ID equals the position, so IDs shift when addMessage prepends a message.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {

        var result = -1

        // Example with 3 items: position 0 gives i = -1, so -1 (empty row); position 2 reads
        // mItems[1]; position 4 fails the size check and gives -1.
        if (mItems.size > 0 && position <= mItems.size) {

            val i = position - 1

            if (i >= 0) {
                val message = mItems[i]

                if (!message.isEmptyMessage()) {

                    result = if (message.getFrom() == mModel.getTwilioPhoneInstance()) {

                        2

                    } else {

                        LOAD_VIEW
                    }
                }
            }
        }

        return result
    }

    fun stopUpdate() {
        // Rebinds adapter position mItems.size - 1, which holds list index mItems.size - 2 because
        // of the one-row offset.
        notifyItemChanged(mItems.size - 1)
    }

    /**
     * The position here is a list index; the time label is always made visible and filled with
     * getDateSent.
     */
    private fun isNeedTimeLine(position: Int, textTime: TextView) {
        val message = mItems[position]
        if(textTime.visibility != View.VISIBLE)
        textTime.visibility = View.VISIBLE
        textTime.text = message.getDateSent()
    }

    private fun isFirst(position: Int): Boolean = position == 0

    private inner class ChatLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val mMessageContainer: CardView = view.findViewById(R.id.cv_messageLeftContainer)
        private val mLeftMessageName: TextView = view.findViewById(R.id.tv_leftMessageName)
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mTextTime: TextView = view.findViewById(R.id.id_timeMessage)

        fun bind(position: Int) {

            // Resources.getSystem() gives metrics for the whole display; on a screen 1080 px wide,
            // the card's minimum width becomes 540 px.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels

            mMessageContainer.minimumWidth = screenWidth / 2

            val message = mItems[position]

            mLeftMessageName.text = message.getFormatTargetPhoneNumber()

            mTextMessage.text = message.getMessage()

            // hasNewMessages is true when the marker is empty, so both marker branches below run
            // only when a marker ID is set.
            val hasNewMessages = RawTextUtils.isEmpty(mHasNewMessagesAfterID)

            when {
                // Rows whose index is below the recorded marker index get white text; both
                // branches set the same background. The index is recorded only when the marker row
                // itself is bound, so rows bound before that keep the default colour until they
                // are bound again.
                !hasNewMessages
                        && isNewMessagePosition != -1 && isNewMessagePosition > position -> {
                    mMessageContainer.setCardBackgroundColor(SingletonContext.getColor(R.color.empty_item_background))
                    mTextMessage.setTextColor(SingletonContext.getColor(R.color.textWhite))
                }
                else -> {
                    mMessageContainer.setCardBackgroundColor(SingletonContext.getColor(R.color.empty_item_background))
                    mTextMessage.setTextColor(SingletonContext.getColor(R.color.mainText))
                }
            }

            val messageID = message.getId()

            // Records the marker row's index for rows bound after it.
            if (!hasNewMessages && messageID == mHasNewMessagesAfterID) {

                isNewMessagePosition = position
            }

            isNeedTimeLine(position, mTextTime)
        }
    }

    private inner class ChatRightViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val mMessageContainer: CardView = view.findViewById(R.id.cv_rightMessageContainer)
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)
        private val mTextTime: TextView = view.findViewById(R.id.id_timeMessage)

        fun bind(position: Int) {

            val screenWidth = Resources.getSystem().displayMetrics.widthPixels

            mMessageContainer.minimumWidth = screenWidth / 2

            if (mItems.isNotEmpty()) {

                val message = mItems[position]

                mRightMessageName.text = message.getMessage()
            }

            isNeedTimeLine(position, mTextTime)
        }
    }

    private inner class ChatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        /**
         * Shows the filler view only when the given position is 0.
         */
        fun bind(position: Int) {

            val visibility = if (isFirst(position)) View.VISIBLE else View.GONE

            viewEmpty.visibility = visibility
        }
    }
}
