/*
 * Fits a grid of fixed-width items to the screen. The constructor works out how many columns fit
 * across the screen width and how much even gap to leave between them, using the screen width at
 * that moment. The span count is then applied again on every layout pass.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads._base_leadsy.application.SingletonContext

class GridAutofitLayoutManager : GridLayoutManager {
    private val mItemWidthPix: Int
    private val mSpanCount: Int
    val itemSpace: Int

    constructor(context: Context, size: Int) : super(context, 1) {
        mItemWidthPix = size
        // mItemWidthPix must already be set here, because the maxItems getter divides by it.
        // Example: a 1080 px screen with 200 px items gives 1080 / 230 = 4 columns.
        mSpanCount = maxItems
        itemSpace = getItemSpace(getSpace(mSpanCount), mSpanCount)
    }

    constructor(context: Context, size: Int, item_space: Int) : super(context, 1) {
        mItemWidthPix = size
        mSpanCount = getMaxItems(item_space)
        itemSpace = getItemSpace(getSpace(mSpanCount), mSpanCount)
    }

    override fun getSpanCount(): Int {
        return mSpanCount
    }

    private val maxItems: Int
        private get() = SingletonContext.getScreenSize().x / (mItemWidthPix + MIN_ITEM_SPACE)

    private fun getSpace(maxItems: Int): Int {
        return SingletonContext.getScreenSize().x - maxItems * mItemWidthPix
    }

    private fun getMaxItems(item_space: Int): Int {
        return SingletonContext.getScreenSize().x / (mItemWidthPix + item_space)
    }

    /**
     * Splits the leftover width into span + 1 equal gaps: one at each edge and one between each
     * pair of columns. With 4 columns of 200 px on 1080 px, that is (1080 - 800) / 5 = 56 px.
     */
    private fun getItemSpace(space: Int, maxItems: Int): Int {
        return space / (maxItems + 1)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Reapplies the precomputed span before the parent lays out. GridLayoutManager rejects a
        // span below 1, which happens when one item plus its gap is wider than the screen.
        setSpanCount(mSpanCount)
        super.onLayoutChildren(recycler, state)
    }

    companion object {
        private const val MIN_ITEM_SPACE = 30
    }
}
