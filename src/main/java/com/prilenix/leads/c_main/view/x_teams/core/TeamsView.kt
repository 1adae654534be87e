/*
 * Builds and drives the teams screen. It inflates a fixed layout and binds its widgets with
 * ButterKnife in attachView. initView then styles the header, FAB, refresh spinner and empty state
 * from a TeamsModel. User actions leave the view only through three PublishSubjects: clicks and
 * swipe-refresh go to onClicks, load-more requests go to listener, and adapter item taps go to
 * onItemClicks. attachView must run before initView or any show/hide method, because the lateinit
 * widget fields are assigned only by that binding. Callers push results back with
 * updateByDefaultTeams, hideRefresh, hideSkeleton and the progress methods.
 */
package com.prilenix.leads.c_main.view.x_teams.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment
import com.prilenix.leads.c_main.view.x_teams.list.TeamsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

class TeamsView(context: TeamsFragment) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener,
  OnLoadMoreListener {

  /**
   * Emits AppScope.LOAD_MORE on every onLoadMore call and is exposed as listener().
   */
  private val mListener: PublishSubject<Int> = PublishSubject.create<Int>()
  /**
   * Handed to the adapter, so item taps reach subscribers of onItemClicks without the adapter
   * knowing who listens.
   */
  private val mItemClicks: PublishSubject<NewTeamItem> = PublishSubject.create<NewTeamItem>()
  /**
   * Carries both clicked view ids and AppScope.SWIPE_REFRESH_ID, so subscribers tell a refresh
   * from a tap by the emitted value alone.
   */
  private val mClicks: PublishSubject<Int> = PublishSubject.create<Int>()
  /**
   * Inflated with a null parent when the object is constructed, so the root gets no layout params
   * from a container and exists before any binding.
   */
  private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_teams, null, true)

  //adapters

  private val mTeamsAdapter = TeamsAdapter(mItemClicks)

  //view managers
  private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.context)

  @BindView(R.id.appBarLayout)
  lateinit var mActionBar: AppBarLayout

  @BindView(R.id.cl_base)
  lateinit var mBase: CoordinatorLayout

  @BindView(R.id.base_create)
  lateinit var mBaseEmptyCreate: CardView

  @BindView(R.id.collapsing_toolbar)
  lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

  @BindView(R.id.tv_btn_create)
  lateinit var mEmptyBtnTextCreate: TextView

  @BindView(R.id.rl_emptyTeams)
  lateinit var mEmptyTeamsContainer: RelativeLayout

  @BindView(R.id.fab_recycler_action)
  lateinit var mFab: FloatingActionButton

  @BindView(R.id.cl_inputModeReminder)
  lateinit var mInputModeReminder: ConstraintLayout

  @BindView(R.id.nsv_teamAccountNestedScrollView)
  lateinit var mNestedScrollView: NestedScrollView

  @BindView(R.id.progress_bar)
  lateinit var mProgressBar: ProgressBar

  @BindView(R.id.recycler_view)
  lateinit var mRecyclerView: RecyclerView

  @BindView(R.id.iv_refer)
  lateinit var mReferIcon: ImageView

  @BindView(R.id.swipe_refresh_layout)
  lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

  @BindView(R.id.toolbar)
  lateinit var mToolbar: Toolbar
  /**
   * Stays null until initView runs, so showSkeleton and hideSkeleton do nothing before that.
   */
  private var mSkeleton: Skeleton? = null
  /**
   * Assigned by attachView and released by detachView.
   */
  private var mUnbinder: Unbinder? = null

  fun listener(): Observable<Int> = mListener

  fun onItemClicks(): Observable<NewTeamItem> = mItemClicks

  fun onClicks(): Observable<Int> = mClicks

  fun view(): View = mView

  /**
   * The model's colorPrimary must hold a string Color.parseColor accepts, such as "#FF5722",
   * otherwise parseColor throws IllegalArgumentException. The method ends with the skeleton
   * showing, so the caller must call hideSkeleton once data arrives.
   */
  fun initView(loadMoreListener: OnLoadMoreListener, model: TeamsModel) {
    initHeader(model)
    initFab(model)
    initReminder(model)
    initRefer(model)
    //SwipeRefreshLayout
    ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, model.colorPrimary.get())
    val color: Int = Color.parseColor(model.colorPrimary.get())
    mSwipeRefreshLayout.setColorSchemeColors(color)
    mSwipeRefreshLayout.setOnRefreshListener(this)
    //RecyclerView
    mRecyclerView.adapter = mTeamsAdapter
    mRecyclerView.layoutManager = mLinearLayoutManager

    //adapters
    mTeamsAdapter.setOnNestedScrollListener(loadMoreListener, mNestedScrollView,
      mLinearLayoutManager
    )

    initEmptyViewParams(model)
    // Covers the recycler view with 15 placeholder rows of the skeleton layout until showOriginal
    // is called.
    mSkeleton = mRecyclerView.applySkeleton(R.layout.view_content_item_skeleton, 15)
    showSkeleton()
  }

  /*REFER*/
  private fun initRefer(model: TeamsModel) {
    // The refer icon is shown only when the user is not a permission-free user, refer is
    // available, and the lowercased team domain name differs from one excluded name; the lowercase
    // call makes that comparison case-insensitive.
    val isVisible = if(!model.isPermissionFreeUser()
      && model.isReferAvailableInstance
      && model.accountTeamDomainName.lowercase() != "herbalife") View.VISIBLE else View.GONE
    mReferIcon.visibility = isVisible
  }

  private fun initReminder(model: TeamsModel) {
    val isVisible = if (model.isInputModeReminder()) View.VISIBLE else View.GONE
    mInputModeReminder.visibility = isVisible
  }

  fun showSkeleton() {
    mSkeleton?.showSkeleton()
  }

  fun hideSkeleton() {
    mSkeleton?.showOriginal()
  }

  private fun initFab(model: TeamsModel) {
    mFab.apply {
      backgroundTintList = ColorStateList.valueOf(Color.parseColor(model.colorPrimary.get()))
      rippleColor = Color.parseColor(model.colorPrimary.get())
      supportImageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.layout_background))
      setImageResource(R.drawable.ic_fab_contact_add)
      // The FAB is tinted here but starts hidden, and no method in this class shows it again.
      visibility = View.GONE
    }
  }

  private fun initHeader(model: TeamsModel) {

    // The light full-screen theme is applied only on API 23 and above; older devices keep their
    // default window styling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ThemeScreenUtils.applyMainFullScreenThemeLight(
        model.window, R.color.transparent, null,
        null
      )
    }

    // Turns off nested scrolling and collapses the app bar without animation before the header is
    // styled.
    disableHeaderCollapse()
    mCollapsingToolbarLayout.apply {
      setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
      setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
      setStatusBarScrimColor(SingletonContext.getColor(R.color.background))
      setContentScrimColor(SingletonContext.getColor(R.color.background))
    }

    setupCollapsingToolbar(
      mCollapsingToolbarLayout, mActionBar)

    //set new font
    RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

    //reset teams title font style
    mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.transparent))
    // The cast assumes the toolbar's parent supplies MarginLayoutParams; any other params type
    // throws ClassCastException here.
    val lp: ViewGroup.MarginLayoutParams = mToolbar.layoutParams as ViewGroup.MarginLayoutParams

    /*There are two states of teams header title:
    1. Expanded - user has created/entered to teams group(removed by param: isPermissionFreeUser())
    2. Collapsed - user has not entered to the teams group yet(by param: isPermissionFreeUser())*/

    if (model.isPermissionFreeUser()) {
      // Fills the format placeholder of the hi string with the account's first name.
      val title = String.format(SingletonContext.getString(R.string.hi), model.accountFirstName)
      mToolbar.title = title
      mActionBar.setExpanded(false)

      lp.marginStart = SingletonContext.getDimenPixel(R.dimen.margin_x14)
      mToolbar.layoutParams = lp

      mCollapsingToolbarLayout.expandedTitleMarginStart = SingletonContext.getDimenPixel(R.dimen.margin_x18)
    } else {
      mToolbar.setTitle(R.string.title_teams)
      // The params are reassigned unchanged, so the toolbar keeps the start margin from its
      // layout.
      mToolbar.layoutParams = lp
      mCollapsingToolbarLayout.expandedTitleMarginStart = SingletonContext.getDimenPixel(R.dimen.margin_x4)
    }
  }

  private fun disableHeaderCollapse() {
    mNestedScrollView.isNestedScrollingEnabled = false
    mActionBar.setExpanded(false, false)
  }

  fun scrollOnResume() {
    // The AppScope.DURATION_100 delay lets pending layout finish before the view jumps back to the
    // top.
    mNestedScrollView.postDelayed({
        mNestedScrollView.scrollTo(0, 0)
    }, AppScope.DURATION_100)
  }

  private fun initEmptyViewParams(model: TeamsModel) {
    val colorPrimary: String = model.colorPrimary.get()
    mEmptyBtnTextCreate.setTextColor(ThemeViewUtils.parseColor(colorPrimary))
  }

  override fun attachView(view: BaseView) {
    super.attachView(view)
    // Binding runs after super.attachView. Until it runs, reading any lateinit widget throws
    // UninitializedPropertyAccessException.
    mUnbinder = ButterKnife.bind(this, mView)
  }

  override fun detachView() {
    super.detachView()
    mUnbinder?.unbind()
  }

  override fun showProgress() {
    mProgressBar.visibility = View.VISIBLE
  }

  override fun hideProgress() {
    mProgressBar.visibility = View.GONE
  }

  @OnClick(2131364235, R.id.fab_recycler_action, R.id.rl_emptyTeams, R.id.iv_refer)
  override fun onClick(view: View) {
    // Forwards the raw view id, so subscribers must compare it against each annotated id to tell
    // the sources apart.
    mClicks.onNext(view.id)
  }

  /**
   * For a non-empty list, the adapter gets the list and the empty container is hidden. An owned
   * list also hides the create card; otherwise the recycler view is made visible. For a null or
   * empty list, the adapter gets a fresh empty list and the empty container is shown.
   */
  fun updateByDefaultTeams(model: TeamsModel, teams: ArrayList<NewTeamItem>?, isOwnedTeamList: Boolean) {
    if (teams != null && teams.size > 0) {
      if (isOwnedTeamList) UiUtils.setVisibility(View.GONE, mBaseEmptyCreate) else UiUtils.setVisibility(View.VISIBLE, mRecyclerView)
      mTeamsAdapter.setData(model, teams)
      setEmptyViewParams(View.GONE)
    } else {
      mTeamsAdapter.setData(model, ArrayList())
      setEmptyViewParams(View.VISIBLE)
    }
  }

  private fun setEmptyViewParams(visibility: Int) {
    mEmptyTeamsContainer.visibility = visibility
  }

  override fun onRefresh() {
    mClicks.onNext(AppScope.SWIPE_REFRESH_ID)
  }

  fun hideRefresh() {
    mSwipeRefreshLayout.isRefreshing = false
    // Also collapses the app bar each time refreshing ends.
    mActionBar.setExpanded(false)
  }

  fun setIsLoaded(isLoaded: Boolean) {
    // The adapter receives the negated flag: setIsLoaded(true) passes false.
    mTeamsAdapter.setIsLoaded(!isLoaded)
  }

  //InputModeReminder
  fun hideInputModeReminder() {
    mInputModeReminder.visibility = View.GONE
  }

  override fun onLoadMore() {
    mListener.onNext(AppScope.LOAD_MORE)
  }

  fun disablePreloadState() {
    // Shows the root coordinator layout; no method in this class hides it.
    mBase.visibility = View.VISIBLE
  }
}
