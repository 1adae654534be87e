/*
 * Adds to a RecyclerView adapter a scroll listener that asks for more data when the list nears its
 * end and, on every scroll event, calls resetMenu, plus resetBadges when scrolling down. isLoading
 * blocks repeated load requests after one fires, so the owner must call setIsLoaded(false) once
 * new data arrives or no later load is requested.
 */
package com.prilenix.leads._base_leadsy.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kom.raw.base_app.interfaces.OnLoadMoreListener
import timber.log.Timber

abstract class BaseResetMenuLoadMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    private val visibleThreshold = 1
    private var isLoading = false

    fun setResetAndLoadMoreScrollListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {

        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                // A null layout manager given to setResetAndLoadMoreScrollListener throws here on
                // the first scroll.
                totalItemCount = mLinearLayoutManager!!.getItemCount()
                firstVisibleItem = mLinearLayoutManager!!.findFirstVisibleItemPosition()
                // With 20 items, 5 children and first visible position 14, 20 - 5 = 15 <= 14 + 1
                // fires; at position 13, 15 <= 14 is false.
                val lastItemReached =
                    totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold
                if (!isLoading && lastItemReached) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    // Set even when no listener is attached, which also holds back further loads
                    // until setIsLoaded(false).
                    isLoading = true
                }

                Timber.e("setLoadMoreScrollListener _______WITH MENU RESET AND UPDATE A BADGES_______")
                resetMenu()
                if (dy > 0) {
                    resetBadges()
                }
            }
        })
    }

    abstract fun resetMenu()
    abstract fun resetBadges()

    fun setIsLoaded(loading: Boolean) {
        isLoading = loading
    }

}
