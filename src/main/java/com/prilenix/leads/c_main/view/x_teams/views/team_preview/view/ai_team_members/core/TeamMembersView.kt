/*
 * Builds and runs the team members screen. It inflates the layout when constructed, binds the
 * widgets in attachView, and in initView sets up the toolbar, the progress colours,
 * pull-to-refresh and the recycler list. User actions leave through two PublishSubjects: home
 * clicks and swipe refreshes emit Int ids on one, and the adapter pushes update actions onto the
 * other. attachView must run before initView, because the bound widgets are lateinit and initView
 * reads them; the caller then supplies rows through setProspects and switches the skeleton,
 * progress and refresh states.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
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
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.list.TeamMembersAdapter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.list.TeamMembersFieldItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class TeamMembersView(context: TeamMembersFragment) : BaseParamsView(), BaseView,
    SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar


    private var mUnbinder: Unbinder? = null
    private var mProspectsAdapter: TeamMembersAdapter? = null
    /**
     * With a null parent the inflated root is returned directly, so layout params on its XML root
     * are not applied until a container adds it.
     */
    private val mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.fragment_preview_team_members,
            null, true)

    /**
     * Carries either the id of a clicked home control or AppScope.SWIPE_REFRESH_ID, so subscribers
     * tell events apart by value.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * Given to the adapter, which emits member update actions on it; callers see it only as an
     * Observable through respondUpdateListener.
     */
    private val mActionProspectsListener: PublishSubject<TeamMembersUpdateActionModel> = PublishSubject.create()

    private var isNeedExpandHeader = true

    private var mSkeleton: Skeleton? = null


    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun respondUpdateListener(): Observable<TeamMembersUpdateActionModel> {
        return mActionProspectsListener
    }

    fun scrollOnResume() {
        mRecyclerView.smoothScrollToPosition(0)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Widgets are bound here, not at construction, so touching any lateinit widget before
        // attachView throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // After unbinding, the widget fields must not be used again.
        mUnbinder?.unbind()
    }

    fun initView(presenter: TeamMembersPresenter?, model: TeamMembersModel) {

        // The light full-screen theme is applied only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background,
                null, null)
        }

        ImageUtility.loadImageWithTint(model.activity as Activity,
            mHome,
                                       model.getActionBarBack(),
                                       SingletonContext.getColor(R.color.imageTint))

        mTitle.text = SingletonContext.getString(R.string.team_info)

        // presenter!! throws if initView gets a null presenter.
        mProspectsAdapter =
            TeamMembersAdapter(presenter!!,
                                      model,
                                      mActionProspectsListener)

        // colorPrimary must hold a colour string such as "#FF5722", because parseColor throws on
        // text it cannot parse; the same colour tints the progress bar and the refresh spinner.
        val progressColor = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, progressColor!!)
        mSwipeRefreshLayout.setColorSchemeColors(progressColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mRecyclerView.layoutManager =
            LinearLayoutManager(model.activity as Context)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.suppressLayout(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        mRecyclerView.adapter = mProspectsAdapter

        //SkeletonLayout
        mSkeleton = mRecyclerView.applySkeleton(R.layout.view_team_members_flow_skeleton, 1)
        // A skeleton with one placeholder row covers the list at once and stays until hideSkeleton
        // restores the real rows.
        mSkeleton!!.showSkeleton()

        mRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so this runs only when the
                    // user starts a drag, not during fling or settling.
                    if (newState == 1) {
                        if (this@TeamMembersView::mRecyclerView.isInitialized) {
                            mRecyclerView.clearFocus()
                            // The first user drag clears this flag, and nothing in this class sets
                            // it back to true.
                            isNeedExpandHeader = false
                        }
                    }
                }
            })

    }


    fun showSkeleton() {
        mSkeleton?.showSkeleton()
    }

    fun hideSkeleton() {
        mSkeleton?.showOriginal()
    }

    override fun showProgress() {
        // The isInitialized check lets this run before attachView without throwing.
        if (::mProgressBar.isInitialized)
        mProgressBar!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        if (::mProgressBar.isInitialized)
        mProgressBar!!.visibility = View.GONE
    }

    override fun onRefresh() {
        // A refresh is reported on the same stream as clicks, using a reserved id.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        // The caller must call this after a reload finishes, or the spinner keeps turning.
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * The icon and its container share one handler, but each emits its own id.
     */
    @OnClick(R.id.iv_home, R.id.ll_home)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    fun setProspects(prospects: List<TeamMembersFieldItem>) {
        // This throws if initView has not created the adapter yet.
        mProspectsAdapter!!.setData(prospects)
    }

}
