/*
 * Shows two lists of sales content, the user's own items and team items, with a pull-to-refresh
 * layout, an empty-state label and a team drop-down. The constructor inflates the layout,
 * attachView binds the widgets, and initView must run next, because the adapters and widgets it
 * uses are lateinit; only then are initMyImages, initTeamImages and initTeamsSpinner usable. User
 * actions leave through PublishSubjects: refresh and section-action clicks share one Int stream,
 * and item clicks have their own typed streams. The spinner adapter and its selection listener
 * share mSpinnerItemSelected and mInitialTextWasShown to choose the highlighted row and the
 * collapsed label.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesContentActionModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesMyFilesLinksAdapter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesTeamFilesLinksAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.TabItemSelectedListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.abstracts.KOMArrayAdapter
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.translucent_statusbar.TranslucentBarManager
import timber.log.Timber

class SalesFilesLinksView: BaseParamsView,BaseView,SwipeRefreshLayout.OnRefreshListener {
    private var mUnbinder: Unbinder? = null
    /**
     * Index of the drop-down row drawn with a grey background; it starts at -1, which matches no
     * row.
     */
    var mSpinnerItemSelected: Int = -1
    /**
     * When false, the collapsed spinner shows the last drop-down entry instead of the row at the
     * spinner's selection.
     */
    var mInitialTextWasShown:Boolean = true

    //region from XML
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.tv_emptyLayout) lateinit var mEmptyLayout: TextView

    @BindView(R.id.recycler_view_sales_my_images) lateinit var mRecyclerViewMyImages: RecyclerView
    @BindView(R.id.recycler_view_sales_team_images) lateinit var mRecyclerViewTeamImages: RecyclerView

    @BindView(R.id.tv_section_sales_my_images) lateinit var mMyImagesTitle: TextView
    @BindView(R.id.tv_section_title_shared) lateinit var mTeamImagesTitle: TextView
    @BindView(R.id.tv_section_action_my_images) lateinit var mMyImagesShowMore: TextView
    @BindView(R.id.cl_team_images_container) lateinit var mHeaderContainer: ConstraintLayout
    @BindView(R.id.tab_team_label)
    lateinit var mTeamSpinner: AppCompatSpinner
    @BindView(R.id.tab_team_icon)
    lateinit var mTeamSpinnerIcon: AppCompatImageView
    //endregion

    lateinit var dropDownList: ArrayList<String>

    //region from Code
    private val mListener = PublishSubject.create<Int>()
    /**
     * Carries both the swipe-refresh id and the ids of clicked section actions, so subscribers can
     * tell the events apart only by value.
     */
    fun itemClicks(): Observable<Int> = mListener

    private lateinit var dataAdapter: KOMArrayAdapter

    private lateinit var mMyImagesAdapter: SalesMyFilesLinksAdapter

    private lateinit var mMyImagesManager: LinearLayoutManager
    private val mMyImagesItemClick: PublishSubject<SalesContentActionModel> = PublishSubject.create<SalesContentActionModel>()
    fun onMyImagesItemClick(): Observable<SalesContentActionModel> = mMyImagesItemClick

    private lateinit var mTeamImagesAdapter: SalesTeamFilesLinksAdapter

    private lateinit var mTeamImagesManager: LinearLayoutManager
    private val mTeamImagesItemClick: PublishSubject<SalesContentItem> = PublishSubject.create<SalesContentItem>()
    fun onTeamImagesClick(): Observable<SalesContentItem> = mTeamImagesItemClick
    //endregion

    protected var mView: View

    fun view(): View {
        return mView
    }

    constructor(context: SalesFilesLinksFragment) : super() {
        // With a null root the attach flag has no effect, so the inflated view is not added to any
        // parent here.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_base_content, null, true)
        // The translucent status bar is applied only on API 23 and above; older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
        }
    }

    override fun attachView(view: BaseView) {
        super<BaseParamsView>.attachView(view)
        // The widgets are bound here, not in the constructor, so every @BindView field is unset
        // until attachView has run.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super<BaseParamsView>.detachView()
        // Releases the ButterKnife bindings after the base class detaches; the bound fields must
        // not be used after this.
        mUnbinder?.unbind()
    }

    fun initView(model: SalesFilesLinksModel) {
        // tabID 0 gives the file titles, and any other value gives the link titles.
        if (model.tabID == 0) {
            mMyImagesTitle.text = SingletonContext.getString(R.string.my_files)
            mTeamImagesTitle.text = SingletonContext.getString(R.string.team_files)
        }
        else {
            mMyImagesTitle.text = SingletonContext.getString(R.string.my_links)
            mTeamImagesTitle.text = SingletonContext.getString(R.string.team_links)
        }
        // Color.parseColor throws IllegalArgumentException if colorPrimary does not hold a colour
        // string it accepts, such as "#RRGGBB".
        val mPrimaryColor = Color.parseColor(model.colorPrimary.get())
        mSwipeRefreshLayout.setColorSchemeColors(mPrimaryColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // Only the own-items adapter receives tabID; both adapters push their item clicks into
        // this view's subjects.
        mMyImagesAdapter = SalesMyFilesLinksAdapter(model.tabID, mMyImagesItemClick)
        mMyImagesManager = LinearLayoutManager(model.activity)
        mRecyclerViewMyImages.setAdapter(mMyImagesAdapter)
        mRecyclerViewMyImages.setLayoutManager(mMyImagesManager)
        mRecyclerViewMyImages.setHasFixedSize(true)
        // Both lists attach scroll listeners to the same SwipeRefreshLayout, so whichever list
        // last changes scroll state decides whether pulling to refresh is enabled.
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerViewMyImages, mMyImagesManager)

        mTeamImagesAdapter = SalesTeamFilesLinksAdapter(mTeamImagesItemClick)
        mTeamImagesManager = LinearLayoutManager(model.activity)
        mRecyclerViewTeamImages.setAdapter(mTeamImagesAdapter)
        mRecyclerViewTeamImages.setLayoutManager(mTeamImagesManager)
        mRecyclerViewTeamImages.setHasFixedSize(true)
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerViewTeamImages, mTeamImagesManager)

        initEmptyViewParams(model)
    }
    private fun initRecyclerView(
        refreshListener: SalesFilesLinksView,
        swipeRefreshLayout: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager
    ) {
        // Each call replaces the refresh listener with this same view, so the repeated calls from
        // initView leave one listener in place.
        swipeRefreshLayout.setOnRefreshListener(refreshListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Refresh is enabled only when no row past the first is the first fully visible
                // one; for example, position 3 disables it and position 0 enables it, and -1 (no
                // row fully visible, e.g. an empty list) also enables it.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0){
                    swipeRefreshLayout.setEnabled(false)
                }
                else {
                    swipeRefreshLayout.setEnabled(true)
                    // While a refresh is running, a drag that starts at the top of the list is
                    // stopped, so the list does not scroll under the refresh indicator.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefreshLayout.isRefreshing()) {
                        recyclerView.stopScroll()
                    }
                }
            }
        })
    }

    private fun initEmptyViewParams(model: SalesFilesLinksModel) {
        // The !! throws NullPointerException if colorPrimary holds null at this point.
        val  mPrimaryColor = ThemeViewUtils.parseColor(model.colorPrimary.get()!!)
        mEmptyLayout.setTextColor(mPrimaryColor)
    }

    override fun showProgress() {
        mProgressBar.setVisibility(View.VISIBLE)
    }

    override fun hideProgress() {
        mProgressBar.setVisibility(View.GONE)
    }

    //region SwipeRefreshLayout
    override fun onRefresh() {
        // SWIPE_REFRESH_ID is sent on the same stream as the clicked view ids.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        // Only stops the refresh animation; the owner must call this when reloading ends, or the
        // indicator keeps spinning.
        mSwipeRefreshLayout.setRefreshing(false)
    }
    //endregion

    //region Click Listener
    @OnClick(
        R.id.tv_section_action_my_images, R.id.tv_section_action_team_images
    )
    /**
     * Fires for both section action views, emitting the id of the view that was clicked.
     */
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }
    //endregion


    //region Sales My Images
    fun initMyImages(salesMyImages: List<SalesContentItem>) {
        if (salesMyImages.isNotEmpty()) {
            mMyImagesTitle.setVisibility(View.VISIBLE)
            mRecyclerViewMyImages.setVisibility(View.VISIBLE)
            val size: Int = salesMyImages.size
            // At most six items are shown inline: with 10 items the first 6 are shown and "show
            // more" appears; with exactly 6 all are shown and it stays hidden.
            if (size>6){
                // subList returns a view of the caller's list, so it is copied into a new
                // ArrayList before being handed to the adapter.
                mMyImagesAdapter.setData(ArrayList<SalesContentItem>(salesMyImages.subList(0, 6)))
                mMyImagesShowMore.setVisibility(View.VISIBLE)
            } else {
                mMyImagesAdapter.setData(salesMyImages)
                mMyImagesShowMore.setVisibility(View.GONE)
            }
        }
        else {
            mMyImagesTitle.setVisibility(View.GONE)
            mRecyclerViewMyImages.setVisibility(View.GONE)
            mMyImagesShowMore.setVisibility(View.GONE)
        }
    }
    //endregion

    //region Sales Team Images
    fun initTeamImages(salesMyImages: ArrayList<SalesContentItem>, teams: ArrayList<Team>) {
        // With items present the header container's visibility is left as it is; with none, the
        // header stays visible only if teams exist.
        if (salesMyImages.size > 0) {
            mTeamImagesAdapter.setData(salesMyImages)
            mRecyclerViewTeamImages.setVisibility(View.VISIBLE)
        } else {
            mRecyclerViewTeamImages.setVisibility(View.GONE)
            if (teams.size > 0)
                mHeaderContainer.setVisibility(View.VISIBLE)
            else mHeaderContainer.setVisibility(View.GONE)
        }
    }
    //endregion

    fun setEmptyViewParams(isEmpty: Boolean) {
        if(isEmpty){
            // The same text is set on every empty call, so the label never keeps text from
            // elsewhere.
            mEmptyLayout.setText(SingletonContext.getString(R.string.empty_date))
            mEmptyLayout.setVisibility(View.VISIBLE)
        } else {
            mEmptyLayout.setVisibility(View.GONE)
        }
    }

    fun initTeamsSpinner(
        model: SalesFilesLinksModel,
        selectedIndex: Int,
        listener: TabItemSelectedListener){
        // Replaced on every call; getView below reads this field to get the last entry for its
        // label.
        dropDownList = model.getDropDownList()
        Timber.d("SalesFilesLinksView initDropDown: " + dropDownList.size)
        dataAdapter =
            object : KOMArrayAdapter(
                model.activity,
                R.layout.kom_match_parrent_expandable_spinner_right,
                dropDownList
            ) {
                override fun getDropDownView(
                    position: Int, convertView: View?,
                    parent: ViewGroup
                ): View {
                    Timber.d("getDropDownView")
                    // A null convertView makes the adapter build a fresh row each time, so each
                    // background is set on a new view.
                    val v = super.getDropDownView(position, null, parent)
                    if(position == mSpinnerItemSelected) {
                        v.setBackgroundColor(Color.LTGRAY)
                    } else {
                        v.setBackgroundColor(Color.TRANSPARENT)
                    }
                    return v
                }

                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    // The result of this first call is discarded; the view returned comes from one
                    // of the branches below.
                    super.getView(position, convertView, parent)
                    return if (mInitialTextWasShown) {
                        super.getView(position, convertView, parent)
                    } else {
                        // No selection yet: show the last drop-down entry as the label
                        val inflater = LayoutInflater.from(context)
                        val v: View = inflater.inflate(
                            R.layout.kom_match_parrent_expandable_spinner_right,
                            parent, false
                        )
                        (v as TextView).text = dropDownList[dropDownList.size - 1]
                        v
                    }
                }
            }
        dataAdapter.setHintVisibility(false)
        dataAdapter.setDropDownViewResource(R.layout.kom_match_parrent_expandable_spinner_item)
        // With no preselection, mSpinnerItemSelected becomes the item count; with 4 entries it is
        // 4, which equals no row position 0–3, so no drop-down row is highlighted.
        if(selectedIndex == -1) {
            mInitialTextWasShown = false
            mSpinnerItemSelected = dataAdapter.count
            mTeamSpinner.setSelection(dataAdapter.count)
        } else {
            mInitialTextWasShown = true
            mSpinnerItemSelected = selectedIndex
        }
        // setSelection(selectedIndex) runs only after this line, because setting an adapter resets
        // the selection to row 0.
        mTeamSpinner.adapter = dataAdapter
        // Selected after the adapter is set, since setting an adapter resets the selection to row 0.
        if (selectedIndex != -1) mTeamSpinner.setSelection(selectedIndex)
        // The listener is set after the adapter and the selection; each pick moves the highlight
        // and forwards the position to the caller's listener.
        mTeamSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                mSpinnerItemSelected = position
                listener.onSpinnerItemSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Any previous listener is removed, so the icon opens the spinner's drop-down through
        // performClick.
        mTeamSpinnerIcon.setOnClickListener(null)
        mTeamSpinnerIcon.setOnClickListener { mTeamSpinner.performClick() }
    }

    fun hideTeamsSpinner(isTeamsEmpty: Boolean) {
        // The team header, which includes the spinner and its icon, is hidden whenever there are
        // no teams.
        if (isTeamsEmpty) mHeaderContainer.setVisibility(View.GONE)
        else mHeaderContainer.setVisibility(View.VISIBLE)
    }
}
