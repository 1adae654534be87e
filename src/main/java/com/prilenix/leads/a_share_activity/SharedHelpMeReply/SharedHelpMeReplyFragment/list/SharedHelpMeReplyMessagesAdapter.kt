/*
 * Shows a chat history in a RecyclerView list: a fixed slot at adapter position 0 comes first, and
 * the messages follow it, so a message at list index i sits at adapter position i + 1.
 * getItemViewType reads each message's mMessageType, onCreateViewHolder picks a layout and holder
 * for that type, and onBindViewHolder passes position - 1 back into mItems. setData appends,
 * addData prepends, clearData empties, and updateFlagData redraws one message in place. One
 * archive flag, set by the last setData or addData call, decides whether every AI row shows its
 * feedback icons.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.list

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.d_help_reply.list.HMRGalleryURLAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryURLItem

import java.util.Calendar

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration

import timber.log.Timber

class SharedHelpMeReplyMessagesAdapter(
    private val mModel: SharedHelpMeReplyModel
) : BaseLoadMoreAdapter() {

    private var mFlagListener: OnClickHelpMeReplyListener? = null

    private var mItems: MutableList<AIBotHistoryResponseElement> = mutableListOf()

    private var mIsArchiveChat = true

    /**
     * Created with the adapter, so mModel.activity must be non-null when the adapter is built, or
     * the !! throws.
     */
    private val mTimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())

    /**
     * One decoration instance is shared by every right-hand gallery. Each bind removes it before
     * adding it again, so a recycled gallery never holds it twice.
     */
    private val mPaddingItemDecoration = PaddingItemDecoration(
        SingletonContext.getDimenPixel(R.dimen.padding_x1),
        HelpMeReplyScope.MAX_GALLERY_SIZE
    )

    /**
     * Appends to the existing list rather than replacing it. Call clearData first to show a fresh
     * history.
     */
    fun setData(messages: List<AIBotHistoryResponseElement>, isArchiveChat: Boolean) {
        Timber.e("__________________SET___________________")
        mItems.addAll(messages)
        // The flag is adapter-wide, so it also changes rows that are already on screen once they
        // are rebound.
        mIsArchiveChat = isArchiveChat
        notifyDataSetChanged()
    }

    /**
     * Index 0 of mItems maps to adapter position 1, just after the fixed slot. That is why
     * position 1 is reported as inserted.
     */
    fun addData(message: AIBotHistoryResponseElement, isArchiveChat: Boolean) {
        Timber.e("__________________ADD___________________")
        mItems.add(0, message)
        mIsArchiveChat = isArchiveChat
        notifyItemInserted(1)
    }

    fun clearData() {
        Timber.e("__________________CLEAR___________________")
        // Replaces the list with a new empty one, leaving only the fixed slot, so getItemCount
        // drops to 1.
        mItems = mutableListOf()
        notifyDataSetChanged()
    }

    fun updateFlagData(item: AIBotHistoryResponseElement) {
        Timber.e("__________________UPDATE___________________")
        var position = 0
        val messages: MutableList<AIBotHistoryResponseElement> = mutableListOf()
        try {
            // contains and indexOf use equality on the whole element, while the loop below matches
            // rows by id.
            if (mItems.contains(item)) {
                mItems.forEach { message ->
                    if (message.id == item.id) {
                        position = mItems.indexOf(item)
                        messages.add(item)
                    } else {
                        messages.add(message)
                    }
                }
            }
            // Adds 1 to turn the list index into an adapter position. Example: an item at index 2
            // refreshes adapter row 3.
            notifyItemChanged(position + 1)
        } catch (e: Throwable) {
            Timber.e("updateFlagData")
        }
    }

    /**
     * Types 2 and 3 share ChatLeftViewHolder but inflate different layouts. Type 0, and any
     * unknown type, gets the fixed-slot view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.hmr_right_message, parent, false)
                viewHolder = ChatRightViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_system_message, parent, false)
                viewHolder = ChatSystemViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_item_left_message, parent, false)
                viewHolder = ChatLeftViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.hmr_left_message, parent, false)
                viewHolder = ChatLeftViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.hmr_chat_empty_view, parent, false)
                viewHolder = ChatEmptyViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Subtracts 1 to skip the fixed slot before indexing mItems. The is-checks skip
            // binding when a holder does not match the type.
            4 -> if (holder is ChatRightViewHolder) holder.bind(position - 1)
            2, 3 -> if (holder is ChatLeftViewHolder) holder.bind(position - 1)
            1 -> if (holder is ChatSystemViewHolder) holder.bind(position - 1)
            0 -> if (holder is ChatEmptyViewHolder) holder.bind()
        }
    }

    /**
     * Example: 3 messages give 4 rows, and an empty list still gives 1 row for the fixed slot.
     */
    override fun getItemCount(): Int {
        // +1 for Empty View
        var itemCount = 0
        try {
            itemCount = if (mItems.isEmpty()) EMPTY_VIEW else
                mItems.size + EMPTY_VIEW
        } catch (e: Throwable) {
            Timber.e("getItemCount")
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        var type = 0
        try {
            // Position 0 always stays type 0, the fixed slot. Position 2 with three messages
            // returns mItems[1].mMessageType.
            if (position != 0 && mItems.isNotEmpty()) {
                val correctPosition = position - 1
                if (correctPosition >= 0 && mItems.size > correctPosition) {
                    type = mItems[correctPosition].mMessageType
                }
            }
        } catch (e: Throwable) {
            Timber.e("getItemViewType")
        }
        return type
    }

    /**
     * IDs follow the row position rather than the message, so a row's ID changes whenever an item
     * is inserted above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Refreshes adapter position mItems.size - 1. Any error from the notify call is only logged.
     */
    fun stopUpdate() {
        try {
            notifyItemChanged(mItems.size - 1)
        } catch (e: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    private inner class ChatSystemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        /**
         * position is already an mItems index. The system row shows the AI text field, and an
         * index out of range is caught and logged.
         */
        fun bind(position: Int) {
            try {
                val model = mItems[position]
                itemSystemTextView.text = model.userState?.aIMessage
            } catch (e: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }
        }
    }

    private inner class ChatRightViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)
        private val mRightMessageGallery: RecyclerView = view.findViewById(R.id.rv_imageContainer)

        /**
         * Receives an mItems index. The row shows what the user sent: their text and at most one
         * gallery entry.
         */
        fun bind(position: Int) {
            try {
                val model = mItems[position]

                val userMessage: String = model.userState?.humanMessage ?: ""
                // An empty human message hides the text view instead of showing a blank bubble.
                // Because holders are recycled, VISIBLE must be set again in the other branch.
                if (RawTextUtils.isEmpty(userMessage)) mRightMessageName.visibility = View.GONE else {
                    mRightMessageName.visibility = View.VISIBLE
                    mRightMessageName.text = model.userState?.humanMessage ?: ""
                }

                // Clears the gallery's decoration, layout manager and adapter from the message
                // this holder showed last. Without this, a message with no thumbnails would still
                // show old images.
                mRightMessageGallery.removeItemDecoration(mPaddingItemDecoration)
                mRightMessageGallery.layoutManager = null
                mRightMessageGallery.adapter = null

                // The gallery only appears when the message has thumbnails. image_urls alone is
                // not enough to show it.
                if (RawTextUtils.isEmpty(model.userState?.userVariables?.image_thumbnails)) mRightMessageGallery.visibility = View.GONE else {
                    val galleryAdapter = HMRGalleryURLAdapter(mModel.getContext()!!, null)
                    // The horizontal layout manager is reversed, so items are laid out starting
                    // from the right edge.
                    val galleryLayoutManager = LinearLayoutManager(mModel.getContext(), LinearLayoutManager.HORIZONTAL, true)
                    mRightMessageGallery.layoutManager = galleryLayoutManager
                    mRightMessageGallery.addItemDecoration(mPaddingItemDecoration)
                    mRightMessageGallery.adapter = galleryAdapter
                    mRightMessageGallery.visibility = View.VISIBLE

                    // Strips every square bracket from the stored list text. The rest of the
                    // string, commas included, is passed on as a single value.
                    val sURL: String? = model.userState?.userVariables?.image_urls
                        ?.replace("[", "")
                        ?.replace("]", "")
                    val sTHU: String? = model.userState?.userVariables?.image_thumbnails
                        ?.replace("[", "")
                        ?.replace("]", "")
                    // The whole message becomes one gallery item that holds the URL text and the
                    // thumbnail text together.
                    val urlItem = HMRGalleryURLItem(sURL, sTHU)
                    val gallery: MutableList<HMRGalleryURLItem> = mutableListOf()
                    gallery.add(urlItem)

                    galleryAdapter.set(gallery)
                }
            } catch (e: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }

    private inner class ChatLeftViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mCopyMessage: AppCompatImageView = view.findViewById(R.id.iv_copy)
        private val mLikeMessage: AppCompatImageView = view.findViewById(R.id.iv_like)
        private val mDlikeMessage: AppCompatImageView = view.findViewById(R.id.iv_dlike)

        /**
         * Binds an AI reply. Type 3 shows only the text, and other types also get copy and
         * feedback controls.
         */
        fun bind(position: Int) {
            try {
                val model = mItems[position]

                val userMessage: String = model.userState?.aIMessage ?: ""
                if (RawTextUtils.isEmpty(userMessage)) mTextMessage.visibility = View.GONE else {
                    mTextMessage.visibility = View.VISIBLE
                    mTextMessage.text = model.userState?.aIMessage ?: ""
                }

                // Type 3 hides all three icons and clears their listeners, so a recycled holder
                // cannot keep a copy action from an earlier row.
                if (model.mMessageType == 3) {
                    mCopyMessage.visibility = View.GONE
                    mLikeMessage.visibility = View.GONE
                    mDlikeMessage.visibility = View.GONE
                    mCopyMessage.setOnClickListener(null)
                    mLikeMessage.setOnClickListener(null)
                    mDlikeMessage.setOnClickListener(null)
                } else {
                    mCopyMessage.visibility = View.VISIBLE
                    // Copies the text the view is showing at click time, which is the AI message,
                    // or an empty string if that message is missing.
                    mCopyMessage.setOnClickListener { ClipboardUtility.copyToClipboard(mModel.activity, mTextMessage.text.toString()) }

                    // A missing score becomes -1, which the when below treats as no feedback.
                    val score: Int = model.userState?.scoreFeedback?.score ?: -1

                    // Both icons are disabled, so the feedback is only displayed and cannot be
                    // changed from this row.
                    mLikeMessage.isEnabled = false
                    mDlikeMessage.isEnabled = false

                    if (mIsArchiveChat) {
                        // 10 = liked, 1 = disliked, -1 = no feedback
                        when (score) {
                            10 -> {
                                // The tint set here is never cleared on rebind. A recycled holder
                                // keeps it until the same branch sets it again.
                                mLikeMessage.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
                                mLikeMessage.visibility = View.VISIBLE
                                mDlikeMessage.visibility = View.GONE
                            }
                            1 -> {
                                mDlikeMessage.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
                                mDlikeMessage.visibility = View.VISIBLE
                                mLikeMessage.visibility = View.GONE
                            }
                            -1 -> {
                                mLikeMessage.visibility = View.GONE
                                mDlikeMessage.visibility = View.GONE
                            }
                        }
                    } else {
                        mLikeMessage.visibility = View.GONE
                        mDlikeMessage.visibility = View.GONE
                    }
                }
            } catch (e: Throwable) {
                Timber.e("ChatLeftViewHolder: bind")
            }
        }
    }

    private inner class ChatEmptyViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        /**
         * This holder draws no message. It only makes the fixed-slot view visible at position 0.
         */
        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the listener in mFlagListener and replaces any listener set before.
     */
    fun setListener(flagListener: OnClickHelpMeReplyListener) {
        mFlagListener = flagListener
    }

    companion object {
        /**
         * The number of extra rows before the messages, added in getItemCount and subtracted when
         * rows are mapped back to mItems.
         */
        private const val EMPTY_VIEW = 1
    }
}
