/*
 * Shows a chat conversation in a RecyclerView, turning each stored message into a system, left or
 * right bubble, with a spacer row on top and a loader row at the bottom. mItems keeps a
 * placeholder at index 0 and real messages from index 1 on: addFirstData inserts at index 1 and
 * addData appends older pages at the end, while getItemCount adds one slot past the list.
 * getItemViewType picks a number per position, and onCreateViewHolder and onBindViewHolder both
 * dispatch on those same numbers. Each message holder calls isNeedTimeLine to decide whether its
 * timestamp shows. mIsLast is set by setData, addData and stopUpdate, and it controls both the
 * loader spinner and the oldest message's time label.
 */
package com.prilenix.leads.c_chat.view.chat.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.pubnub.model.chat.BaseChatMessage
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageContainerModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessagePubnubModel
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_chat.view.chat.core.ChatModel

import java.util.Calendar

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeViewUtils

import timber.log.Timber

/**
 * mModel supplies the activity, the crmCustomerID that marks right-hand messages, and the
 * colorPrimary used to tint the loader.
 */
class ChatAdapter(
        private val mModel: ChatModel
) : BaseLoadMoreAdapter() {
    companion object {
        private const val SHOW_TIME_DELAY: Long = 15

        private const val LOAD_VIEW = 1
        private const val EMPTY_LOAD_VIEW = 2
    }

    /**
     * Index 0 always holds a plain BaseChatMessage, which getItemViewType maps to -1, so every
     * real message sits at index 1 or higher.
     */
    private val mItems: MutableList<BaseChatMessage> = mutableListOf()
    /**
     * Built from mModel.activity!!, so creating the adapter throws if the model has no activity.
     * One instance is shared by every bind, each of which calls setTime and then reads toString.
     */
    private val mTimeUtility: TimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())
    /**
     * True once no older history remains; it hides the spinner and lets the oldest message show
     * its time.
     */
    private var mIsLast: Boolean = false

    init {
        mItems.add(BaseChatMessage())
    }

    /**
     * Appends to the items already stored instead of replacing them, with the index-0 placeholder
     * kept in front, then redraws the whole list.
     */
    fun setData(messages: List<ChatMessageContainerModel>, isLast: Boolean) {
        Timber.e("__________________SET___________________")
        mItems.addAll(messages)
        mIsLast = isLast
        notifyDataSetChanged()
    }

    fun addData(messages: List<ChatMessageContainerModel>?, isLast: Boolean) {
        Timber.e("__________________ADD___________________")
        val itemStart = mItems.size
        // A null list throws here. For example, with 21 items and 20 new ones, the code notifies
        // an insert of 20 rows starting at 21.
        mItems.addAll(messages!!)
        val itemSize = mItems.size
        mIsLast = isLast
        notifyItemRangeInserted(itemStart, itemSize - itemStart)
    }

    fun addFirstData(chatMessage: ChatMessageContainerModel) {
        Timber.e("__________________ADD FIRST______________")
        // Index 1 is the first slot after the placeholder, so the new message takes the top
        // message position; mIsLast is left unchanged.
        mItems.add(1, chatMessage)
        notifyItemInserted(1)
    }

    /**
     * This keeps the index-0 placeholder added in init and removes only the messages after it. The
     * extra slot from getItemCount stays.
     */
    fun clearData() {
        val itemSize = mItems.size
        // With 5 items, indices 1 to 4 are removed and 4 rows starting at 1 are reported; a list
        // holding only the placeholder is left alone.
        if (itemSize > 1) {
            mItems.subList(1, itemSize).clear()
            notifyItemRangeRemoved(1, itemSize - 1)
        }
    }

    /**
     * The numbers match getItemViewType: 0 system, 1 left, 2 right, 4 loader; the else branch also
     * catches -1 and gives it the empty spacer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_system_message, parent, false)
                ChatSystemViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_left_message, parent, false)
                ChatLeftViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_right_message, parent, false)
                ChatRightViewHolder(view)
            }
            else -> {
                if (viewType == 4) {
                    val loadView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_load_message, parent, false)
                    ChatLoadViewHolder(loadView)
                } else {
                    val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.empty_view, parent, false)
                    ChatEmptyViewHolder(view)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> (holder as ChatSystemViewHolder).bind(position)
            1 -> (holder as ChatLeftViewHolder).bind(position)
            2 -> (holder as ChatRightViewHolder).bind(position)
            // The loader holder gets mIsLast rather than a position, because it only chooses
            // whether the spinner shows.
            4 -> (holder as ChatLoadViewHolder).bind(mIsLast)
            -1 -> (holder as ChatEmptyViewHolder).bind(position)
        }
    }

    override fun getItemCount(): Int {
        // The extra slot at position mItems.size is the loader or trailing spacer row, since
        // mItems has no element there.
        return mItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For the extra slot, position equals mItems.size, so chatMessageModel is null and falls
        // to the later branches.
        val chatMessageModel = if (mItems.size > 0 && position < mItems.size) {
            mItems[position]
        } else null
        return if (chatMessageModel is ChatMessageContainerModel) {
            val pubnubChatMessageModel: ChatMessagePubnubModel? = chatMessageModel.pubnubChatMessageModel

            val type = pubnubChatMessageModel?.entry?.type

            val memberID = chatMessageModel.chatMember?.id
            // A message whose member id equals crmCustomerID goes right (2), any other sender goes
            // left (1), and a SYSTEM entry is 0 whatever the sender. Two null ids also count as a
            // match.
            val crmCustomerID = mModel.crmCustomerID
            if (mItems.size == position) {
                4
            } else {
                if (memberID == crmCustomerID) {
                    if (AppScope.SYSTEM != type) 2 else 0
                } else {
                    if (AppScope.SYSTEM != type) 1 else 0
                }
            }
        } else if (chatMessageModel == null && mItems.size > AppScope.CHAT_LIST_ITEMS_SIZE && !mIsLast) {
            4
        } else {
            -1
        }
    }


    fun stopUpdate() {
        mIsLast = true
        // Rebinds the item at mItems.size - 1 so that, now that mIsLast is true, isNeedTimeLine's
        // final branch can show the oldest message's time.
        notifyItemChanged(mItems.size - 1)
    }

    /**
     * Sets the visibility and text of the given time label from the timetokens of this message and
     * its neighbour.
     */
    private fun isNeedTimeLine(position: Int, textTime: TextView) {
        if (mItems[position] is ChatMessageContainerModel && (mItems[position] as ChatMessageContainerModel).pubnubChatMessageModel?.entry?.data?.text == "1") {
            println()
        }
        // Position + 1 is the older neighbour, so a time label appears when this message is more
        // than 15 minutes newer than the next one down. This covers positions 1 through
        // mItems.size - 2.
        if (position + 1 < mItems.size && position > 0) run {
            // If either neighbour is not a container, this returns without touching the label, so
            // it keeps its previous state.
            if (mItems[position + 1] !is ChatMessageContainerModel
                    || mItems[position] !is ChatMessageContainerModel) {
                return
            }
            val itemNextMessage = (mItems[position + 1] as ChatMessageContainerModel).pubnubChatMessageModel
            val itemMessage = (mItems[position] as ChatMessageContainerModel).pubnubChatMessageModel ?: return
            if (itemNextMessage == null) {
                return
            }
            // PubNub timetokens count 100-nanosecond units, so dividing by 10000 gives
            // milliseconds. For example, tokens 12,000,000,000 apart give 1,200,000 ms, which is
            // 20 minutes and shows the label.
            val timeNow = itemMessage.timetoken!!.toLong() / 10000L
            val timePast = itemNextMessage.timetoken!!.toLong() / 10000L
            // 15 minutes in milliseconds
            if (timeNow - timePast > 900000L) {
                if (textTime.visibility != View.VISIBLE) {
                    textTime.visibility = View.VISIBLE
                }
                mTimeUtility.setTime(3, timeNow)
                textTime.text = mTimeUtility.toString()
            } else {
                if (textTime.visibility != View.GONE) {
                    textTime.visibility = View.GONE
                }
            }

            return
        }


        // Only position 0 or mItems.size - 1 gets this far. Once history is finished, the oldest
        // message shows its own time; for example, with 2 items and position 1 the first condition
        // holds. While more history is pending, the label is left as it was.
        if (mItems.size > 1 && mIsLast && mItems.size == 2 || mIsLast && position == mItems.size - 1) {
            val timePast = (mItems[position] as ChatMessageContainerModel).pubnubChatMessageModel?.timetoken!!.toLong()
            mTimeUtility.setTime(3, timePast / 10000L)
            if (textTime.visibility != View.VISIBLE) {
                textTime.visibility = View.VISIBLE
            }
            textTime.text = mTimeUtility.toString()
        }
    }

    private fun isLastOrFirst(position: Int): Boolean {
        // True for the trailing extra slot (position equal to mItems.size when items exist) or for
        // position 0.
        return mItems.size == position && mItems.size > 0 || position == 0
    }

    private fun isFirst(position: Int): Boolean {
        return position == 0
    }

    /**
     * Ids follow positions, so inserting at index 1 shifts the id of every later row.
     */
    override fun getItemId(position: Int) = position.toLong()

    private inner class ChatLoadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mProgressBar: ProgressBar = view.findViewById(R.id.progress_bar)

        init {
            // The spinner is tinted once, when the holder is created, not on each bind.
            ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, mModel.colorPrimary.get())
        }

        fun bind(isLast: Boolean) {
            mProgressBar.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    private inner class ChatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        fun bind(position: Int) {
            // Only the index-0 placeholder shows the spacer; the trailing -1 slot collapses to
            // GONE.
            val visibility = isFirst(position)
            viewEmpty.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    private inner class ChatLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mLeftAvatarBase: FrameLayout = view.findViewById(R.id.fl_leftAvatarBase)
        private val mFirstItemImage: AppCompatImageView = view.findViewById(R.id.iv_firstItemImage)
        private val mAvatar: AppCompatImageView = view.findViewById(R.id.iv_avatar)
        private val mLeftMessageName: TextView = view.findViewById(R.id.tv_leftMessageName)
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mTextTime: TextView = view.findViewById(R.id.id_timeMessage)

        fun bind(position: Int) {

            val itemMessage = (mItems[position] as ChatMessageContainerModel)
            // Avatar and name are hidden only when the next message is a non-system one from the same member
            var visibility = true
            // position + 1 is at least 1, so the cast never hits the placeholder. The last message
            // has no next item and keeps its avatar. Null ids are compared as "", so two messages
            // with no member count as the same sender.
            if (position + 1 >= 0 && position + 1 < mItems.size) {
                val nextItemMessage = (mItems[position + 1] as ChatMessageContainerModel)
                visibility = (nextItemMessage.chatMember?.id ?: "") != (itemMessage.chatMember?.id
                        ?: "")
                if (!visibility) {
                    visibility = nextItemMessage.pubnubChatMessageModel?.entry?.type == "SYSTEM"
                }
            }

            if (visibility) {
                mLeftAvatarBase.visibility = View.VISIBLE
                mFirstItemImage.visibility = View.VISIBLE
                mLeftMessageName.visibility = View.VISIBLE

                ImageUtility.load(mModel.activity, itemMessage.chatMember?.pictureURL, mAvatar, 2)

                mLeftMessageName.text = (itemMessage.chatMember?.nickname)
            } else {
                mLeftMessageName.visibility = View.GONE
                mLeftAvatarBase.visibility = View.GONE
                mFirstItemImage.visibility = View.GONE
            }

            // A missing entry or text leaves the bubble empty.
            mTextMessage.text = ((itemMessage.pubnubChatMessageModel)?.entry?.data?.text)
            isNeedTimeLine(position, mTextTime)
        }
    }

    private inner class ChatRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)
        private val mTextTime: TextView = view.findViewById(R.id.id_timeMessage)

        fun bind(position: Int) {
            // Right-hand rows show only the text and the timestamp, with no avatar or name.
            val itemMessage = (mItems[position] as ChatMessageContainerModel)
            mRightMessageName.text = (itemMessage.pubnubChatMessageModel)?.entry?.data?.text

            isNeedTimeLine(position, mTextTime)
        }
    }

    private inner class ChatSystemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)
        private val mTextTime: TextView = view.findViewById(R.id.id_timeMessage)
        fun bind(position: Int) {
            // System rows follow the same timestamp rule as the bubbles through isNeedTimeLine.
            val itemMessage = (mItems[position] as ChatMessageContainerModel)
            val text = itemMessage.pubnubChatMessageModel?.entry?.data?.text
            itemSystemTextView.text = text

            isNeedTimeLine(position, mTextTime)
        }
    }
}
