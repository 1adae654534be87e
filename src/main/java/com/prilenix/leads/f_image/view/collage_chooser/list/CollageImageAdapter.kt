/*
 * Backs a grid of collage thumbnails with a mutable list and reports taps through a
 * PublishSubject. Every cell gets the same width, computed once from the screen width and span
 * count. Its height follows the picture's aspect ratio through the base holder. Each mutation
 * method changes the list and then sends the matching RecyclerView notification, so the list has
 * to be changed only through these methods to stay in step with the adapter.
 */
package com.prilenix.leads.f_image.view.collage_chooser.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ClickGuard
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class CollageImageAdapter(itemClicks: PublishSubject<CollageImageContainer>, spanCount: Int) : BaseCollageImageAdapter() {
    private var mContext: Context? = null

    private val mItemClicks: PublishSubject<CollageImageContainer> = itemClicks
    private var mItems: MutableList<CollageImageContainer> = ArrayList()
    private val mItemWidth: Int

    init {
        // Splits the screen width across the columns, minus padding on both sides: 1080 px and 3
        // columns give 360 - 20 = 340 px.
        mItemWidth = SingletonContext.screenSize.x / spanCount - (2 * IMAGE_PADDING)
    }

    override fun setData(items: MutableList<CollageImageContainer>) {
        // The caller's list is kept by reference, not copied, so later addData or deleteItem calls
        // change that same list.
        mItems = items
        notifyDataSetChanged()
    }

    override fun addData(items: MutableList<CollageImageContainer>) {
        val insertPosition = mItems.size
        mItems.addAll(items)
        notifyItemRangeInserted(insertPosition, items.size)
    }

    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            // Clearing through a subList removes every element in place; the size check avoids
            // notifying an empty range.
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is stored here because image loading in onBindViewHolder needs it, and
        // binding only happens after a holder has been created.
        mContext = parent.context
        return CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_listitem_collage, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            val picture = mItems[position]
            UiUtils.cleanUp(holder.mImage)


            val layoutParams = holder.getLayoutParams(mItemWidth, picture)
            holder.mImageContainer.layoutParams = layoutParams
            holder.mImageContainer.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
            holder.mImageContainer.radius = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x6).toFloat()
            holder.mImageContainer.cardElevation = SingletonContext.getDimenPixel(R.dimen.card_corner_radius_x4).toFloat()
            ImageUtility.load(mContext, picture.thumbnailURL, holder.mImage, LOAD_VIEW)
            // The listener captures the picture bound at this moment and emits it on the subject
            // when the image is tapped.
            holder.mImage.setOnClickListener { v -> mItemClicks.onNext(picture) }
            ClickGuard.guard(holder.mImage)
        }
    }

    override fun getItem(position: Int): Any {
        return mItems.get(position)
    }
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(picture: CollageImageContainer) {
        if (mItems.add(picture))
            notifyDataSetChanged()
    }

    override fun addFirst(picture: CollageImageContainer) {
        mItems.add(0, picture)
        notifyItemInserted(0)
    }

    override fun addLast(picture: CollageImageContainer) {
        // itemCount equals the list size, so this appends and notifies a single insertion at the
        // end.
        val insertPosition = itemCount
        mItems.add(insertPosition, picture)
        notifyItemInserted(insertPosition)
    }

    override fun addItem(picture: CollageImageContainer, position: Int) {
        try {
            // Positions outside 0..size throw here before any notification is sent, so the list
            // and adapter stay consistent.
            mItems.add(position, picture)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            // out-of-range positions are ignored
        }

    }

    override fun deleteItem(picture: CollageImageContainer) {
        // remove drops the first element equal to picture, and a full refresh is sent only when
        // something was removed.
        if (mItems.remove(picture))
            notifyDataSetChanged()
    }

    companion object {
        private val LOAD_VIEW = 1
        /**
         * Raw pixels, used for the card padding and subtracted twice when computing the column
         * width.
         */
        private val IMAGE_PADDING = 10

    }
}
