/*
 * Builds and drives a screen for picking either a source or a landing from a list. The layout is
 * inflated at construction, but the @BindView fields are filled only in attachView and released in
 * detachView, so initView and every setter must run between those two calls. initView uses
 * model.contactListID to choose one of two adapters, and later data arrives through setSource or
 * setCards. Toolbar clicks, swipe-to-refresh and load-more all go out as Int ids through the one
 * stream returned by itemClicks, while landing row actions use the separate stream given to the
 * landing adapter.
 */
package com.prilenix.leads.e_list_source.view.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.source.BaseSource
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.e_list_source.view.SourceListFragment
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope.SourceListID
import com.prilenix.leads.e_list_source.view.list.LandingSingleChooseAdapter
import com.prilenix.leads.e_list_source.view.list.SourceChooseActionModel
import com.prilenix.leads.e_list_source.view.list.SourceChooseAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class SourceListView(
        context: SourceListFragment,
        model: SourceListModel
)
    : BaseParamsView(),
        BaseView,
        OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener
{
    // Kotlin runs init blocks and property initializers in declaration order, so this theme call
    // happens before the adapters are built and the layout is inflated. On API levels below 23 no
    // theme is applied.
    init {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }
    }

    // These fields are lateinit and are set by ButterKnife.bind in attachView, so reading any of
    // them earlier throws UninitializedPropertyAccessException.
    @BindView(R.id.iv_actionShowSearch) lateinit var mToolbarActionSearch     : AppCompatImageView
    @BindView(R.id.iv_home)             lateinit var mHome                    : AppCompatImageView
    @BindView(R.id.tv_title)            lateinit var mTitle                   : TextView
    @BindView(R.id.tv_emptyList)        lateinit var mEmptyList               : TextView
    @BindView(R.id.actionbar_search_container) lateinit var mToolbarSearchContainer  : RelativeLayout
    @BindView(R.id.iv_clear_search)     lateinit var mSearchClear             : AppCompatImageView
    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout     : SwipeRefreshLayout
    @BindView(R.id.progress_bar)        lateinit var mProgressBar             : ProgressBar
    @BindView(R.id.recycler_view)       lateinit var mRecyclerView            : RecyclerView
    @BindView(R.id.search_view_custom)  lateinit var searchView               : SearchView

    // Carries clicked view ids plus the AppScope sentinels for refresh and load-more. A
    // PublishSubject does not replay, so a subscriber added after an emission misses that
    // emission.
    private val mListener                    : PublishSubject<Int>                        = PublishSubject.create()
    // Handed to the landing adapter and exposed by respondLandingListener, so that adapter's row
    // actions reach subscribers without passing through this class.
    private val mItemListener                : PublishSubject<SourceChooseActionModel<*>> = PublishSubject.create()
    private val mSourceAdapter               : SourceChooseAdapter                        = SourceChooseAdapter(model)
    private val mActiveLandingsAdapter       : LandingSingleChooseAdapter                 = LandingSingleChooseAdapter(mItemListener, model)
    // Both adapters share this one layout manager, and initView installs only one of them on the
    // RecyclerView.
    private val mLinearLayoutManager         : LinearLayoutManager                        = LinearLayoutManager(context.context)
    // With a null root, the attachToRoot flag has no effect, and the inflated layout is returned
    // unattached for the host to place.
    private var mView: View                 = LayoutInflater.from(context.context).inflate(R.layout.fragment_source_list, null, true)

    private var mUnbinder: Unbinder? = null

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mListener
    fun respondLandingListener(): Observable<SourceChooseActionModel<*>> = mItemListener

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so detachView can release the bindings.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()

        // The null check lets detachView run safely even when attachView was never called.
        if (mUnbinder != null)
            mUnbinder!!.unbind()
    }


    // The listener is passed only to the source adapter, so the landing branches ignore it. This
    // method must follow attachView because it uses the bound views.
    fun initView(model: SourceListModel, listener: AdapterSearchListener?) {
        toolbarSmallLeftImageActionParams(mHome)
        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))

        // title depends on which kind of list was opened
        when(model.contactListID){
            SourceListID.CONTACTS_LIST -> mTitle.text = SingletonContext.getString(R.string.contact_list)
            SourceListID.LANDING_LIST_MULTY -> mTitle.text = SingletonContext.getString(R.string.choose_landing_title)
            SourceListID.LANDING_LIST_SINGLE_ID -> mTitle.text = SingletonContext.getString(R.string.choose_landing_title)
            SourceListID.LANDING_LIST_SINGLE_OBJECT -> mTitle.text = SingletonContext.getString(R.string.choose_landing_title)
            // This when has no else branch, so an id not listed here leaves the title text
            // unchanged from the layout.
            SourceListID.CONTACT_LANDING_LIST_SINGLE_ID -> mTitle.text = SingletonContext.getString(R.string.select_a_landing_list)
        }



        // One parsed primary colour tints both the progress bar and the swipe spinner. Registering
        // this class as the refresh listener routes swipe gestures to onRefresh.
        val color = ThemeViewUtils.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)
        mSwipeRefreshLayout.setColorSchemeColors(color)
        mSwipeRefreshLayout.setOnRefreshListener(this)


        // lists 0 and 1 show sources, lists 2 to 4 show landings
        when(model.contactListID){
            SourceListID.CONTACTS_LIST,
            SourceListID.LANDING_LIST_MULTY -> {
                // Source lists hide the search button, while the landing lists below show it.
                mToolbarActionSearch.visibility = View.GONE
                mSourceAdapter.setListener(listener)
                mSourceAdapter.setSearchHeaderLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager)
                mRecyclerView.layoutManager = mLinearLayoutManager
                mRecyclerView.setHasFixedSize(true)
                mRecyclerView.adapter = mSourceAdapter
            }
            SourceListID.LANDING_LIST_SINGLE_ID,
            SourceListID.LANDING_LIST_SINGLE_OBJECT,
            SourceListID.CONTACT_LANDING_LIST_SINGLE_ID -> {
                mToolbarActionSearch.visibility = View.VISIBLE
                mActiveLandingsAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager)
                mRecyclerView.layoutManager = mLinearLayoutManager
                mRecyclerView.setHasFixedSize(true)
                mRecyclerView.adapter = mActiveLandingsAdapter

            }
        }

        initSearch()

    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(
            R.id.iv_actionShowSearch,
            R.id.iv_clear_search,
            R.id.iv_home
    )
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    private fun initSearch() {
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact)
        ThemeViewUtils.setDrawableTint(mSearchClear.drawable, SingletonContext.getColor(R.color.imageDefaultTint))
        // Setting isIconified to false expands the search field, and the clearFocus call
        // afterwards leaves it expanded but without focus.
        searchView.isIconified = false
        searchView.queryHint = SingletonContext.getString(R.string.search_landings_hint)
        searchView.clearFocus()
        setSearchColor(
                searchView,
                SingletonContext.getColor(R.color.mainText),
                SingletonContext.getColor(R.color.subTextTransparent)
        )
    }


    // LANDING ACTION


    fun setCards(landingCards: List<LandingCard>?, emptySearch: Boolean) {
        // A null or empty list hides the RecyclerView and clears the adapter so no stale rows
        // remain. For example, setCards(emptyList(), true) shows landing_empty_list, and passing
        // false shows empty_result instead.
        if (landingCards != null && landingCards.size >0){
            mEmptyList.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            mActiveLandingsAdapter.setData(landingCards)

        }else{
            mRecyclerView.visibility = View.GONE
            if(emptySearch){
                mEmptyList.text = SingletonContext.getString(R.string.landing_empty_list)
            }else{
                mEmptyList.text = SingletonContext.getString(R.string.empty_result)
            }
            mEmptyList.visibility = View.VISIBLE
            mActiveLandingsAdapter.setData(ArrayList())
        }
    }

    // CONTACT ACTION

    fun setSource(items: List<BaseSource>?) {
        // An empty or null list always shows empty_result, because this method takes no
        // emptySearch flag, and it also clears the source adapter.
        if(items != null && items.size > 0){
            mEmptyList.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            mSourceAdapter.setData(items)
        }else{
            mEmptyList.text = SingletonContext.getString(R.string.empty_result)
            mEmptyList.visibility = View.VISIBLE
            mSourceAdapter.setData(ArrayList())
        }
    }


    // The swipe spinner keeps turning until the subscriber calls hideRefresh.
    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    // This is triggered by the scroll listener that initView attached to whichever adapter is
    // active.
    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    fun setIsLoadedLanding(isLoaded: Boolean) {
        mActiveLandingsAdapter.setIsLoaded(isLoaded)
    }

    fun setIsLoadedSource(isLoaded: Boolean) {
        mSourceAdapter.setIsLoaded(isLoaded)
    }


    // This method and hideSearchView toggle the search container and the search button in opposite
    // directions, so only one of the two is visible at a time.
    fun showSearchView() {
        mToolbarSearchContainer.visibility = View.VISIBLE
        mToolbarActionSearch.visibility = View.GONE
    }

    fun hideSearchView() {
        mToolbarSearchContainer.visibility = View.GONE
        mToolbarActionSearch.visibility = View.VISIBLE

    }
}
