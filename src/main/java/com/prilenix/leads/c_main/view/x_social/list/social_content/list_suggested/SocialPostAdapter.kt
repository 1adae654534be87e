/*
 * Backs a RecyclerView of suggested social posts. It keeps a list of SocialSuggestion and uses
 * each item's itemType to choose between a header, a post card or an empty card. Post cards are
 * filled by one of three binders, picked by content type. Every button pushes a
 * SocialPostActionModel with an action code into the shared mItemClicks subject, so the screen
 * reacts by subscribing to it. mItems stays null until setDataForSnap or addData runs, and
 * getItems, addItem, addFirst, addLast and deleteItem require that load first.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.list_suggested

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.BaseSuggestedContent
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel

import io.reactivex.subjects.PublishSubject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * mItemClicks is the single outlet for every row action. mModel supplies the tint colour, the
 * activity used for image loading and the flag that picks the empty-card text.
 */
class SocialPostAdapter(private val mItemClicks: PublishSubject<SocialPostActionModel>, private val mModel: SocialContentModel) : BaseSocialPostAdapter<SocialSuggestion>() {

    /**
     * Row order is list order, and each element's itemType decides the row layout; null means
     * nothing has been loaded yet.
     */
    private var mItems: MutableList<SocialSuggestion>? = null

    /**
     * Replaces the rows with a copy of items, so later changes to the caller's list do not reach
     * the adapter, then redraws every row.
     */
    fun setDataForSnap(items: List<SocialSuggestion>) {
        this.mItems = ArrayList(items)
        if (this.mItems!!.size == 0) {
            // an empty list shows a single empty card (view type 2)
            val suggestion = SocialSuggestion()
            suggestion.itemType = 2
            this.mItems!!.add(suggestion)
        }
        notifyDataSetChanged()
    }

    /**
     * The first call just stores the items, and an empty list then gives 0 rows with no empty
     * card. Later calls append, and a placeholder left by setDataForSnap stays in front of the new
     * items.
     */
    fun addData(items: List<SocialSuggestion>) {
        if (this.mItems == null) {
            this.mItems = ArrayList(items)
            notifyDataSetChanged()
        } else {
            val positionStart = this.mItems!!.size
            // The old last row is rebound before appending. For example, with 3 rows and 2 new
            // items, row 2 is rebound and 2 rows are inserted at 3.
            notifyItemChanged(positionStart - 1)
            this.mItems!!.addAll(items)
            notifyItemRangeInserted(positionStart, items.size)
        }
    }

    /**
     * Empties the list in place, so it stays non-null and later add calls keep working; a null or
     * empty list sends no notification.
     */
    override fun clearData() {
        if (this.mItems != null) {
            val range = this.mItems!!.size
            if (range > 0) {
                this.mItems!!.subList(0, range).clear()
                notifyItemRangeRemoved(0, range)
            }
        }
    }

    // view types: 0 header, 1 card, 2 and others empty card
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                viewHolder = SocialViewHeader(LayoutInflater.from(parent.context).inflate(R.layout.view_header_social_card, parent, false))
            }
            // A card is made 80% as wide as the parent, so a 1000 px parent gives an 800 px card.
            1 -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_social_post, parent, false)
                val params = inflate.layoutParams
                params.width = (parent.width.toDouble() * 0.8).toInt()
                inflate.layoutParams = params
                viewHolder = SocialViewHolder(inflate)
            }
            2 -> viewHolder = SocialViewEmpty(LayoutInflater.from(parent.context).inflate(R.layout.view_empty_social_suggested, parent, false))
            else -> viewHolder = SocialViewEmpty(LayoutInflater.from(parent.context).inflate(R.layout.view_empty_social_suggested, parent, false))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the matching holder class for the same
        // view type.
        when (getItemViewType(position)) {
            0 -> initHeader(holder as SocialViewHeader)
            1 -> initCard(holder as SocialViewHolder, position)
            2 -> initEmptyCard(holder as SocialViewEmpty)
            else -> initEmptyCard(holder as SocialViewEmpty)
        }
    }

    private fun initHeader(holder: SocialViewHeader) {
        // Color.parseColor throws IllegalArgumentException if colorPrimary holds a string it
        // cannot parse.
        holder.mHeaderImage.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_socialmarketing_header))
        ThemeViewUtils.setDrawableColorTint(holder.mHeaderImage.getDrawable(), Color.parseColor(mModel.colorPrimary.get()));
    }

    private fun initEmptyCard(cardViewHolder: SocialViewEmpty) {
        // The model flag picks one of two title and description pairs; the button sends action 6
        // with no item attached.
        if (this.mModel.isNeedSuggestionEmptyExisted()) {
            cardViewHolder.mTitle.setText(R.string.existed_supercharge_your_marketing)
            cardViewHolder.mDescription.setText(R.string.existed_for_ai_powered_suggested)
        } else {
            cardViewHolder.mTitle.setText(R.string.supercharge_your_marketing)
            cardViewHolder.mDescription.setText(R.string.for_ai_powered_suggested)
        }
        cardViewHolder.mButton.setOnClickListener(null)
        // Listeners are set again on every bind because holders are recycled, and a listener left
        // over from an earlier bind would refer to the wrong state.
        cardViewHolder.mButton.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(null, 6)) }
    }

    // content types: 2 article, 3 video, 4 image, 5 business
    private fun initCard(cardViewHolder: SocialViewHolder, position: Int) {
        // A position past the end of the list binds nothing, and mSpace is still hidden below.
        if (this.mItems!!.size > position) {
            val item = this.mItems!![position]
            when (item.getContentType()) {
                5 -> {
                    // Types 5 and 4 need their content object and its imageURL to be non-null, or
                    // the !! throws NullPointerException during binding.
                    val suggestionContentBusiness = item.getContentBusiness()!!
                    initCombinedItem(cardViewHolder, item, suggestionContentBusiness, item.getContentBusiness()!!.imageURL!!)
                }
                4 -> {
                    val suggestionContentImage = item.getContentImage()!!
                    initCombinedItem(cardViewHolder, item, suggestionContentImage, item.getContentImage()!!.imageURL!!)
                }
                2 -> initArticleItem(cardViewHolder, item)
                3 -> initVideoItem(cardViewHolder, item)
                else -> {
                    // Only the title and description are set here. The avatar, date and buttons
                    // keep whatever the holder's earlier bind left.
                    cardViewHolder.mTitle.setVisibility(View.VISIBLE)
                    cardViewHolder.mTitle.setText(SingletonContext.getString(R.string.error))
                    cardViewHolder.mDescription.setVisibility(View.VISIBLE)
                    cardViewHolder.mDescription.setText(R.string.nsst_description)
                }
            }
        }
        cardViewHolder.mSpace.setVisibility(View.GONE)
    }

    // actions: 0 edit, 4 post, 5 preview, 7 view content
    private fun initCombinedItem(cardViewHolder: SocialViewHolder, rawCard: SocialSuggestion, combinedCard: BaseSuggestedContent, previewImageURL: String) {
        // mPosted shows only when createdOn is empty. Otherwise the timestamp is parsed with the
        // ISO-like pattern and shown as "MMM dd, yyyy", with the month name in the device locale.
        cardViewHolder.mPosted.setVisibility(if (RawTextUtils.isEmpty(combinedCard.getCreatedOn())) View.VISIBLE else View.GONE)
        if (!RawTextUtils.isEmpty(combinedCard.getCreatedOn())) {
            try {
                cardViewHolder.mPostedOn.setText(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", combinedCard.getCreatedOn())))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
        if (!RawTextUtils.isEmpty(combinedCard.getTitle())) {
            cardViewHolder.mTitle.setText(combinedCard.getTitle())
        } else {
            // An empty title falls back to a fixed string, which keeps the card from showing an
            // empty title line.
            cardViewHolder.mTitle.setText(R.string.imageSuggestionDescription)
        }
        if (!RawTextUtils.isEmpty(combinedCard.getDescription())) {
            cardViewHolder.mDescription.setVisibility(View.VISIBLE)
            cardViewHolder.mDescription.setText(combinedCard.getDescription())
        } else {
            // INVISIBLE still takes up layout space, unlike GONE, so the title and buttons stay
            // where they are when the description is empty.
            cardViewHolder.mDescription.setVisibility(View.INVISIBLE)
        }
        // The avatar is cleared and given a placeholder background before loading. Without this, a
        // recycled holder shows the previous item's image while the new one loads, or keeps it for
        // good when the URL is empty.
        cardViewHolder.mAvatar.setImageDrawable(null)
        cardViewHolder.mAvatar.setLayoutParams(getAvatarLayoutParams())
        cardViewHolder.mAvatar.setBackgroundResource(R.color.empty_item_background)
        cardViewHolder.mAvatar.setScaleType(ImageView.ScaleType.FIT_XY)
        if (!RawTextUtils.isEmpty(previewImageURL)) {
            ImageUtility.load(this.mModel.activity, previewImageURL, cardViewHolder.mAvatar)
        }
        cardViewHolder.mClickable.setOnClickListener(null)
        // Tapping anywhere on the card fires mViewContent's listener and sends action 7.
        // performClick calls the listener even though mViewContent is hidden just below.
        cardViewHolder.mClickable.setOnClickListener { cardViewHolder.mViewContent.performClick() }
        cardViewHolder.mPostAction.setOnClickListener(null)
        cardViewHolder.mPostAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(rawCard, 4)) }
        cardViewHolder.mEditAction.setOnClickListener(null)
        cardViewHolder.mEditAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(rawCard, 0)) }
        cardViewHolder.mViewAction.setOnClickListener(null)
        cardViewHolder.mViewAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(rawCard, 5)) }
        cardViewHolder.mViewContent.setVisibility(View.GONE)
        cardViewHolder.mViewContent.setOnClickListener(null)
        cardViewHolder.mViewContent.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(rawCard, 7)) }
    }

    private fun initVideoItem(cardViewHolder: SocialViewHolder, card: SocialSuggestion) {
        // A null video object leaves the holder exactly as its earlier bind set it.
        val videoCard = card.getContentVideo()
        if (videoCard != null) {
            cardViewHolder.mPosted.setVisibility(if (RawTextUtils.isEmpty(videoCard.getCreatedOn())) View.VISIBLE else View.GONE)
            if (!RawTextUtils.isEmpty(videoCard.getCreatedOn())) {
                try {
                    cardViewHolder.mPostedOn.setText(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", videoCard.getCreatedOn())))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            // Unlike the combined cards, an empty title or description falls back to its own
            // string, and the description stays visible.
            cardViewHolder.mTitle.setText(if (!RawTextUtils.isEmpty(videoCard.getTitle())) videoCard.getTitle() else SingletonContext.getString(R.string.post_title_is_empty))
            cardViewHolder.mDescription.setVisibility(View.VISIBLE)
            if (!RawTextUtils.isEmpty(videoCard.getDescription())) {
                cardViewHolder.mDescription.setText(videoCard.getDescription())
            } else {
                cardViewHolder.mDescription.setText(R.string.post_description_is_empty)
            }
            cardViewHolder.mAvatar.setImageDrawable(null)
            cardViewHolder.mAvatar.setLayoutParams(getAvatarLayoutParams())
            cardViewHolder.mAvatar.setBackgroundResource(R.color.empty_item_background)
            cardViewHolder.mAvatar.setScaleType(ImageView.ScaleType.FIT_XY)
            if (!RawTextUtils.isEmpty(videoCard.getImageURL())) {
                ImageUtility.load(this.mModel.activity, videoCard.getImageURL(), cardViewHolder.mAvatar)
            }
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener { cardViewHolder.mViewContent.performClick() }
            cardViewHolder.mPostAction.setOnClickListener(null)
            cardViewHolder.mPostAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 4)) }
            cardViewHolder.mEditAction.setOnClickListener(null)
            cardViewHolder.mEditAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 0)) }
            cardViewHolder.mViewAction.setOnClickListener(null)
            cardViewHolder.mViewAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 5)) }
            cardViewHolder.mViewContent.setVisibility(View.GONE)
            cardViewHolder.mViewContent.setOnClickListener(null)
            cardViewHolder.mViewContent.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 7)) }
        }
    }

    private fun initArticleItem(cardViewHolder: SocialViewHolder, card: SocialSuggestion) {
        // Articles get no fallback text: the title and description are shown as they are, even
        // when empty.
        val articleCard = card.getContentArticle()
        if (articleCard != null) {
            cardViewHolder.mPosted.setVisibility(if (RawTextUtils.isEmpty(articleCard.getCreatedOn())) View.VISIBLE else View.GONE)
            if (!RawTextUtils.isEmpty(articleCard.getCreatedOn())) {
                try {
                    cardViewHolder.mPostedOn.setText(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", articleCard.getCreatedOn())))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            cardViewHolder.mTitle.setText(articleCard.getTitle())
            cardViewHolder.mDescription.setVisibility(View.VISIBLE)
            cardViewHolder.mDescription.setText(articleCard.getDescription())
            cardViewHolder.mAvatar.setImageDrawable(null)
            cardViewHolder.mAvatar.setLayoutParams(getAvatarLayoutParams())
            cardViewHolder.mAvatar.setBackgroundResource(R.color.empty_item_background)
            cardViewHolder.mAvatar.setScaleType(ImageView.ScaleType.FIT_XY)
            if (!RawTextUtils.isEmpty(articleCard.getImageURL())) {
                ImageUtility.load(this.mModel.activity, articleCard.getImageURL(), cardViewHolder.mAvatar)
            }
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener { cardViewHolder.mViewContent.performClick() }
            cardViewHolder.mPostAction.setOnClickListener(null)
            cardViewHolder.mPostAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 4)) }
            cardViewHolder.mEditAction.setOnClickListener(null)
            cardViewHolder.mEditAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 0)) }
            cardViewHolder.mViewAction.setOnClickListener(null)
            cardViewHolder.mViewAction.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 5)) }
            cardViewHolder.mViewContent.setVisibility(View.GONE)
            cardViewHolder.mViewContent.setOnClickListener(null)
            cardViewHolder.mViewContent.setOnClickListener { mItemClicks!!.onNext(SocialPostActionModel(card, 7)) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The placeholder from setDataForSnap carries itemType 2; other items bring their own type
        // with them.
        return this.mItems!![position].itemType
    }

    override fun getItem(position: Int): Any? {
        // Only an out-of-range index gives null; a list that was never loaded still throws at !!.
        return try {
            this.mItems!![position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    }

    override fun getItems(): List<SocialSuggestion> {
        // Returns the live list, not a copy, so changes made through it bypass the change
        // notifications.
        return this.mItems!!
    }

    override fun getItemCount(): Int {
        return if (this.mItems == null) 0 else this.mItems!!.size
    }

    override fun addItem(item: SocialSuggestion) {
        // ArrayList.add always returns true, so every call redraws all rows rather than inserting
        // one.
        if (this.mItems!!.add(item)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(item: SocialSuggestion) {
        this.mItems!!.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: SocialSuggestion) {
        // itemCount equals the list size here, so this appends at the end and announces a single
        // inserted row.
        val positionStart = itemCount
        this.mItems!!.add(positionStart, item)
        notifyItemInserted(positionStart)
    }

    override fun addItem(item: SocialSuggestion, position: Int) {
        // An index outside 0..size is silently ignored, and no notification is sent.
        try {
            this.mItems!!.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }

    }

    override fun deleteItem(item: SocialSuggestion) {
        // The index is read before removal because remove shifts the later rows. Both calls match
        // the first equal element, so the notified position is the row that actually went. An
        // absent item gives -1, but remove then returns false and nothing is notified.
        val indexOf = this.mItems!!.indexOf(item)
        if (this.mItems!!.remove(item)) {
            notifyItemRemoved(indexOf)
        }
    }
}
