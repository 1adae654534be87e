/*
 * Shows CollageTeamContent items as cards in a RecyclerView grid, with one layout and one binder
 * for each content type ID, and reports taps through a PublishSubject. getItemViewType returns the
 * item's content type ID. onCreateViewHolder inflates the layout for that ID, and onBindViewHolder
 * sends the same ID to the matching init* binder, which casts the holder to the class created for
 * it. Every card's width comes from mItemWidth, which is computed once from the screen width and
 * the span count. mItems is the one list that all mutators change and notify on, and mContext is
 * captured at view creation for later image loads.
 */
package com.prilenix.leads.a_input_activity.view.contents.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ClickGuard
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

import timber.log.Timber

/**
 * Both switch tables must map each content type ID to the same holder class, or the cast in
 * onBindViewHolder fails; IDs that neither table lists fall through to the empty card in both
 * places.
 */
class KeyboardCollageContentAdapter(itemClicks: PublishSubject<CollageTeamContent>, spanCount: Int) : BaseKeyboardCollageContentAdapter() {

    /**
     * Subscribers receive the bound CollageTeamContent each time one of its cards is tapped; the
     * adapter only emits and never completes the subject.
     */
    private val mItemClicks: PublishSubject<CollageTeamContent> = itemClicks
    /**
     * setData swaps in a new list, while the add, remove and clear methods change this one in
     * place before they notify the RecyclerView.
     */
    private var mItems: MutableList<CollageTeamContent> = ArrayList()
    /**
     * Set from the parent in onCreateViewHolder and passed to ImageUtility.load, so it stays null
     * until the first view holder has been created.
     */
    private var mContext: Context? = null
    private val mItemWidth: Int

    init {
        // With made-up numbers: a 1080 px screen, a 200 px side panel and 4 spans give (1080 -
        // 200) / 4 - 2 * 10 = 200 px. The division is integer division, so any remainder is
        // dropped.
        mItemWidth = (SingletonContext.getScreenSize().x - SingletonContext.getDimenPixel(R.dimen.left_side_panel)) / spanCount - 2 * IMAGE_PADDING
    }

    /**
     * toMutableList copies the input, so later changes to the caller's list do not reach the
     * adapter; the whole grid is then refreshed.
     */
    override fun setData(items : List<CollageTeamContent>){
        mItems = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * The old size is read before addAll, so the inserted range starts at the previous end; for
     * example, 5 existing items plus 3 new ones notify an insert of positions 5 to 7.
     */
    override fun addData(items: List<CollageTeamContent>) {
        val s = mItems.size
        mItems.addAll(items)
        notifyItemRangeInserted(s, items.size)
    }

    /**
     * Removes the head item size times and then sends one range-removed notification; an empty
     * list sends no notification at all.
     */
    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            for (i in 0 until size) {
                mItems.removeAt(0)
            }

            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * The viewType here is the content type ID from getItemViewType, so the layout follows the
     * kind of content and not the position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        // Kept for the image loads in the binders, which run only after a holder has been created.
        mContext = parent.context
        var layoutView: View?

        when (viewType) {
            0 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_folder, parent, false)
                viewHolder = FolderViewHolder(layoutView)
            }

            // IDs 1, 3, 4 and 5 share the generic file card; their icons differ through
            // getFileTypeImage when the card is bound.
            1, 3, 4, 5 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_file, parent, false)
                viewHolder = FileViewHolder(layoutView)
            }

            2 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_file_image, parent, false)
                viewHolder = FileImageViewHolder(layoutView)
            }

            9 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_landing_grey_out, parent, false)
                viewHolder = LandingPageViewHolder(layoutView)
            }

            10 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_email_grey_out, parent, false)
                viewHolder = EmailViewHolder(layoutView)
            }

            8 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_inline, parent, false)
                viewHolder = InlineTextViewHolder(layoutView)
            }

            6 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_link, parent, false)
                viewHolder = LinkViewHolder(layoutView)
            }

            7 -> {
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_link_video, parent, false)
                viewHolder = LinkVideoViewHolder(layoutView)
            }

            else -> {
                // Any unlisted ID gets a placeholder card, so unknown content never makes creation
                // fail.
                layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_empty, parent, false)
                viewHolder = EmptyViewHolder(layoutView)
            }
        }
        return viewHolder
    }

    /**
     * Reads the view type again for the position and dispatches to the binder for the holder class
     * that onCreateViewHolder made for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> initFolder(holder as FolderViewHolder, position)
            1, 3, 4, 5 -> initFile(holder as FileViewHolder, position)
            8 -> initInlineText(holder as InlineTextViewHolder, position)
            9 -> initLandingPage(holder as LandingPageViewHolder, position)
            10 -> initEmail(holder as EmailViewHolder, position)
            6 -> initLink(holder as LinkViewHolder, position)
            7 -> initLinkVideo(holder as LinkVideoViewHolder, position)
            2 -> initFileImage(holder as FileImageViewHolder, position)
            else -> initEmpty(holder as EmptyViewHolder)
        }
    }

    //    Parts
    private fun initFolder(cardViewHolder: FolderViewHolder, position: Int) {
        val c = mItems.get(position)

        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        // Each binder sets the card's size, padding and corner radius again on every bind, because
        // recycled holders may have been sized for other content.
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())

        // A folder card shows the emoji from the folder metadata as text, with the item's name
        // beneath it.
        val emogi = c.getFolderMetaData().emoji
        cardViewHolder.mTextImage.setText(emogi)

        val title = c.name
        cardViewHolder.mDescription.setText(title)

        cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(c) }
        // ClickGuard.guard is applied right after the listener is set, on the same view that sends
        // the click.
        ClickGuard.guard(cardViewHolder.mClickable)
    }

    private fun initInlineText(cardViewHolder: InlineTextViewHolder, position: Int) {
        val c = mItems[position]

        // UiUtils.cleanUp is applied to the recycled image view before the new content is bound to
        // it.
        UiUtils.cleanUp(cardViewHolder.mImage)

        // image container
        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        val title = c.name
        // A title view left empty is hidden so it takes no space; its text is still set, so the
        // view stays consistent if it is shown again.
        if (RawTextUtils.isEmpty(title)) {
            cardViewHolder.mTitle.setVisibility(View.GONE)
        } else {
            cardViewHolder.mTitle.setVisibility(View.VISIBLE)
        }
        cardViewHolder.mTitle.setText(title)

        val des = c.textValue
        // The description follows the same rule, using the item's textValue.
        if (RawTextUtils.isEmpty(des)) {
            cardViewHolder.mDescription.setVisibility(View.GONE)
        } else {
            cardViewHolder.mDescription.setVisibility(View.VISIBLE)
        }
        cardViewHolder.mDescription.setText(des)

        cardViewHolder.mImage.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mImage)
    }

    private fun initLandingPage(cardViewHolder: LandingPageViewHolder, position: Int) {
        val c = mItems[position]

        UiUtils.cleanUp(cardViewHolder.mImage)

        // image container
        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        var url = ""
        // If the landing metadata has a thumbnail URL, the image is shown and loaded. Otherwise
        // the image is hidden and the empty-image view is shown in its place.
        if (!RawTextUtils.isEmpty(c.getLandingMetaData().thumbnailUrl)) {
            url = c.getLandingMetaData().thumbnailUrl!!
            cardViewHolder.mImage.setVisibility(View.VISIBLE)
            ImageUtility.load(mContext, url, cardViewHolder.mImage)
        } else {
            cardViewHolder.mImage.setVisibility(View.GONE)
            cardViewHolder.mImageEmpty.setVisibility(View.VISIBLE)
        }

        // The caption comes from the landing metadata title, not from the item's name.
        var description = c.getLandingMetaData().title
        cardViewHolder.mDescription.setText(description)

        cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mClickable)
    }

    private fun initEmail(cardViewHolder: EmailViewHolder, position: Int) {
        val c = mItems[position]

        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // Email cards show only the item's name, on a card with the same size and styling as the
        // others.
        var description = c.name
        cardViewHolder.mDescription.setText(description)

        cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mClickable)
    }

    private fun initFile(cardViewHolder: FileViewHolder, position: Int) {
        val c = mItems[position]

        UiUtils.cleanUp(cardViewHolder.mImage)

        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // The icon is a drawable resource chosen by getFileTypeImage, not an image loaded from the
        // network.
        val icon = c.getFileTypeImage()
        cardViewHolder.mImage.setImageResource(icon)

        val title = c.getFileMetaData().originalFileName
        cardViewHolder.mTitle.setText(title)

        // The description shows the item's name, or the original file name when the name is empty,
        // so the caption is never left blank just because no name was given.
        if(!RawTextUtils.isEmpty(c.name))
            cardViewHolder.mDescription.setText(c.name)
        else{
            cardViewHolder.mDescription.setText(title)
        }

        // File and link cards take taps on the whole image container rather than on one inner
        // view.
        cardViewHolder.mImageContainer.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mImageContainer)
    }

    private fun initLink(cardViewHolder: LinkViewHolder, position: Int) {
        val c = mItems[position]

        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // The log line prints the thumbnail URL on every bind.
        val thumbnailUrl = c.getLinkMetaData().thumbnailUrl
        Timber.d("thumbnailUrl: --- $thumbnailUrl")
        // Both branches set the visibility of both the image and its empty placeholder, so a
        // recycled holder never keeps the state from the item it showed before.
        if (!RawTextUtils.isEmpty(thumbnailUrl)) {
            cardViewHolder.mImage.setVisibility(View.VISIBLE)
            cardViewHolder.mImageEmpty.setVisibility(View.GONE)
            ImageUtility.load(mContext, thumbnailUrl, cardViewHolder.mImage)
        } else {
            cardViewHolder.mImage.setVisibility(View.GONE)
            cardViewHolder.mImageEmpty.setVisibility(View.VISIBLE)
        }

        val title = c.name
        cardViewHolder.mTitle.setText(title)

        val description = c.textValue
        cardViewHolder.mDescription.setText(description)

        cardViewHolder.mImageContainer.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mImageContainer)
    }

    private fun initLinkVideo(cardViewHolder: LinkVideoViewHolder, position: Int) {
        val c = mItems[position]

        UiUtils.cleanUp(cardViewHolder.mImage)

        // image container
        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // The video thumbnail URL from the link metadata is passed straight to ImageUtility.load.
        val url = c.getVideoLinkMetaData().thumbnailUrl
        ImageUtility.load(mContext, url, cardViewHolder.mImage)

        cardViewHolder.mDescription.setText(c.name)

        cardViewHolder.mImage.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mImage)
    }

    private fun initFileImage(cardViewHolder: FileImageViewHolder, position: Int) {
        val c = mItems[position]
        UiUtils.cleanUp(cardViewHolder.mImage)
        val params = cardViewHolder.getLayoutParams(mItemWidth, c)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        val url = c.getImageMetaData().thumbnailUrl
        ImageUtility.load(mContext, url, cardViewHolder.mImage)

        // The caption panel is hidden when the name is empty, so untitled images show only the
        // picture; otherwise the name fills the panel.
        if (RawTextUtils.isEmpty(c.name)) {
            cardViewHolder.mImagePannel.setVisibility(View.GONE)
        } else {
            cardViewHolder.mImagePannel.setVisibility(View.VISIBLE)
            cardViewHolder.mDescription.setText(c.name)
        }

        cardViewHolder.mImage.setOnClickListener { mItemClicks.onNext(c) }
        ClickGuard.guard(cardViewHolder.mImage)
    }

    /**
     * Placeholder cards are bound to no item: getLayoutParams gets only the width, and no click
     * listener is attached.
     */
    private fun initEmpty(cardViewHolder: EmptyViewHolder) {
        val params = cardViewHolder.getLayoutParams(mItemWidth)
        cardViewHolder.mImageContainer.setLayoutParams(params)
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
        cardViewHolder.mImageContainer.setRadius(SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat())
        cardViewHolder.mImageContainer.setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())
    }

    override fun getItemViewType(position: Int): Int {
        // The item's content type ID is used directly as the RecyclerView view type, which ties
        // the view cache to the kinds of content.
        return mItems[position].getContentTypeID()
    }

    override fun getItem(position: Int): Any {
        // Returned as Any, so callers must cast the result back to CollageTeamContent.
        return mItems.get(position)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(item: CollageTeamContent) {
        // A full refresh is sent only when add reports that the list changed.
        if (mItems.add(item))
            notifyDataSetChanged()
    }

    override fun addFirst(item: CollageTeamContent) {
        // Inserting at index 0 moves every existing item down by one position, and the
        // notification says so.
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    override fun addLast(item: CollageTeamContent) {
        // itemCount equals mItems.size here, so the item goes at the end; for example, 7 items put
        // the new one at index 7.
        val index = itemCount
        mItems.add(index, item)
        notifyItemInserted(index)
    }

    override fun addItem(item: CollageTeamContent, position: Int) {
        // A position outside 0 to size throws IndexOutOfBoundsException before any notification.
        // The catch discards it, leaving the list and the display unchanged.
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }

    }

    override fun deleteItem(item: CollageTeamContent) {
        // remove deletes the first element equal to item; the grid is refreshed only when such an
        // element was found.
        if (mItems.remove(item))
            notifyDataSetChanged()
    }

    companion object {

        /**
         * In pixels, applied to all four sides of every card and subtracted twice from each card's
         * width in the constructor.
         */
        private val IMAGE_PADDING = 10

        private val LOAD_VIEW = 1
    }
}
