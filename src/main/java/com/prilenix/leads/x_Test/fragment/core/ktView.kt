/*
 * Inflates the landing list layout and turns user input into Rx streams the presenter subscribes
 * to. attachView must run before initView, because initView reads the views that ButterKnife binds
 * there. Pull-to-refresh and reaching the list end emit different codes on one subject, while the
 * adapter emits card clicks on a second subject. The presenter pushes data back through setCards,
 * setIsLoaded and the progress methods.
 */
package com.prilenix.leads.x_Test.fragment.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.x_Test.fragment.ktFragment
import com.prilenix.leads.x_Test.fragment.list.ktAdapter
import com.prilenix.leads.x_Test.fragment.list.ktObjectModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils

class ktView(context: ktFragment, model: ktModel) : BaseParamsView(), BaseView,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @JvmField
    @BindView(R.id.progress_bar)
    var mProgressBar: ProgressBar? = null
    @JvmField
    @BindView(R.id.recycler_view)
    var mRecyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject replays nothing, so events fired before the presenter subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    private val mActionLandingListener: PublishSubject<ktObjectModel> = PublishSubject.create()
    val mActiveMembersAdapter: ktAdapter
    private val mLinearLayoutManager: LinearLayoutManager
    protected var mView: View

    init {

        // The adapter receives the click subject and emits card actions on it.
        mActiveMembersAdapter = ktAdapter(mActionLandingListener, model)
        mLinearLayoutManager = LinearLayoutManager(context.context)
        // With a null root the attachToRoot flag has no effect, and the inflated layout root is
        // returned unattached.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_landings,
                        null, true)
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun respondLandingListener(): Observable<ktObjectModel> {
        return mActionLandingListener
    }

    fun view(): View {
        return mView
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    fun initView(model: ktModel) {

        // Color.parseColor throws IllegalArgumentException if the stored primary color string
        // cannot be parsed.
        val color = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar!!.indeterminateDrawable, color)

        mSwipeRefreshLayout!!.setColorSchemeColors(color)
        mSwipeRefreshLayout!!.setOnRefreshListener(this)

        // Registers this view as the adapter's load-more listener, so the adapter can call
        // onLoadMore.
        mActiveMembersAdapter.setLoadMoreScrollListener(this, mRecyclerView!!, mLinearLayoutManager)

        mRecyclerView!!.setLayoutManager(mLinearLayoutManager)
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.setAdapter(mActiveMembersAdapter)
    }

    override fun showProgress() {
        // The null checks let the progress methods run after detachView has unbound the views.
        if (mProgressBar != null) {
            mProgressBar!!.setVisibility(View.VISIBLE)
        }
    }

    override fun hideProgress() {
        if (mProgressBar != null) {
            mProgressBar!!.setVisibility(View.GONE)
        }
    }

    override fun onRefresh() {
        // Emits the refresh code, on which the presenter clears the model and reloads the first
        // page.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setRefreshing(false)
        }
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        // Passes the last-page flag, which the presenter takes from the model's paging state.
        mActiveMembersAdapter.setIsLoaded(isLoaded)
    }

    fun setCards(landingCards: ArrayList<LandingCard>, emptySearch: Boolean) {
        // Receives the full accumulated list each time, not just the latest page.
        mActiveMembersAdapter.setData(landingCards, emptySearch)
    }

    override fun onClick(view: View) {

    }
}
