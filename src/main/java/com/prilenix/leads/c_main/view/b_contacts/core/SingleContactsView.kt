/*
 * Drives the contacts list screen for a fragment: it inflates the layout at construction, binds
 * its views with ButterKnife in attachView, and sets up the header, search, swipe refresh,
 * skeleton placeholder and list in initView. Toolbar and button clicks leave as view ids through
 * one PublishSubject, and list item clicks through another that the adapter feeds. Refresh,
 * load-more and detail requests go to the SingleContactsStateListener stored in initView. Callers
 * must call attachView before initView or any view method, and detachView releases the bindings.
 */
package com.prilenix.leads.c_main.view.b_contacts.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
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
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.InlineAdapter
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment
import com.prilenix.leads.c_main.view.b_contacts.list_menu.SingleContactsStateListener

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.inlineheader.LayoutManager

/**
 * Holds one inflated screen; its lateinit view fields are valid only between attachView and
 * detachView.
 */
@SuppressLint("NonConstantResourceId")
class SingleContactsView(context: SingleContactsFragment) :
    BaseParamsView(),
    BaseView,
    View.OnClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until attachView binds the views, so detachView before attachView unbinds
     * nothing.
     */
    private var mUnbinder: Unbinder? = null
    /**
     * Its visibility is toggled by showSearchView and hideSearchView.
     */
    @BindView(R.id.collapsing_search) lateinit var mToolbarSearchLayout: CollapsingToolbarLayout
    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout
    @BindView(R.id.mb_actionNewLead) lateinit var mGetNewLeadAction: MaterialButton
    @BindView(R.id.collapsing_toolbar) lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.actionbar_search_container) lateinit var mToolbarSearchContainer: RelativeLayout
    @BindView(R.id.search_view_custom) lateinit var searchView: SearchView
    @BindView(R.id.iv_clear_search) lateinit var mSearchClear: AppCompatImageView
    @BindView(R.id.iv_actionShowSearch) lateinit var mToolbarActionSearch: AppCompatImageView
    @BindView(R.id.iv_actionShowFilter) lateinit var mToolbarActionFilter: AppCompatImageView
    @BindView(R.id.iv_actionShowNew) lateinit var mToolbarActionNew: AppCompatImageView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    /**
     * A placeholder list that is given the same adapter as the main list and is shown while
     * loading.
     */
    @BindView(R.id.recycler_view_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    /**
     * Empty List message
     */
    @BindView(R.id.tv_emptyList) lateinit var mEmptyList: TextView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.nsv_contactsNestedScrollView) lateinit var mNestedScrollView: NestedScrollView

    /**
     * Stays null until initView, so showSkeleton and hideSkeleton do nothing before that.
     */
    private var mSkeleton: Skeleton? = null

    /**
     * Emits the id of each view routed to onClick; as a PublishSubject it drops ids emitted before
     * anyone subscribes.
     */
    private val mListener = PublishSubject.create<Int>()

    /**
     * Set in initView; onLoadMore and onItemClicked dereference it with !!, so they throw if
     * called before initView.
     */
    private var mContactsStateListener: SingleContactsStateListener? = null

    /**
     * The adapter pushes clicked rows here, and respondItemClickListener exposes them.
     */
    private val mClickListener = PublishSubject.create<InlineAdapter.LineItem>()

    /**
     * Each list gets its own layout manager because a RecyclerView layout manager can be attached
     * to only one RecyclerView at a time.
     */
    private val mLayoutManager: LayoutManager = LayoutManager(context.requireContext())
    private val mLayoutManagerSkeleton: LayoutManager = LayoutManager(context.requireContext())
    private val mAdapter: InlineAdapter = InlineAdapter(mClickListener, context.requireContext())

    /**
     * With a null root, attachToRoot is ignored, so the view is inflated unattached and the
     * fragment must place it.
     */
    private val mView: View =
        LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_single_contacts, null, true)
    fun view(): View = mView

    fun listener(): Observable<Int> = mListener

    fun respondItemClickListener(): Observable<InlineAdapter.LineItem> {
        return mClickListener
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Fills every @BindView field and wires the @OnClick ids. Reading a field before this
        // throws UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * Animates the app bar open, undoing the collapsed state that initView sets.
     */
    fun scrollOnResume() {
        mActionBar.setExpanded(true, true)
    }

    fun initView(contactsStateListener: SingleContactsStateListener?, model: SingleContactsModel) {
        //Set screen full light theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The full-screen light theme is applied only on API 23 and above; older devices keep
            // the default window.
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.transparent, null, null)
        }

        /**
         * Header behavior
         */
        disableHeaderCollapse()

        /*
          Set Color to header
        */
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        // The title uses the same main text color whether the header is expanded or collapsed.
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.header_collapsed))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.header_collapsed))
        mToolbar.title = SingletonContext.getString(R.string.contacts_tab)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        // initSearch, called later in this method, sets a different hint, and that later value is
        // the one shown.
        searchView.queryHint = SingletonContext.getString(R.string.search_contact_hint)

        /**
         * Header scroll change statement
         */
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)

        /**
         * Set font to toolbar title
         */
        RawTextUtils.setFont(
            model.getActivity() as Context,
            mCollapsingToolbarLayout,
            R.font.font_poppins_bold)

        /*
          Set toolbar actions
         */
        toolbarRightImageActionParams(mToolbarActionSearch)
        toolbarRightImageActionParams(mToolbarActionFilter)
        toolbarRightImageActionParams(mToolbarActionNew)

        /**
         * End header behavior
         */

        ThemeViewUtils.setDrawableTint(
            mSearchClear.drawable,
            Color.parseColor(model.colorPrimary.get())
        )

        /**
         * Refresh Layout colors
         */
        val mChoosePrimaryColor = Color.parseColor(model.colorPrimary.get())
        // Color.parseColor throws IllegalArgumentException if the model's primary color string
        // cannot be parsed, which would abort the rest of initView.
        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            Color.parseColor(model.colorPrimary.get())
        )
        mSwipeRefreshLayout.setColorSchemeColors(mChoosePrimaryColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        /**
         * Main list
         */
        mAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLayoutManager)
        // initContactsList may replace this header setting with the header type passed in each
        // time new data arrives.
        mAdapter.setHeaderDisplay(model.headerType)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter

        // Stored only after the list is wired, so a load-more before this point would hit the !!
        // in onLoadMore.
        mContactsStateListener = contactsStateListener

        //Init Search
        initSearch()

        mRecyclerViewSkeleton.layoutManager = mLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAdapter
        // The skeleton is built over the placeholder list using the contact skeleton row layout.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(
            R.layout.layout_list_contact_skeleton,
            1
        )
        // Starts in loading state: the main list is hidden until hideSkeleton is called.
        showSkeleton()

        // The new-lead button is shown only when the model reports the feature available;
        // otherwise it takes no space (GONE).
        if (model.isSocial2LeadAvailableInstance()) {
            mGetNewLeadAction.visibility = View.VISIBLE
        } else {
            mGetNewLeadAction.visibility = View.GONE
        }
    }

    @SuppressLint("RestrictedApi")
    private fun disableHeaderCollapse() {
        // Turning off nested scrolling stops list scrolls from expanding or collapsing the app
        // bar, and the bar starts collapsed without animation.
        mNestedScrollView.isNestedScrollingEnabled = false
        mActionBar.setExpanded(false, false)
    }

    /**
     * Swaps which list is visible and starts the shimmer; hideSkeleton reverses both steps.
     */
    fun showSkeleton() {
        mSkeleton?.let {
            mRecyclerViewSkeleton.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
            it.showSkeleton()
        }
    }

    fun hideSkeleton() {
        mSkeleton?.let {
            mRecyclerViewSkeleton.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            it.showOriginal()
        }
    }

    /**
     * The spinner keeps running after this call until hideRefresh clears it.
     */
    override fun onRefresh() {
        mContactsStateListener?.refreshAllContacts(true)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(
        R.id.cv_sortContainer,
        R.id.fab_addCall,
        R.id.iv_actionShowNew,
        R.id.iv_actionShowSearch,
        R.id.iv_actionShowFilter
    )
    /**
     * Every bound id, including the sort container and add-call button, funnels into mListener, so
     * subscribers tell the sources apart by id.
     */
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    private fun initSearch() {
        //Clear search icon default tint
        ThemeViewUtils.setDrawableTint(
            mSearchClear.drawable,
            SingletonContext.getColor(R.color.imageDefaultTint)
        )

        // Keeps the field expanded, while clearFocus prevents it from taking focus and opening the
        // keyboard at start.
        searchView.isIconified = false
        searchView.queryHint = SingletonContext.getString(R.string.search_contacts_hint)
        searchView.clearFocus()
        BaseParamsView.setSearchColor(
            searchView,
            SingletonContext.getColor(R.color.mainText),
            SingletonContext.getColor(R.color.subTextTransparent)
        )
    }

    fun showSearchView() {
        mToolbarSearchLayout.visibility = View.VISIBLE
    }

    fun hideSearchView() {
        mToolbarSearchLayout.visibility = View.GONE
    }

    fun initContactsList(
        contacts: List<Contact>?,
        isLoadState: Boolean,
        order: Long,
        headerType: Long
    ) {
        // For a null or empty list, the empty message shows and the adapter gets an empty list,
        // ignoring isLoadState and headerType. For three contacts with order 1, the message hides,
        // then the loaded flag, header and data are set in that order.
        if (!contacts.isNullOrEmpty()) {
            mEmptyList.visibility = View.GONE
            mAdapter.setIsLoaded(isLoadState)
            mAdapter.setHeaderDisplay(headerType)
            mAdapter.setData(contacts, order)
        } else {
            mEmptyList.visibility = View.VISIBLE
            mAdapter.setData(ArrayList(), order)
        }
    }

    override fun onLoadMore() {
        // Throws NullPointerException if initView has not yet stored a listener.
        mContactsStateListener!!.onLoadMore()
    }

    /**
     * A null contact is ignored, and a non-null contact opens details through the state listener.
     */
    fun onItemClicked(contact: Contact?) {
        contact?.let {
            mContactsStateListener!!.showContactDetails(it)
        }
    }

    /**
     * Empties the adapter, which also empties the skeleton list because both lists share it.
     */
    fun clearContacts() {
        mAdapter.clearData()
    }
}
