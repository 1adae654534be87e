/*
 * Feeds a RecyclerView chat transcript from a list of AIBotHistoryResponseElement messages, with a
 * fixed empty-view row at adapter position 0 and every message shifted one position down. The
 * owner fills and changes the list through setData, addData, clearData and updateFlagData.
 * getItemViewType reads each message's mMessageType to pick a layout, and onBindViewHolder passes
 * position minus one to the matching inner holder. The holders read the shared mItems list, the
 * archive flag and the single padding decoration from the outer adapter.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.list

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
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.d_help_reply.list.HMRGalleryURLAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryURLItem

import java.util.Calendar

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration

import timber.log.Timber

/**
 * The !! on mModel.activity in the property initialisers below means the adapter cannot be built
 * while the model has no activity; construction throws instead.
 */
class HelpMeReplyMessagesAdapter(model: HelpMeReplyModel): BaseLoadMoreAdapter() {

    private var mFlagListener: OnClickHelpMeReplyListener? = null
    /**
     * Holds messages in list order; index i is shown at adapter position i + 1 because position 0
     * is the empty row.
     */
    private var mItems: MutableList<AIBotHistoryResponseElement> = mutableListOf()
    /**
     * One flag for the whole list, overwritten by each setData or addData call and read by every
     * left-message bind to decide whether feedback icons may appear.
     */
    private var mIsArchiveChat = true
    private val mModel = model
    private val mTimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())
    /**
     * A single decoration instance is shared by the image galleries of all right-hand rows, which
     * is why ChatRightViewHolder removes it before adding it again.
     */
    private var mPaddingItemDecoration: PaddingItemDecoration =
        PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), HelpMeReplyScope.MAX_GALLERY_SIZE)

    /**
     * Appends to whatever is already held rather than replacing it, so a caller that wants a fresh
     * list must call clearData first; the full refresh also covers the jump from one row (empty
     * list) to size + 1 rows.
     */
    fun setData(messages: List<AIBotHistoryResponseElement>, isArchiveChat: Boolean) {
        Timber.e("__________________SET___________________")
        mItems.addAll(messages)
        mIsArchiveChat = isArchiveChat
        notifyDataSetChanged()
    }

    fun addData(message: AIBotHistoryResponseElement, isArchiveChat: Boolean) {
        Timber.e("__________________ADD___________________")
        // Inserting at list index 0 puts the message at adapter position 1, just below the empty
        // row, hence the notify for position 1 rather than 0.
        mItems.add(0, message)
        mIsArchiveChat = isArchiveChat
        notifyItemInserted(1)
    }

    fun clearData() {
        Timber.e("__________________CLEAR___________________")
        // After this, getItemCount falls back to 1 so only the empty row remains.
        mItems = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Builds a copy of the list where every element with the same id as item is replaced by item,
     * then rebinds one row. Nothing happens unless mItems already contains an element equal to
     * item. Any exception is logged and the list is left as it was.
     */
    fun updateFlagData(item: AIBotHistoryResponseElement) {
        Timber.e("__________________UPDATE___________________")
        val updatedItems = mutableListOf<AIBotHistoryResponseElement>()
        try {
            var position = 0
            if (mItems.contains(item)) {
                for (message in mItems) {
                    if (message.id == item.id) {
                        position = mItems.indexOf(item)
                        updatedItems.add(item)
                    } else {
                        updatedItems.add(message)
                    }
                }
                mItems = updatedItems
                // position is a list index, so one is added to reach the adapter row; for example,
                // list index 2 refreshes adapter position 3.
                notifyItemChanged(position + 1)
            }
        } catch (e: Throwable) {
            Timber.e("updateFlagData")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 2 and 3 both use ChatLeftViewHolder with different layouts, so both layouts
            // need tv_textMessage, iv_copy, iv_like and iv_dlike. Type 0 and any unknown type fall
            // through to the empty view.
            1 -> ChatSystemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_ai_system_message,
                    parent,
                    false
                )
            )
            2 -> ChatLeftViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.hmr_left_message,
                    parent,
                    false
                )
            )
            3 -> ChatLeftViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.ai_item_left_message,
                    parent,
                    false
                )
            )
            4 -> ChatRightViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.hmr_right_message,
                    parent,
                    false
                )
            )
            else -> ChatEmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.hmr_chat_empty_view,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The is checks keep a holder from being bound with data for a different layout; a
        // mismatched pair is silently left unbound.
        when (viewType) {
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
        }
    }

    /**
     * An empty list still yields one row so the empty view is shown; for three messages the count
     * is 4. Any exception gives 0 rows.
     */
    override fun getItemCount() = try {
        if (mItems.isEmpty()) {
            1
        } else {
            mItems.size + 1
        }
    } catch (e: Throwable) {
        Timber.e("getItemCount")
        0
    }

    // Position 0 is the empty header; the other positions take the message type of the item before them.
    override fun getItemViewType(position: Int) = try {
        if (position == 0) {
            0
        } else if (mItems.isNotEmpty() && position - 1 >= 0 && mItems.size > (position - 1)) {
            mItems[position - 1].mMessageType
        } else {
            0
        }
    } catch (e: Throwable) {
        Timber.e("getItemViewType")
        0
    }

    /**
     * Ids are the row positions, so they shift when addData inserts at the top.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun stopUpdate() {
        try {
            notifyItemChanged(mItems.size - 1)
        } catch (e: Throwable) {
            Timber.e("stopUpdate")
        }
    }

    fun setListener(flagListener: OnClickHelpMeReplyListener) {
        mFlagListener = flagListener
    }

    private inner class ChatSystemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        /**
         * position here is already a list index, not an adapter position.
         */
        fun bind(position: Int) {
            try {
                val message = mItems[position]
                itemSystemTextView.text = message.userState?.aIMessage
            } catch (e: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }
        }
    }

    private inner class ChatLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)
        private val mCopyMessage: AppCompatImageView = view.findViewById(R.id.iv_copy)
        private val mLikeMessage: AppCompatImageView = view.findViewById(R.id.iv_like)
        private val mDlikeMessage: AppCompatImageView = view.findViewById(R.id.iv_dlike)

        fun bind(position: Int) {
            try {
                val message = mItems[position]
                val text = message.userState?.aIMessage ?: ""
                // The text view is hidden when the AI message is missing or empty, so a bubble
                // with no text shows only its icons.
                if (RawTextUtils.isEmpty(text)) {
                    mTextMessage.visibility = View.GONE
                } else {
                    mTextMessage.visibility = View.VISIBLE
                    mTextMessage.text = message.userState?.aIMessage ?: ""
                }
                // Type 3 rows get no actions; listeners are cleared as well as hidden because a
                // recycled holder may still carry the copy listener from a type 2 row.
                if (message.mMessageType == 3) {
                    mCopyMessage.visibility = View.GONE
                    mLikeMessage.visibility = View.GONE
                    mDlikeMessage.visibility = View.GONE
                    mCopyMessage.setOnClickListener(null)
                    mLikeMessage.setOnClickListener(null)
                    mDlikeMessage.setOnClickListener(null)
                } else {
                    mCopyMessage.visibility = View.VISIBLE
                    mCopyMessage.setOnClickListener {
                        // Copies whatever the text view currently shows, which is the bound AI
                        // message or the text left from an earlier bind when this message had
                        // none.
                        ClipboardUtility.copyToClipboard(
                            mModel.activity,
                            mTextMessage.text.toString()
                        )
                    }

                    // A missing score becomes -1. In an archived chat, 10 shows only a tinted like
                    // icon, 1 shows only a tinted dislike icon and -1 hides both. Any other score
                    // keeps the visibility left from the holder's previous bind.
                    val currentFlag = message.userState?.scoreFeedback?.score ?: -1
                    // Both icons are disabled here and nothing enables them again, so they only
                    // display the stored feedback.
                    mLikeMessage.isEnabled = false
                    mDlikeMessage.isEnabled = false
                    if (mIsArchiveChat) {
                        when (currentFlag) {
                            -1 -> {
                                mLikeMessage.visibility = View.GONE
                                mDlikeMessage.visibility = View.GONE
                            }
                            10 -> {
                                mLikeMessage.setColorFilter(
                                    SingletonContext.getColor(R.color.colorNowSiteStatic),
                                    PorterDuff.Mode.SRC_IN
                                )
                                mLikeMessage.visibility = View.VISIBLE
                                mDlikeMessage.visibility = View.GONE
                            }
                            1 -> {
                                mDlikeMessage.setColorFilter(
                                    SingletonContext.getColor(R.color.colorNowSiteStatic),
                                    PorterDuff.Mode.SRC_IN
                                )
                                mDlikeMessage.visibility = View.VISIBLE
                                mLikeMessage.visibility = View.GONE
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

    private inner class ChatRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mRightMessageName: TextView = view.findViewById(R.id.tv_rightMessage)
        private val mRightMessageGallery: RecyclerView = view.findViewById(R.id.rv_imageContainer)
        fun bind(position: Int) {
            try {
                val message = mItems[position]
                // Only humanMessage is read here; AI text is never shown in a right-hand bubble.
                val text = message.userState?.humanMessage ?: ""
                if (RawTextUtils.isEmpty(text)) {
                    mRightMessageName.visibility = View.GONE
                } else {
                    mRightMessageName.visibility = View.VISIBLE
                    mRightMessageName.text = message.userState?.humanMessage ?: ""
                }

                // Holders are recycled, so the gallery is reset before each bind; without the
                // removal the shared decoration would be added again on every rebind and its
                // padding would stack.
                mRightMessageGallery.removeItemDecoration(mPaddingItemDecoration)
                mRightMessageGallery.layoutManager = null
                mRightMessageGallery.adapter = null
                // Only the thumbnails field decides whether the gallery appears; image_urls may
                // still be null and is passed on as is.
                if (RawTextUtils.isEmpty(message.userState?.userVariables?.image_thumbnails)) {
                    mRightMessageGallery.visibility = View.GONE
                } else {
                    val mediaAdapter: HMRGalleryURLAdapter =
                        HMRGalleryURLAdapter(mModel.getContext()!!, null)
                    // A reversed horizontal layout places the first item at the right edge, next
                    // to the right-aligned bubble.
                    val layoutManager = LinearLayoutManager(mModel.getContext(), RecyclerView.HORIZONTAL, true)
                    mRightMessageGallery.layoutManager = layoutManager
                    mRightMessageGallery.addItemDecoration(mPaddingItemDecoration)
                    mRightMessageGallery.adapter = mediaAdapter
                    mRightMessageGallery.visibility = View.VISIBLE

                    // Only square brackets are stripped, so a value such as "[a,b]" becomes "a,b"
                    // and all URLs travel together in one HMRGalleryURLItem rather than one item
                    // per image.
                    val imageUrl = message.userState?.userVariables?.image_urls
                        ?.replace("[", "")
                        ?.replace("]", "")

                    val thumbnailUrl =
                        message.userState?.userVariables?.image_thumbnails?.replace("[", "")
                            ?.replace("]", "")
                    val items: MutableList<HMRGalleryURLItem> =
                        mutableListOf(HMRGalleryURLItem(imageUrl, thumbnailUrl))
                    mediaAdapter.set(items)
                }
            } catch (e: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }

    private inner class ChatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        /**
         * Only sets visibility; the row carries no data from mItems.
         */
        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }

    companion object{
        private const val EMPTY_VIEW: Int = 1
    }
}
