/*
 * Shows a chat transcript in a RecyclerView, with a fixed header row at adapter position 0 and
 * each message at mItems index plus one. getItemCount, getItemViewType and onBindViewHolder all
 * apply that one-row offset. Each message's mMessageType picks the row layout: system, left
 * bubble, right bubble or empty view. setData appends batches and addData inserts one message at
 * the front, both sending change notices. The inner view holders read the shared mItems list when
 * bound, catch and log any error, and the right-hand holder rebuilds its image gallery on every
 * bind.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAILiteMessageItem
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.d_help_reply.list.HMRGalleryURLAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryURLItem
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatModel

import java.util.Calendar

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration

import timber.log.Timber

class NavChatMessagesAdapter(model: NavChatModel) : BaseLoadMoreAdapter() {

    companion object {
        private const val EMPTY_VIEW = 1
    }

    private val mModel = model
    private val mTimeUtility = TimeUtility(mModel.activity!!, Calendar.getInstance())
    private var mItems: MutableList<NavAILiteMessageItem> = mutableListOf()
    /**
     * One decoration instance is shared by every right-hand gallery; ChatRightViewHolder removes
     * it before adding it, so a recycled gallery never holds it twice.
     */
    private var mPaddingItemDecoration = PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), HelpMeReplyScope.MAX_GALLERY_SIZE)

    /**
     * On the first fill (empty list), one blank NavAILiteMessageItem is added after the messages;
     * later calls only append. Example: an empty adapter given 3 messages holds 4 items and
     * reports 5 rows, counting the header.
     */
    fun setData(messages: List<NavAILiteMessageItem>) {
        Timber.e("__________________SET___________________")
        if (mItems.size == 0) {
            mItems.addAll(messages)
            mItems.add(NavAILiteMessageItem())
        } else {
            mItems.addAll(messages)
        }

        // notify
        notifyDataSetChanged()
    }

    fun addData(message: NavAILiteMessageItem) {
        Timber.e("__________________ADD___________________")
        // Index 0 of mItems is adapter position 1, right after the header, hence the notice for
        // position 1.
        mItems.add(0, message)
        // notify
        notifyItemInserted(1)
    }

    fun clearData() {
        Timber.e("__________________CLEAR___________________")

        // Replaces the list rather than clearing it, so only the header row remains. The blank
        // trailing item is gone too, so the next setData adds it again.
        mItems = mutableListOf()

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 serves the header row and any position with no matching message.
            0 -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.hmr_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_ai_system_message, parent, false)
                ChatSystemViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.nav_left_message, parent, false)
                ChatLeftViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.hmr_chat_empty_view, parent, false)
                ChatLeftViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.nav_right_message, parent, false)
                ChatRightViewHolder(view)
            }

            else -> {
                // Message types outside 0 to 4 also get the empty view, and onBindViewHolder binds
                // nothing for them.
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.hmr_chat_empty_view, parent, false)
                ChatEmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, and one is subtracted to turn the adapter
        // position into an mItems index.
        when (getItemViewType(position)) {
            0 -> {
                if (holder is ChatEmptyViewHolder) {
                    holder.bind()
                }
            }
            1 ->
                if (holder is ChatSystemViewHolder) {
                    holder.bind(position - 1)
                }
            2 ->
                if (holder is ChatLeftViewHolder) {
                    holder.bind(position - 1)
                }
            3 ->
                if (holder is ChatLeftViewHolder) {
                    holder.bind(position - 1)
                }
            4 ->
                if (holder is ChatRightViewHolder) {
                    holder.bind(position - 1)
                }
            else -> {
            }
        }
    }

    override fun getItemCount(): Int {
        return try {
            // Adds one row for the header at position 0, so an empty list still shows one row.
            if (mItems.isEmpty()) 1 else mItems.size + 1
        } catch (e: Throwable) {
            Timber.e("getItemCount")
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // position 0 is always the empty header view
        if (position == 0) {
            return 0
        }

        return try {
            // A position with no matching item falls back to type 0 instead of throwing; for
            // example, position 4 when mItems holds 3.
            return if (mItems.isEmpty() || position - 1 < 0 || mItems.size <= position - 1) {
                0
            } else {
                // The stored message type becomes the view type, so its values must match the
                // cases in onCreateViewHolder.
                mItems[position - 1].mMessageType
            }
        } catch (e: Throwable) {
            Timber.e("getItemViewType")
            0
        }

    }

    /**
     * Asks for a rebind of adapter position mItems.size - 1; any exception is logged rather than
     * thrown.
     */
    fun stopUpdate() {
        try {
            notifyItemChanged(mItems.size - 1)
        } catch (e: Throwable) {
            Timber.e("stopUpdate")
        }

    }

    /**
     * Ids are the positions themselves, so a message's id changes when addData shifts it down.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    private inner class ChatSystemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val itemSystemTextView: TextView = view.findViewById(R.id.id_systemMessage)

        /**
         * position is already the mItems index, since onBindViewHolder subtracted the header.
         */
        fun bind(position: Int) {
            try {
                val message = mItems[position]

                itemSystemTextView.text = message.aIMessage

            } catch (e: Throwable) {
                Timber.e("ChatSystemViewHolder: bind")
            }

        }
    }

    private inner class ChatLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val mTextMessage: TextView = view.findViewById(R.id.tv_textMessage)

        fun bind(position: Int) {
            try {
                val message = mItems[position]
                val text = message.aIMessage

                // A null text is written as an empty string so a recycled row doesn't keep the
                // previous message.
                if (text != null) {
                    mTextMessage.text = text
                } else {
                    mTextMessage.text = ""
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

                val name = message.humanMessage ?: ""
                // A message whose text equals the about_image string shows only its image, with
                // the text view hidden.
                if (SingletonContext.getString(R.string.about_image) == name) {
                    mRightMessageName.visibility = View.GONE
                } else {
                    mRightMessageName.visibility = View.VISIBLE

                    mRightMessageName.text = message.humanMessage ?: ""
                }

                // The gallery is reset on every bind because the holder may be recycled from a row
                // that had a gallery.
                mRightMessageGallery.removeItemDecoration(mPaddingItemDecoration)
                mRightMessageGallery.layoutManager = null
                mRightMessageGallery.adapter = null

                val thumbnail = message.image_thumbnail
                // Without a thumbnail the gallery is hidden. Otherwise a horizontal, reversed list
                // is built holding one item with the message's full URL and thumbnail.
                if (RawTextUtils.isEmpty(thumbnail)) {
                    mRightMessageGallery.visibility = View.GONE
                } else {
                    val adapter = HMRGalleryURLAdapter(mModel.getContext()!!, null)

                    val layoutManager = LinearLayoutManager(mModel.getContext(), LinearLayoutManager.HORIZONTAL, true)
                    mRightMessageGallery.layoutManager = layoutManager
                    mRightMessageGallery.addItemDecoration(mPaddingItemDecoration)
                    mRightMessageGallery.adapter = adapter
                    mRightMessageGallery.visibility = View.VISIBLE

                    val item = HMRGalleryURLItem(message.image_url, message.image_thumbnail)
                    val items = mutableListOf<HMRGalleryURLItem>()
                    items.add(item)
                    adapter.set(items)
                }
            } catch (e: Throwable) {
                Timber.e("ChatRightViewHolder: bind")
            }
        }
    }

    private inner class ChatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Header holder: makes the v_emptyView child visible whenever it is bound.
         */
        private val viewEmpty: View = view.findViewById(R.id.v_emptyView)

        fun bind() {
            viewEmpty.visibility = View.VISIBLE
        }
    }


}
