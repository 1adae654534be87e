/*
 * Builds and drives the home screen's widgets. The home layout is inflated when the object is
 * made, bound with ButterKnife in attachView and unbound in detachView. initView then themes the
 * header, progress bar and pull-to-refresh and wires two recycler views. User input leaves through
 * three PublishSubjects exposed as Observables: click and refresh IDs, card actions and avatar
 * actions that the adapters push. The skeleton list stays visible until the caller passes cards to
 * setCards and calls hideSkeleton. initView must run after attachView because it reads the bound
 * fields.
 */
package com.prilenix.leads.c_main.view.a_home.core

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.home.HomeCard
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.a_home.HomeFragment
import com.prilenix.leads.c_main.view.a_home.list.HomeActionModel
import com.prilenix.leads.c_main.view.a_home.list.HomeAdapter
import com.prilenix.leads.c_main.view.a_home.list.HomeAvatarActionModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * Home page view
 */
class HomeFragmentView(context: HomeFragment, val model: HomeFragmentModel) : BaseParamsView(), BaseView,
    SwipeRefreshLayout.OnRefreshListener {

    // UI
    @BindView(R.id.iv_headerEricMessagesCount)
    lateinit var mEricNewMessageCountContainer: AppCompatImageView

    @BindView(R.id.fl_ericContainer)
    lateinit var mEricNewMessageContainer: ConstraintLayout

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.tv_headerEricMessagesCount)
    lateinit var mEricNewMessageCountText: TextView

    @BindView(R.id.iv_headerEricW)
    lateinit var mEricNewMessageLogo: AppCompatImageView


    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.tv_title)
    lateinit var mUserName: TextView

    @BindView(R.id.rl_contentContainer)
    lateinit var mContentContainer: RelativeLayout

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.recycler_view_home_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    @BindView(R.id.iv_refer)
    lateinit var mReferIcon: ImageView


    /**
     * Carries either a clicked view's ID or AppScope.SWIPE_REFRESH_ID, so subscribers tell a
     * refresh from a click by comparing the emitted int.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    private val mActionHomeListener: PublishSubject<HomeActionModel> = PublishSubject.create()
    private val mAvatarActionListener: PublishSubject<HomeAvatarActionModel> = PublishSubject.create()

    private var mUnbinder: Unbinder? = null
    /**
     * Assigned in init, so unlike the bound widgets it is ready as soon as the object exists.
     */
    private var mView: View

    /**
     * The real and skeleton adapters share the same two subjects and model, so events from either
     * list reach the same subscribers.
     */
    private val mHomeAdapter: HomeAdapter = HomeAdapter(mAvatarActionListener, mActionHomeListener, model)
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.context)

    /**
     * setCards fills only the real adapter, not this one; the skeleton list's rows come from
     * applySkeleton in initView.
     */
    private val mHomeAdapterSkeleton: HomeAdapter = HomeAdapter(mAvatarActionListener, mActionHomeListener, model)
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager = LinearLayoutManager(context.context)

    fun view(): View {
        return mView
    }

    /**
     * setup listeners for back
     */
    fun listener(): Observable<Int> {
        return mListener
    }

    /**
     * setup listeners for back
     */
    fun respondHomeListener(): Observable<HomeActionModel> {
        return mActionHomeListener
    }

    /**
     * setup listeners for back
     */
    fun respondAvatarActionListener(): Observable<HomeAvatarActionModel> {
        return mAvatarActionListener
    }

    /**
     *  inflate layout
     */
    init {
        // With a null parent the attachToRoot flag has no effect, and the root view is returned
        // unattached for the fragment to place.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_home_page, null, true)
    }

    /**
     * attach before butterknife
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Until this bind runs, every lateinit widget field is unset, and reading one throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * dettached after butterknife
     */
    override fun detachView() {
        super.detachView()
        // The null check lets detachView run without a prior attachView.
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    /**
     * Set only in initView; showSkeleton and hideSkeleton check isInitialized, so calling them
     * before initView does nothing.
     */
    private lateinit var mSkeleton: Skeleton

    /**
     * init elements on view
     */
    fun initView(model: HomeFragmentModel) {
        initHeader(model)

        // Init colors on UI
        val colorPrimary = Color.parseColor(model.colorPrimary.get()!!)

        val mProgressBarDrawable: Drawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(mProgressBarDrawable, colorPrimary)

        // set swipe refresh color
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)

        // setup refresher
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mHomeAdapter

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mHomeAdapterSkeleton

        // Overlays five placeholder rows shaped like the landing card layout, then shows them at
        // once, so the screen opens in its loading state.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.view_holder_landing_card, 5)
        showSkeleton()
    }

    fun showSkeleton() {
        if (::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()
            // The two lists swap visibility, so only one of them is visible after either call.
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    /**
     * init header
     */
    private fun initHeader(model: HomeFragmentModel) {
        // The full-screen light theme is applied only on API 23 and above; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.transparent, null, null)
        }

        // accountFirstName is substituted into the R.string.hi format string to build the header
        // greeting.
        val greeting =
            String.format(SingletonContext.getString(R.string.hi), model.accountFirstName)
        mUserName.text = greeting
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)

        // A free user always gets a hidden refer icon. Otherwise the icon shows only when refer is
        // available and the lowercased team domain differs from one excluded name. For example, a
        // non-free user with refer available and domain "Acme" gives "acme", so the icon is
        // visible.
        if (model.isPermissionFreeUser) {
            mReferIcon.visibility = View.GONE
        } else if (model.isReferAvailableInstance) {
            val teamDomain = model.accountTeamDomainName.lowercase() // Convert to lowercase for case insensitive comparison
            if (teamDomain != "herbalife") {
                mReferIcon.visibility = View.VISIBLE
            } else {
                mReferIcon.visibility = View.GONE
            }
        } else {
            mReferIcon.visibility = View.GONE
        }

    }

    // ===============================================================================

    /**
     * show loader
     */
    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    /**
     * hide loader
     */
    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * refresh page
     */
    override fun onRefresh() {
        // Refresh goes through the same stream as clicks. The spinner keeps running until the
        // caller calls hideRefresh.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    /**
     * hide refresh
     */
    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     *  butterknife for click
     */
    @OnClick(R.id.iv_refer, R.id.iv_headerEricMessagesCount)
    override fun onClick(view: View) {
        // Emits R.id.iv_refer or R.id.iv_headerEricMessagesCount, the two IDs bound in the
        // annotation above.
        mListener.onNext(view.id)
    }

    // ===============================================================================

    fun setCards(homeCards: List<HomeCard>) {
        // Only the real list receives data, and it stays hidden until hideSkeleton is called.
        mHomeAdapter.setData(homeCards)
    }

    fun updateNewEricMessageState() {
        // Hides all three new-message indicators; no method in this class makes them visible
        // again.
        mEricNewMessageCountContainer.visibility = View.GONE
        mEricNewMessageCountText.visibility = View.GONE
        mEricNewMessageLogo.visibility = View.GONE
    }

    fun initCustomerAvatar(model: HomeFragmentModel) {

    }
}
