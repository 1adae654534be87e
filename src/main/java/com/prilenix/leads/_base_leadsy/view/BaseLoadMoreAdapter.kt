/*
 * Turns scroll events into one-shot "load more" callbacks for RecyclerView adapters that extend
 * this class. Each setter stores a layout manager and a listener in shared fields. It then
 * registers a scroll listener whose callback reads those fields and judges whether the end is
 * near, by item counts, by NestedScrollView offset or by the view type of the last visible row,
 * and if so fires onLoadMore. The shared isLoading flag is set true on every trigger and blocks
 * further calls until the owner calls setIsLoaded(false). Because the fields are shared, a later
 * setter call changes what earlier-registered callbacks read.
 */
package com.prilenix.leads._base_leadsy.view

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.list.SharedHelpMeReplyMessagesAdapter
import com.prilenix.leads.c_chat.view.chat.list.ChatAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.list.AiChatAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.list.BotAiChatAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.list.EricAIMessagesAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.list.HelpMeReplyMessagesAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.list.TeamChatAIMessagesAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.list.TeamExpertAIMessagesAdapter
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatMessagesAdapter

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.interfaces.OnLoadMoreWithIDListener
import kom.raw.inlineheader.LayoutManager

import timber.log.Timber

/**
 * Subclasses supply the usual adapter members; this base adds only pagination wiring. One instance
 * holds one isLoading flag, so every callback registered through it shares a single loading state.
 * A trigger from any of them suppresses all the others until the flag is cleared.
 */
abstract class BaseLoadMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>()  {

    /**
     * Item count of a list that holds nothing but the search header;
     * setSearchHeaderLoadMoreScrollListener skips loading while the total equals this value.
     */
    private val HEADER: Int = 1

    /**
     * Set true by every callback the moment it triggers, even when no listener is stored, and
     * cleared only through setIsLoaded. If the owner never resets it after a page arrives or
     * fails, no further page is requested.
     */
    private var isLoading: Boolean = false
    /**
     * Added to the first visible position in the count-based tests; with 1, loading starts once
     * the visible window comes within one row of the end.
     */
    private val visibleThreshold = 1

    private var firstVisibleItems: IntArray = IntArray(0)
    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var pastVisiblesItems = 0
    /**
     * Passed back into findFirstVisibleItemPositions on each scroll so the manager can refill it;
     * it holds one first-visible position per span.
     */
    private var gridFirstVisibleItems: IntArray? = null

    private var firstVisibleItem = 0

    /**
     * Shared by every linear-manager setter. Callbacks read this field at scroll time rather than
     * the argument they were given, so the most recent setter decides which manager all of them
     * query.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mStaggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set only by the overload that takes this LayoutManager type and read only by its callback.
     */
    private var mLayoutManager: LayoutManager? = null

    /**
     * Last listener stored by a no-ID setter; all no-ID callbacks call whichever one is current.
     */
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    /**
     * Last listener stored by an ID setter; each ID callback still passes the loadID it captured
     * at registration.
     */
    private var mOnLoadMoreWithIDListener: OnLoadMoreWithIDListener? = null

    /**
     * Despite the name, the argument becomes isLoading directly. Pass false once a page has been
     * appended or has failed to re-arm the callbacks, or true to hold them off.
     */
    fun setIsLoaded(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * Uses the same count test as setLoadMoreScrollListenerWithID. onScrolled fires for dx as well
     * as dy, so a horizontal LinearLayoutManager drives it the same way. loadID is captured by the
     * callback and handed back unchanged on each trigger.
     */
    fun setLoadMoreHorizontalScrollListenerWithID(onLoadMoreListener: OnLoadMoreWithIDListener?,
                                                  recyclerView: RecyclerView,
                                                  linearLayoutManager: LinearLayoutManager?, loadID: Int) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreWithIDListener = onLoadMoreListener

        // addOnScrollListener adds rather than replaces, so calling this setter twice on one
        // RecyclerView leaves two callbacks, both sharing isLoading.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Counts the attached child views of the RecyclerView, which can include rows only
                // partly on screen, so this approximates the number of visible rows.
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out. With an empty list, total 0, visible 0 and first -1 give 0 <= 0, so
                // the test passes at once.
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                if (!isLoading) {
                    // Rows not in or before the window equal total minus visible. The test fires
                    // when that is at most first + threshold, which is the same as first + visible
                    // + 1 >= total. Example: total 20, visible 5, first 14 gives 15 <= 15 and
                    // fires; first 13 gives 15 <= 14 and waits.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        if (mOnLoadMoreWithIDListener != null) {
                            mOnLoadMoreWithIDListener!!.onLoadMore(loadID)
                        }
                        // Set outside the listener null check, so with no listener stored the flag
                        // still latches and blocks later triggers.
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListenerWithID _______3_______")

            }
        })
    }

    /**
     * For a RecyclerView placed inside a NestedScrollView. The scroll view's offset decides when
     * the bottom is reached, and the item counts confirm it. setOnScrollChangeListener keeps a
     * single listener, so this replaces any earlier one on that scroll view, including one set by
     * the no-ID overload.
     */
    fun setOnNestedScrollListener(onLoadMoreListener: OnLoadMoreWithIDListener?,
                                  nestedScrollView: NestedScrollView,
                                  linearLayoutManager: LinearLayoutManager?, loadID: Int) {
        mOnLoadMoreWithIDListener = onLoadMoreListener
        mLinearLayoutManager = linearLayoutManager

        // Parameters follow NestedScrollView.OnScrollChangeListener; only the vertical offsets are
        // used.
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView,
                                                     scrollX: Int, scrollY: Int,
                                                     oldScrollX: Int, oldScrollY: Int ->

            if(v.getChildAt(v.childCount - 1) != null) {

                // Content height minus viewport height is the largest scrollY. Example: a child
                // 3000 px tall in an 800 px view, so scrollY 2200 is the bottom. scrollY >
                // oldScrollY limits the test to downward movement, so settling or moving up at the
                // bottom does not trigger.
                if(scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {

                    // Visible, total and first positions all come from the layout manager. A null
                    // manager gives 0 for each, so 0 + 0 >= 0 passes and the trigger fires.
                    visibleItemCount = if (mLinearLayoutManager != null) mLinearLayoutManager!!.childCount else 0
                    totalItemCount = if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                    pastVisiblesItems = if(mLinearLayoutManager != null)  mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                    if (!isLoading) {
                        // Fires once the window reaches the end, with no threshold. Example:
                        // visible 10, first 40, total 50 gives 50 >= 50.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            if (mOnLoadMoreWithIDListener != null) {
                                mOnLoadMoreWithIDListener!!.onLoadMore(loadID)
                            }
                            // Latched after the first bottom hit; further downward scrolls at the
                            // bottom are ignored until setIsLoaded(false).
                            isLoading = true
                        }
                    }
                    Timber.e("setOnNestedScrollListener _______4_______")
                }
            }
        }

    }

    /**
     * Vertical twin of the horizontal ID setter: same fields, same count test, and the same
     * captured loadID passed to OnLoadMoreWithIDListener.onLoadMore.
     */
    fun setLoadMoreScrollListenerWithID(onLoadMoreListener: OnLoadMoreWithIDListener?,
                                        recyclerView: RecyclerView,
                                        linearLayoutManager: LinearLayoutManager?, loadID: Int) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreWithIDListener = onLoadMoreListener

        // The callback reads mLinearLayoutManager and mOnLoadMoreWithIDListener on each scroll, so
        // a later call to any ID setter on this adapter redirects this callback too.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0


                if (!isLoading) {
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        if (mOnLoadMoreWithIDListener != null) {
                            mOnLoadMoreWithIDListener!!.onLoadMore(loadID)
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListenerWithID _______3_______")


            }
        })
    }

    /**
     * Staggered-grid variant for the no-ID listener. It keeps its own manager field, so linear
     * setters do not change what it queries, but it shares isLoading and mOnLoadMoreListener with
     * them.
     */
    fun setLoadMoreScrollListener(onLoadMoreListener: OnLoadMoreListener?,
                                  recyclerView: androidx.recyclerview.widget.RecyclerView,
                                  staggeredGridLayoutManager: androidx.recyclerview.widget.StaggeredGridLayoutManager?){
        mStaggeredGridLayoutManager = staggeredGridLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The whole check is wrapped, so any Throwable during a scroll is logged and
                // scrolling continues; nothing is retried.
                try {
                visibleItemCount = recyclerView.childCount
                totalItemCount = if (mStaggeredGridLayoutManager != null) mStaggeredGridLayoutManager!!.itemCount else 0
                // With a null manager an empty array is stored instead of positions.
                gridFirstVisibleItems = mStaggeredGridLayoutManager?.findFirstVisibleItemPositions(gridFirstVisibleItems) ?: IntArray(0)

                // Compares against the first visible position of the last span. Example: total 30,
                // visible 8, last span's first visible 21 gives 22 <= 22 and fires. With an empty
                // array the index is -1, which throws and lands in the catch, so no load is
                // requested.
                if (totalItemCount - visibleItemCount <= gridFirstVisibleItems!![gridFirstVisibleItems!!.size - 1] + visibleThreshold) {
                    if (!isLoading) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }

                    Timber.e("setLoadMoreScrollListener _______StaggeredGridLayoutManager_______")

                }catch (t: Throwable){
                    // isLoading keeps whatever value it had before the exception.
                    Timber.e("setLoadMoreScrollListener _______StaggeredGridLayoutManager_______ERROR")
                }
            }
        })
    }

    /**
     * Plain linear-list variant for OnLoadMoreListener with the same count test as the ID setters;
     * here isLoading and the counts are tested in one condition.
     */
    fun setLoadMoreScrollListener(onLoadMoreListener: OnLoadMoreListener?,
                                  recyclerView: androidx.recyclerview.widget.RecyclerView,
                                  linearLayoutManager: LinearLayoutManager?) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0


                // Example: total 10, visible 10, first 0 gives 0 <= 1. A first page that fits on
                // screen therefore asks for the next page as soon as onScrolled runs, which
                // RecyclerView also does after a layout.
                if (!isLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                    Timber.e("setLoadMoreScrollListener _______1_______")
                } else {
                    Timber.e("setLoadMoreScrollListener _______2_______")
                }


            }
        })
    }

    /**
     * Same as the linear no-ID setter, with one extra rule: a list whose total count is exactly
     * HEADER is never paged.
     */
    fun setSearchHeaderLoadMoreScrollListener(onLoadMoreListener: OnLoadMoreListener?,
                                               recyclerView: androidx.recyclerview.widget.RecyclerView,
                                               linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager?){

            mLinearLayoutManager = linearLayoutManager
            mOnLoadMoreListener = onLoadMoreListener

            recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                    firstVisibleItem = if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                    // a list holding only the header never triggers loading
                    if (totalItemCount != HEADER && !isLoading) {
                        // Example: header plus 14 rows gives total 15; visible 6 and first 8 gives
                        // 9 <= 9, so it fires.
                        if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener!!.onLoadMore()
                            }
                            isLoading = true
                        }
                    }

                    Timber.e("setLoadMoreScrollListener _______2_______")

                }
            })
    }

    /**
     * No-ID counterpart of the NestedScrollView setter. Both set the single scroll-change listener
     * of the view, so on a given scroll view only the most recent of the two stays active.
     */
    fun setOnNestedScrollListener(onLoadMoreListener: OnLoadMoreListener?,
                                  nestedScrollView: NestedScrollView,
                                  linearLayoutManager: LinearLayoutManager?){

        mOnLoadMoreListener = onLoadMoreListener
        mLinearLayoutManager = linearLayoutManager

        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView,
                                                     scrollX: Int, scrollY: Int,
                                                     oldScrollX: Int, oldScrollY: Int ->

            if(v.getChildAt(v.childCount - 1) != null){

                // Same bottom-and-downward test as the ID version.
                if(scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY){

                    visibleItemCount = if(mLinearLayoutManager != null ) mLinearLayoutManager!!.childCount else 0
                    totalItemCount = if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                    pastVisiblesItems = if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                    if (!isLoading) {
                        // Example: visible 10, first 40, total 50 fires; total 51 waits until the
                        // window moves one more row.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener!!.onLoadMore()
                            }
                            isLoading = true
                        }
                    }
                    Timber.e("setOnNestedScrollListener _______4_______")
                }

            }
        }
    }



    /**
     * Overload for the LayoutManager type imported from kom.raw.inlineheader. It reads
     * mLayoutManager rather than the linear or staggered fields and applies the same count test.
     */
    fun setLoadMoreScrollListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        layoutManager: LayoutManager?
    ) {
        mLayoutManager = layoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount = if (mLayoutManager != null) mLayoutManager!!.itemCount else 0
                // Only a NullPointerException raised while reading the first position or running
                // the test is caught, and it is dropped without logging. Any other exception
                // leaves onScrolled.
                try {
                    firstVisibleItem =
                        if (mLayoutManager != null) mLayoutManager!!.findFirstVisibleItemPosition() else 0

                    if (!isLoading) {
                        if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener!!.onLoadMore()
                            }
                            isLoading = true
                        }
                    }
                    // Logged only when no exception was raised above.
                    Timber.e("setLoadMoreScrollListener _______1_______")
                } catch (ex: NullPointerException) {

                }

            }
        })
    }


    /**
     * For ChatAdapter lists, the view type of the last visible row is the trigger. The count
     * fields are refreshed, but only that view type decides. The cast runs on each scroll, so this
     * must be attached to a RecyclerView whose adapter is a ChatAdapter.
     */
    fun setReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // The as cast throws if the adapter is of another type or is null, and nothing
                // here catches it.
                val adapter = recyclerView.adapter as ChatAdapter

                // findLastVisibleItemPosition gives the highest visible adapter position, or -1
                // when nothing is visible; a null manager makes this 0, the first row.
                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                // The adapter's own getItemViewType decides the value; this class does not define
                // the numbering.
                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    // Fires only when the last visible row has view type 4; the item counts play
                    // no part in this decision.
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        // Latched until setIsLoaded(false). If that row is still last in view
                        // after the reset, the next scroll triggers again.
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }
    /**
     * Same last-visible-view-type trigger as the ChatAdapter version, with the adapter cast to
     * AiChatAdapter on each scroll.
     */
    fun setSalesProReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached RecyclerView's adapter is not an AiChatAdapter.
                val adapter = recyclerView.adapter as AiChatAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }


    /**
     * Same last-visible-view-type rule for BotAiChatAdapter lists, sharing the same fields and
     * isLoading flag.
     */
    fun setNewSalesProReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached adapter is not a BotAiChatAdapter.
                val adapter = recyclerView.adapter as BotAiChatAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }
    /**
     * Same last-visible-view-type rule for NavChatMessagesAdapter lists.
     */
    fun setNavChatReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // The cast ties this callback to NavChatMessagesAdapter; any other adapter makes
                // onScrolled throw.
                val adapter = recyclerView.adapter as NavChatMessagesAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }

    /**
     * Same last-visible-view-type rule for HelpMeReplyMessagesAdapter lists.
     */
    fun setHelpMeReplyReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached adapter is not a HelpMeReplyMessagesAdapter.
                val adapter = recyclerView.adapter as HelpMeReplyMessagesAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }
    /**
     * Same last-visible-view-type rule for SharedHelpMeReplyMessagesAdapter lists.
     */
    fun setSharedHelpMeReplyReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached adapter is not a SharedHelpMeReplyMessagesAdapter.
                val adapter = recyclerView.adapter as SharedHelpMeReplyMessagesAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }
    /**
     * Same last-visible-view-type rule for EricAIMessagesAdapter lists.
     */
    fun setEricAIReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached adapter is not an EricAIMessagesAdapter.
                val adapter = recyclerView.adapter as EricAIMessagesAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }

    /**
     * Same last-visible-view-type rule for TeamExpertAIMessagesAdapter lists.
     */
    fun setTeamExpertAIReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached adapter is not a TeamExpertAIMessagesAdapter.
                val adapter = recyclerView.adapter as TeamExpertAIMessagesAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }

    /**
     * Same last-visible-view-type rule for TeamChatAIMessagesAdapter lists. Like every setter
     * here, it overwrites mLinearLayoutManager and mOnLoadMoreListener for all linear no-ID
     * callbacks on this adapter.
     */
    fun setTeamChatReversLoadMoreScrollLastViewListener(
        onLoadMoreListener: OnLoadMoreListener?,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        linearLayoutManager: LinearLayoutManager?
    ) {
        mLinearLayoutManager = linearLayoutManager
        mOnLoadMoreListener = onLoadMoreListener

        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = recyclerView.childCount
                totalItemCount =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.itemCount else 0
                firstVisibleItem =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findFirstVisibleItemPosition() else 0

                // Throws if the attached adapter is not a TeamChatAIMessagesAdapter.
                val adapter = recyclerView.adapter as TeamChatAIMessagesAdapter

                val itemPosition =
                    if (mLinearLayoutManager != null) mLinearLayoutManager!!.findLastVisibleItemPosition() else 0

                val viewType = adapter.getItemViewType(itemPosition)
                if (!isLoading) {
                    if (viewType == 4) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
                Timber.e("setLoadMoreScrollListener _______4_______" + viewType + " " + isLoading)

            }
        })
    }
}
