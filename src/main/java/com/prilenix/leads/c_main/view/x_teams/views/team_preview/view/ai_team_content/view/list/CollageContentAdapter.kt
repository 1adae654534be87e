/*
 * Shows collage team content as cards in a RecyclerView, choosing the layout and holder for each
 * item from its content type id. onCreateViewHolder inflates a layout per id, and onBindViewHolder
 * switches on the same ids to size the card and fill in its text and images. Every bind sends a
 * click on the card into the shared PublishSubject, so subscribers get the bound
 * CollageTeamContent. The setData, addData, add and delete methods all mutate the one mItems list
 * and then post the matching RecyclerView notification. mContext is captured in onCreateViewHolder
 * and later passed to image loads during binding, so binding relies on a holder having been
 * created first.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.list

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

/**
 * spanCount divides the screen width when mItemWidth is computed, so it must be non-zero or
 * construction throws ArithmeticException.
 */
class CollageContentAdapter(itemClicks: PublishSubject<CollageTeamContent>,
                            spanCount:Int) : BaseCollageContentAdapter() {

    /**
     * Null until the first onCreateViewHolder call, after which it holds the parent's context and
     * is handed to ImageUtility.load when thumbnails are bound.
     */
    private var mContext: Context? = null
    /**
     * Each card's click listener pushes the item bound at that moment into this subject.
     */
    private val mItemClicks: PublishSubject<CollageTeamContent>
    /**
     * setData assigns the caller's list by reference, so later add and clear calls also change
     * that caller-owned list.
     */
    private var mItems: MutableList<CollageTeamContent> = ArrayList()
    /**
     * Integer arithmetic per column, e.g. a 1080 px wide screen with spanCount 3 gives 1080/3 -
     * 10*2 = 340 px; passed to every holder's getLayoutParams.
     */
    private val mItemWidth = SingletonContext.getScreenSize().x/spanCount-IMAGE_PADDING*2


    init {
        mItemClicks = itemClicks
    }

    /**
     * Replaces the whole list and redraws every row; any list passed here is then mutated in place
     * by the other add and remove methods.
     */
    override fun setData(items: MutableList<CollageTeamContent>) {
        mItems = items
        notifyDataSetChanged()
    }

    /**
     * The insertion range starts at the old size, e.g. 5 existing items plus 3 new ones notifies
     * positions 5 to 7; an empty argument notifies a range of zero.
     */
    override fun addData(items: List<CollageTeamContent>) {
        val start = mItems.size
        mItems.addAll(items)

        notifyItemRangeInserted(start, items.size)
    }

    /**
     * subList(0, size).clear() empties the existing list object in place rather than replacing it,
     * so a list given to setData is emptied too; an already empty list posts no notification.
     */
    override fun clearData() {
        val size = mItems.size

        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // Stored here because the bind methods have no parent to read a context from.
        mContext = parent.context
        val viewHolder: RecyclerView.ViewHolder

        // viewType is the content type id of the item
        when (viewType) {
            0 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_folder, parent,
                                false)
                viewHolder = FolderViewHolder(itemView)
            }
            // Ids 1, 3, 4 and 5 share the generic file card, whose icon is picked per item in
            // initFile.
            1, 3, 4, 5 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_file, parent,
                                false)
                viewHolder = FileViewHolder(itemView)
            }
            // Id 2 gets the image card, which loads a thumbnail instead of a file-type icon.
            2 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_file_image,
                                parent, false)
                viewHolder = FileImageViewHolder(itemView)
            }
            // Ids 6 and 7 are both links, but 7 uses the video layout with its own holder.
            6 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_link, parent,
                                false)
                viewHolder = LinkViewHolder(itemView)
            }
            7 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_link_video,
                                parent, false)
                viewHolder = LinkVideoViewHolder(itemView)
            }
            8 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_inline, parent,
                                false)
                viewHolder = InlineTextViewHolder(itemView)
            }
            9 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_landing, parent,
                                false)
                viewHolder = LandingPageViewHolder(itemView)
            }
            10 -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_email, parent,
                                false)
                viewHolder = EmailViewHolder(itemView)
            }
            else -> {
                val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_collage_empty, parent,
                                false)
                viewHolder = EmptyViewHolder(itemView)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        // Reads the type again from mItems, so the list must not change between creation and
        // binding without a notification, or the cast below can hit the wrong holder class.
        when (getItemViewType(position)) {
            0 -> initFolder(holder as BaseCollageContentAdapter.FolderViewHolder,
                    position)
            1, 3, 4, 5 ->
                initFile(holder as BaseCollageContentAdapter.FileViewHolder, position)

            2 ->
                initFileImage(holder as BaseCollageContentAdapter.FileImageViewHolder, position)
            6 ->
                initLink(holder as BaseCollageContentAdapter.LinkViewHolder, position)
            7 -> initLinkVideo(holder as BaseCollageContentAdapter.LinkVideoViewHolder,
                    position)
            8 -> initInlineText(holder as BaseCollageContentAdapter.InlineTextViewHolder,
                    position)
            9 -> initLandingPage(holder as BaseCollageContentAdapter.LandingPageViewHolder,
                    position)
            10 -> initEmail(holder as BaseCollageContentAdapter.EmailViewHolder,
                    position)
            else -> initEmpty(holder as BaseCollageContentAdapter.EmptyViewHolder)
        }
    }

    /**
     * Binds a folder card with the folder emoji as its image text and the name beneath it; unlike
     * the other cards it sets no elevation.
     */
    private fun initFolder(cardViewHolder: BaseCollageContentAdapter.FolderViewHolder,
                           position: Int) {

        val content = mItems[position]


        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()

        cardViewHolder.mTextImage.text = content.getFolderMetaData().emoji
        cardViewHolder.mDescription.text = content.name

        // A new listener replaces the old one on each bind, so a recycled holder reports the item
        // at its current position.
        cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mClickable)
    }

    private fun initInlineText(cardViewHolder: BaseCollageContentAdapter.InlineTextViewHolder,
                               position: Int) {

        val content = mItems[position]

        // UiUtils.cleanUp runs on the recycled image view before the new content is bound.
        UiUtils.cleanUp(cardViewHolder.mImage)
        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // The title and description are hidden when empty, but their text is still assigned so no
        // stale text remains on a recycled view.
        if (RawTextUtils.isEmpty(content.name)) {
            cardViewHolder.mTitle.visibility = View.GONE
        } else {
            cardViewHolder.mTitle.visibility = View.VISIBLE
        }

        cardViewHolder.mTitle.text = content.name

        if (RawTextUtils.isEmpty(content.textValue)) {
            cardViewHolder.mDescription.visibility = View.GONE
        } else {
            cardViewHolder.mDescription.visibility = View.VISIBLE
        }

        cardViewHolder.mDescription.text = content.textValue

        cardViewHolder.mImage.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mImage)
    }

    private fun initLandingPage(cardViewHolder: BaseCollageContentAdapter.LandingPageViewHolder,
                                position: Int) {

        val content = mItems[position]

        // Same card sizing, padding, radius and elevation as the other types, then the landing
        // page's thumbnail and title.
        UiUtils.cleanUp(cardViewHolder.mImage)
        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())


        // With a thumbnail URL the image is shown and loaded; without one the image is hidden and
        // the mImageEmpty placeholder is shown instead.
        if (!RawTextUtils.isEmpty(content.getLandingMetaData().thumbnailUrl)) {
            cardViewHolder.mImage.visibility = View.VISIBLE
            ImageUtility.load(mContext, content.getLandingMetaData().thumbnailUrl,
                    cardViewHolder.mImage, 1)
        } else {
            cardViewHolder.mImage.visibility = View.GONE
            cardViewHolder.mImageEmpty.visibility = View.VISIBLE
        }
        cardViewHolder.mDescription.text = content.getLandingMetaData().title

        cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mClickable)
    }

    /**
     * Binds an email card that shows only the item name and has no image handling.
     */
    private fun initEmail(cardViewHolder: BaseCollageContentAdapter.EmailViewHolder,
                          position: Int) {

        val content = mItems[position]

        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())


        cardViewHolder.mDescription.text = content.name

        cardViewHolder.mClickable.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mClickable)
    }

    private fun initFile(cardViewHolder: BaseCollageContentAdapter.FileViewHolder,
                         position: Int) {

        val content = mItems[position]

        UiUtils.cleanUp(cardViewHolder.mImage)
        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // The drawable comes from the content itself, which lets the file ids 1, 3, 4 and 5 show
        // different icons in the same layout.
        val res = content.getFileTypeImage()
        cardViewHolder.mImage.setImageResource(res)

        val originalFileName = content.getFileMetaData().originalFileName


        // The title always shows the original file name.
        cardViewHolder.mTitle.text = originalFileName

        // When name is empty the description falls back to the original file name, so title and
        // description then show the same text.
        if (!RawTextUtils.isEmpty(content.name)) {
            cardViewHolder.mDescription.text = content.name
        } else {
            cardViewHolder.mDescription.text = originalFileName
        }

        cardViewHolder.mImageContainer.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mImageContainer)
    }

    /**
     * Binds a link card: an optional thumbnail from the link metadata, with the name as title and
     * textValue as description.
     */
    private fun initLink(cardViewHolder: BaseCollageContentAdapter.LinkViewHolder,
                         position: Int) {

        val content = mItems[position]

        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())


        // Same thumbnail-or-placeholder choice as the landing page card, here read from the link
        // metadata.
        if (!RawTextUtils.isEmpty(content.getLinkMetaData().thumbnailUrl)) {
            cardViewHolder.mImage.visibility = View.VISIBLE
            ImageUtility.load(mContext, content.getLinkMetaData().thumbnailUrl,
                    cardViewHolder.mImage, 1)
        } else {
            cardViewHolder.mImage.visibility = View.GONE
            cardViewHolder.mImageEmpty.visibility = View.VISIBLE
        }
        cardViewHolder.mTitle.text = content.name
        cardViewHolder.mDescription.text = content.textValue

        // On link and file cards the click is taken on the whole container rather than on the
        // image.
        cardViewHolder.mImageContainer.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mImageContainer)
    }

    private fun initLinkVideo(cardViewHolder: BaseCollageContentAdapter.LinkVideoViewHolder,
                              position: Int) {

        val content = mItems[position]

        UiUtils.cleanUp(cardViewHolder.mImage)
        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())


        // The video thumbnail is loaded without an emptiness check, unlike the link and landing
        // cards.
        ImageUtility.load(mContext, content.getVideoLinkMetaData().thumbnailUrl,
                cardViewHolder.mImage, 1)
        cardViewHolder.mDescription.text = content.name

        cardViewHolder.mImage.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mImage)
    }

    private fun initFileImage(cardViewHolder: BaseCollageContentAdapter.FileImageViewHolder,
                              position: Int) {

        val content = mItems[position]

        UiUtils.cleanUp(cardViewHolder.mImage)
        val params =
                cardViewHolder.getLayoutParams(mItemWidth,content)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())

        // The image card loads its thumbnail directly from the image metadata.
        ImageUtility.load(mContext, content.getImageMetaData().thumbnailUrl,
                cardViewHolder.mImage, 1)

        // The caption panel shows only when the item has a name; otherwise the whole panel is
        // hidden.
        if (RawTextUtils.isEmpty(content.name)) {
            cardViewHolder.mImagePannel.visibility = View.GONE
        } else {
            cardViewHolder.mImagePannel.visibility = View.VISIBLE
            cardViewHolder.mDescription.text = content.name
        }

        cardViewHolder.mImage.setOnClickListener { mItemClicks.onNext(content) }
        ClickGuard.guard(cardViewHolder.mImage)
    }

    /**
     * The placeholder needs no item, so it uses the width-only getLayoutParams overload and gets
     * no click listener.
     */
    private fun initEmpty(cardViewHolder: BaseCollageContentAdapter.EmptyViewHolder) {
        val params = cardViewHolder.getLayoutParams(mItemWidth)
        cardViewHolder.mImageContainer.layoutParams = params
        cardViewHolder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING,
                IMAGE_PADDING)
        cardViewHolder.mImageContainer.radius =
                SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
        cardViewHolder.mImageContainer
                .setCardElevation(SingletonContext.getDimenPixel(R.dimen.card_elevation_x2).toFloat())
    }

    /**
     * The content type id doubles as the RecyclerView view type, driving both layout choice and
     * binding.
     */
    override fun getItemViewType(position: Int): Int {
        return mItems[position].getContentTypeID()
    }

    /**
     * Returned as Any, so callers cast it back to CollageTeamContent.
     */
    override fun getItem(position: Int): Any {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Refreshes the whole list, not just the new row, and only when add reports that the list
     * changed.
     */
    override fun addItem(item: CollageTeamContent) {
        if (mItems.add(item)) notifyDataSetChanged()
    }

    /**
     * Existing rows shift down by one, e.g. the item at 0 moves to 1.
     */
    override fun addFirst(item: CollageTeamContent) {
        mItems.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * itemCount equals mItems.size here, so this appends and notifies the last position.
     */
    override fun addLast(item: CollageTeamContent) {
        val index = itemCount
        mItems.add(index, item)
        notifyItemInserted(index)
    }

    /**
     * Valid positions are 0 to size; e.g. with 4 items, position 4 appends while position 5 throws
     * and is ignored, leaving the list unchanged and posting no notification.
     */
    override fun addItem(item: CollageTeamContent, position: Int) {
        try {
            mItems.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }

    }

    /**
     * Removes the first element equal to item and refreshes everything; if no element matches,
     * nothing is notified.
     */
    override fun deleteItem(item: CollageTeamContent) {
        if (mItems.remove(item)) notifyDataSetChanged()
    }

    companion object {

        /**
         * Pixels of padding on every side of each card container, also subtracted twice per column
         * when mItemWidth is computed.
         */
        private const val IMAGE_PADDING = 10

        private const val LOAD_VIEW = 1
    }
}
