/*
 * Keeps image strings in a list in memory and shows each one as a fixed-size tile. A tapped tile's
 * string is published to the subject passed to the constructor. Callers fill or change the list
 * through setData and the add, delete and clear methods. Each of these changes items first and
 * then tells RecyclerView what changed. Binding reads the same list by position, so every change
 * must go through these methods to keep the row count in step.
 */
package com.prilenix.leads.f_image.view.image_chooser.list

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.ClickGuard
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class WideImageAdapter(
    private val mItemClicks: PublishSubject<String>
) : BaseWideImageAdapter<String>() {

    private var mContext: Context? = null
    private var items: MutableList<String> = ArrayList<String>()
    /**
     * All tiles share these params: the width is half the screen width and the height a third of
     * it, so a 1080-pixel-wide screen gives 540 by 360.
     */
    private val mLayoutParams: ViewGroup.LayoutParams
    private var mImageID: String? = null

    init {
        val point: Point = SingletonContext.getScreenSize()
        mLayoutParams =
            ViewGroup.LayoutParams(point.x / 2, point.x / 3)
        items = ArrayList()
    }

    override fun setData(imageID: String?, items: List<String>) {
        this.mImageID = imageID
        // The list passed in is kept as is, not copied, so later add, delete and clear calls also
        // change the caller's list.
        this.items = items as MutableList<String>
        notifyDataSetChanged()
    }

    override fun clearData() {
        val size = items.size
        if (size > 0) {
            // Removing at index 0 size times empties the list from the front, and a single range
            // notification then covers every removed row.
            for (i in 0 until size) {
                items.removeAt(0)
            }
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for ImageUtility.load in onBindViewHolder.
        mContext = parent.context
        val itemLayoutView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_listitem_background, parent, false)
        return CardViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseWideImageAdapter<*>.CardViewHolder) {
            val picture = items[position]
            picture?.let {
                UiUtils.cleanUp(holder.mImage)
                holder.mImage.layoutParams = mLayoutParams
                holder.mImage.setPadding(IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING, IMAGE_PADDING)
                ImageUtility.load(mContext, it, holder.mImage, 0)
                // The listener captures this row's string, so a recycled holder publishes the item
                // it was last bound to.
                holder.mImage.setOnClickListener {
                    mItemClicks.onNext(picture)
                }
                ClickGuard.guard(holder.mImage)
            }
        }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun addItem(picture: String) {
        val isAdded: Boolean = items.add(picture)
        if (isAdded) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(picture: String) {
        items.add(0, picture)
        notifyItemInserted(0)
    }

    override fun addLast(picture: String) {
        val count = itemCount
        items.add(count, picture)
        notifyItemInserted(count)
    }

    override fun addItem(picture: String, position: Int) {
        // An out-of-range position throws from add before notifyItemInserted runs, and the
        // exception is dropped, so no insertion is announced.
        try {
            items.add(position, picture)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(picture: String) {
        // Only the first equal string is removed, and nothing is notified when there is no match.
        val isDeleted: Boolean = items.remove(picture)
        if (isDeleted) {
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val IMAGE_PADDING: Int = 1
    }
}
