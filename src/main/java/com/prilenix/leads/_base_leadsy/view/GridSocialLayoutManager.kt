/*
 * Grid layout manager whose column count is the screen width divided by item width plus spacing,
 * less a fixed 3 px. The count is set once at construction and applied again before each layout.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads._base_leadsy.application.SingletonContext

class GridSocialLayoutManager : GridLayoutManager {
    private val mItemWidthPix: Int
    private val mSpanCount: Int
    val itemSpace: Int

    constructor(context: Context, mItemWidthPix: Int, item_space: Int) : super(context, 1) {
        this.mItemWidthPix = mItemWidthPix
        mSpanCount = getMaxItems(item_space)
        itemSpace = item_space
    }

    override fun getSpanCount(): Int {
        return mSpanCount
    }

    private fun getMaxItems(item_space: Int): Int {
        // Example: a 1080 px screen with 150 px items and 30 px spacing gives 1080 / 177 = 6
        // columns. Unlike the autofit variant, itemSpace keeps the spacing that was passed in.
        return SingletonContext.getScreenSize().x / (mItemWidthPix + item_space - UNACCONTED_ITEM_SPACE)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        setSpanCount(mSpanCount)
        super.onLayoutChildren(recycler, state)
    }

    companion object {
        private const val UNACCONTED_ITEM_SPACE = 3
    }
}
