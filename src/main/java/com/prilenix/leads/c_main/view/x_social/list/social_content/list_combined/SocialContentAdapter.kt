/*
 * Feeds a RecyclerView with social marketing cards held in a private list, plus an empty-state
 * card when that list is empty. The list's state sets both the row count and one view type shared
 * by every row: a null list gives no rows, an empty list gives one empty card, and otherwise each
 * item gets one card. The mutation methods change the list and then send the matching RecyclerView
 * notification, so changes must go through them to keep the view in step. Binding a card reads the
 * shared SocialContentModel for the theme colour and image loading, and forwards taps as
 * SocialContentActionModel events on the PublishSubject passed to the constructor.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.list_combined

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel

import io.reactivex.subjects.PublishSubject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

/**
 * Taps are only pushed into mItemClicks with onNext; mModel supplies the primary colour string and
 * the activity used to load images.
 */
class SocialContentAdapter
internal constructor(private val mItemClicks: PublishSubject<SocialContentActionModel>, private val mModel: SocialContentModel) : BaseSocialContentAdapter<SocialMarketingCombined>() {

    // Null until setData or addData runs; many members below assert it with !! and throw before
    // then.
    private var mItems: MutableList<SocialMarketingCombined>? = null

    fun setData(items: List<SocialMarketingCombined>) {
        // Copied so later changes to the caller's list do not reach the adapter unnotified.
        this.mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun addData(items: List<SocialMarketingCombined>) {
        if (this.mItems == null) {
            this.mItems = ArrayList(items)
            notifyDataSetChanged()
        } else {
            // The count, not the list size: an empty list's one row, its empty-state card, becomes
            // the first added card.
            val oldSize = itemCount
            // Rebinds the old last row so its bottom spacer is hidden; with 5 cards plus 3 added,
            // row 4 is rebound and rows 5 to 7 are inserted, taking the count from 5 to 8.
            notifyItemChanged(oldSize - 1)
            this.mItems!!.addAll(items)
            notifyItemRangeInserted(oldSize, itemCount - oldSize)
        }
    }

    override fun clearData() {
        if (this.mItems != null) {
            val size = this.mItems!!.size
            if (size > 0) {
                // Clearing through subList keeps the same list instance, leaving it empty rather
                // than null, so getItemCount then reports 1.
                this.mItems!!.subList(0, size).clear()
                notifyItemRangeRemoved(0, size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val newViewHolder: RecyclerView.ViewHolder
        // Type 2 and any unknown type both inflate the empty-card layout.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_header_social_card, parent, false)
                newViewHolder = SocialContentViewHeader(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_social_content_card, parent, false)
                newViewHolder = SocialContentViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_social_card, parent, false)
                newViewHolder = SocialViewEmpty(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_social_card, parent, false)
                newViewHolder = SocialViewEmpty(view)
            }
        }
        return newViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the list state rather than read from the holder, so
        // each cast below relies on that state matching the one the holder was created for.
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> {
                val headerViewHolder = holder as SocialContentViewHeader
                initHeader(headerViewHolder)
            }
            1 -> {
                val cardViewHolder = holder as SocialContentViewHolder
                initCard(cardViewHolder, position)
            }
            2 -> {
                val emptyViewHolder = holder as SocialViewEmpty
                initEmptyCard(emptyViewHolder)
            }
            else -> {
                val emptyViewHolder = holder as SocialViewEmpty
                initEmptyCard(emptyViewHolder)
            }
        }
    }

    private fun initHeader(headerViewHolder: SocialContentViewHeader) {
        // Color.parseColor throws IllegalArgumentException if the model's colour string cannot be
        // parsed.
        ThemeViewUtils.setDrawableColorTint(headerViewHolder.mHeaderImage.getDrawable(),
                Color.parseColor(mModel.colorPrimary.get()))
    }

    private fun initEmptyCard(viewHolder: SocialViewEmpty) {
        viewHolder.mTitle.setText(R.string.you_have_no_social_pages_set_up)
        // The empty card here only shows the no-pages message, never the start prompt.
        viewHolder.mClickToStart.visibility = View.GONE
    }

    private fun initCard(cardViewHolder: SocialContentViewHolder, position: Int) {
        // Binding is skipped for a position past the end of the list, though the spacer below is
        // still set.
        if (mItems!!.size > position) {
            val card = mItems!![position]
            // Holders are recycled, so the image is reset and its drawable cleared; otherwise a
            // card without an image URL would keep the previous card's picture.
            UiUtils.cleanUp(cardViewHolder.mImage)
            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)
            val avatarLayoutParams = this.avatarLayoutParams
            cardViewHolder.mImage.scaleType = ImageView.ScaleType.CENTER_CROP
            cardViewHolder.mImage.layoutParams = avatarLayoutParams
            cardViewHolder.mImage.setBackgroundResource(R.color.empty_item_background)
            cardViewHolder.mImage.setImageDrawable(null)
            if (!RawTextUtils.isEmpty(card.imageURL)) {

                ImageUtility.loadWithParams(mModel.getActivity(), card.imageURL, cardViewHolder.mImage,
                        avatarImageParams)
            }
            if (!RawTextUtils.isEmpty(card.title)) {
                cardViewHolder.mTitle.text = card.title
            } else {
                // Untitled cards of type "Image" get the image-suggestion text, and all other
                // untitled cards get the empty-title text.
                if (card.type == "Image") {
                    cardViewHolder.mTitle.setText(R.string.imageSuggestionDescription)
                } else {
                    cardViewHolder.mTitle.text = SingletonContext.getString(R.string.post_title_is_empty)
                }
            }
            cardViewHolder.mDescription.visibility = View.GONE
            if (!RawTextUtils.isEmpty(card.postedOn)) {
                try {
                    // Parses the server timestamp pattern and shows it as a short month, day and
                    // year in the device's default locale.
                    val date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", card.postedOn)
                    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    cardViewHolder.mPostedDate.text = dateFormat.format(date)
                    cardViewHolder.mPostedDescription.text = SingletonContext.getString(R.string.last_posted)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // On a parse failure both labels are blanked instead of keeping text from a
                    // recycled card.
                    cardViewHolder.mPostedDescription.text = ""
                    cardViewHolder.mPostedDate.text = ""
                }

                // The mPosted view is shown only for drafts, meaning cards with no postedOn value.
                cardViewHolder.mPosted.visibility = View.GONE
            } else {
                cardViewHolder.mPostedDescription.text = SingletonContext.getString(R.string.draft)
                cardViewHolder.mPostedDate.text = ""
                cardViewHolder.mPosted.visibility = View.VISIBLE
            }
            // Only a value of -1 skips this update, which leaves the view's current text in place.
            if (card.clicks == null || card.clicks != -1) {
                cardViewHolder.mClicks.text = card.clicks.toString()
            }
            // Image cards have no leads count, so that view is hidden for them.
            if (card.type == "Image") {
                cardViewHolder.mLeads.visibility = View.GONE
            } else {
                cardViewHolder.mLeads.visibility = View.VISIBLE
                if (card.leads == null || card.leads != -1) {
                    cardViewHolder.mLeads.text = card.leads.toString()
                }
            }
            cardViewHolder.mClickable.setOnClickListener(null)
            // The lambda captures the card bound at this moment, and the 0 is the action code sent
            // with it.
            cardViewHolder.mClickable.setOnClickListener {
                mItemClicks.onNext(SocialContentActionModel(card, 0))
            }
        }
        // The spacer shows only under the last row; with 3 cards, only position 2 shows it.
        if (position == itemCount - 1) {
            cardViewHolder.mSpace.visibility = View.VISIBLE
        } else {
            cardViewHolder.mSpace.visibility = View.GONE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position is not read, so every row gets type 1 while the list has items, and type 2
        // otherwise.
        return if (mItems != null && mItems!!.size > 0) {
            1
        } else {
            2
        }
    }

    override fun getItem(position: Int): SocialMarketingCombined? {
        var item: SocialMarketingCombined? = null
        try {
            // An index outside the list returns null instead of throwing.
            item = mItems!![position]
        } catch (ignored: IndexOutOfBoundsException) {
        }

        return item
    }

    override fun getItems(): List<SocialMarketingCombined> {
        // Returns the live list itself, so edits made through it skip the adapter's notifications.
        return this.mItems!!
    }

    // An empty list still has one row: the empty-state card of view type 2.
    override fun getItemCount(): Int = if (mItems == null) 0 else if (mItems!!.isEmpty()) 1 else mItems!!.size

    override fun addItem(item: SocialMarketingCombined) {
        // ArrayList.add always returns true, so a full refresh always follows.
        if (this.mItems!!.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(item: SocialMarketingCombined) {
        mItems!!.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: SocialMarketingCombined) {
        // The list size, not the count, which is 1 for an empty list's empty-state row.
        val position = mItems!!.size
        mItems!!.add(position, item)
        notifyItemInserted(position)
    }

    override fun addItem(item: SocialMarketingCombined, position: Int) {
        try {
            // A position outside 0 to the list size is ignored with no insert and no notification.
            mItems!!.add(position, item)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }

    }

    override fun deleteItem(item: SocialMarketingCombined) {
        // The index is read before removal because it is needed for the notification; remove drops
        // the first equal element, the same one indexOf found.
        val position = mItems!!.indexOf(item)
        if (this.mItems!!.remove(item)) {
            notifyItemRemoved(position)
        }
    }

    fun updateItem(card: SocialMarketingCombined) {
        // The card is found by equals, and the stored instance is replaced by the one passed in;
        // no match means no change.
        val position = mItems!!.indexOf(card)
        if (position != -1) {
            this.mItems!![position] = card
            notifyItemChanged(position)
        }
    }
}
