/*
 * Feeds a RecyclerView grid of collage thumbnails. This class owns the backing list and an
 * orientation string that arrives with each setData or addData batch. onBindViewHolder uses that
 * string to pick which CardViewHolder sizing method shapes each card. When an image is tapped, its
 * CollageImageContainer is pushed into the PublishSubject passed to the constructor, so whoever
 * supplied that subject receives the selections. Each list-editing method pairs a change to the
 * list with the matching RecyclerView notify call.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ClickGuard
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class AICollageImageAdapter(private val mItemClicks: PublishSubject<CollageImageContainer>,
                            spanCount: Int)
    : BaseAICollageImageAdapter() {

    /**
     * Captured in onCreateViewHolder and reused for image loading in onBindViewHolder, which
     * RecyclerView only calls once a holder has been created.
     */
    private var mContext: Context? = null
    private val mItemWidth: Int
    private var mItems: MutableList<CollageImageContainer> = ArrayList()
    /**
     * Shared by every row, so the value from the most recent batch decides the layout of any row
     * bound afterwards.
     */
    private var mImageOrientation: String? = ""


    init {
        val point = SingletonContext.screenSize
        // Column width is the screen's x size divided by spanCount, minus 20; for example, 1080
        // across 3 spans gives 360 - 20 = 340.
        mItemWidth = point.x / spanCount - 20
    }

    override fun setData(items: List<CollageImageContainer>, imageOrientation: String) {
        // The cast keeps the caller's list object itself rather than a copy, so later add and
        // clear calls edit that same list.
        mItems = items as MutableList<CollageImageContainer>
        this.mImageOrientation=imageOrientation
        notifyDataSetChanged()

    }




    override fun addData(items: List<CollageImageContainer>, imageOrientation: String) {
        // The old size becomes the first new index; with 5 existing items and 3 new ones,
        // positions 5 to 7 are reported as inserted.
        val start = mItems.size
        mItems.addAll(items)
        this.mImageOrientation=imageOrientation
        notifyItemRangeInserted(start, items.size)
    }

    override fun clearData() {
        val itemsCount = mItems.size
        if (itemsCount > 0) {
            // Clearing through subList empties the list in place, then a single range removal
            // covers every former row; an empty list sends no notification.
            mItems.subList(0, itemsCount).clear()
            notifyItemRangeRemoved(0, itemsCount)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_listitem_collage, parent, false)
        return CardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BaseAICollageImageAdapter.CardViewHolder) {
                val picture = mItems[position]
                UiUtils.cleanUp(holder.mImage)

                val lp:FrameLayout.LayoutParams
                // These are exact, case-sensitive string matches, so any other value, including
                // the empty default, falls back to sizing by the picture's own width and height.
                when {
                    (mImageOrientation=="Portrait")-> lp=holder.getLayoutParamsPortrait(mItemWidth,picture)
                    (mImageOrientation=="Landscape")-> lp=holder.getLayoutParamsLandscape(mItemWidth)
                    (mImageOrientation=="Square")-> lp=holder.getLayoutParamsSquare(mItemWidth)
                  else -> {
                      lp= holder.getLayoutParams(mItemWidth,picture)
                  }
               }

                holder.mImageContainer.layoutParams=lp
                holder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
                // Corner radius and elevation both come from dimension resources and are converted
                // to float pixels for the CardView.
                holder.mImageContainer.radius = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
                holder.mImageContainer.cardElevation = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x4).toFloat()

                ImageUtility.load(mContext, picture.thumbnailURL, holder.mImage)

                // Each bind sets a fresh listener that captures this row's picture, so a recycled
                // holder emits its current item rather than an earlier one.
                holder.mImage.setOnClickListener {
                    mItemClicks.onNext(picture)

                }

                ClickGuard.guard(holder.mImage)

            }
    }

    override fun getItem(position: Int): Any {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(picture: CollageImageContainer) {
        // Appends to the end, then redraws every row instead of notifying a single insertion.
        if (mItems.add(picture)) {
            notifyDataSetChanged()
        }
    }


    override fun addFirst(picture: CollageImageContainer) {
        mItems.add(0, picture)
        notifyItemInserted(0)
    }

    override fun addLast(picture: CollageImageContainer) {
        val index = itemCount
        mItems.add(index, picture)
        notifyItemInserted(index)
    }

    override fun addItem(picture: CollageImageContainer, position: Int) {
        // A position outside the list leaves it unchanged and sends no notification.
        try {
            mItems.add(position, picture)
            notifyItemInserted(position)
        } catch (ignored: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(picture: CollageImageContainer) {
        // Removes the first element equal to picture; if none matches, nothing is redrawn.
        if (mItems.remove(picture)) {
            notifyDataSetChanged()
        }
    }

    companion object {
        private val IMAGE_PADDING = 10
        private val LOAD_VIEW = 1
    }


}
