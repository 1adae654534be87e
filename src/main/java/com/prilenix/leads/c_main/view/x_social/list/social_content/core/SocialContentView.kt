/*
 * Builds the social content screen from an inflated layout: a horizontal, snapping list of
 * suggested posts above a grid of combined content cards, with swipe refresh, a skeleton
 * placeholder and a header for the current suggestion's landing page. Views are bound in
 * attachView, so initView and the other view methods must run after it, and detachView releases
 * the binding. Refresh and load-more requests leave through listener() as an Int ID, while item
 * actions from the two adapters leave through their own subjects. The header follows the snapped
 * post; a suggestion with only a landing page ID is passed to HeaderSuggestionCallBack to fetch.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.SkeletonLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.GridSocialLayoutManager
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope
import com.prilenix.leads.c_main.view.x_social.list.social_content.list_combined.SocialContentActionModel
import com.prilenix.leads.c_main.view.x_social.list.social_content.list_combined.SocialContentAdapter
import com.prilenix.leads.c_main.view.x_social.list.social_content.list_suggested.SocialPostActionModel
import com.prilenix.leads.c_main.view.x_social.list.social_content.list_suggested.SocialPostAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreWithIDListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.RawLinearSnapHelper
import kom.raw.base_app.view.custom.SpacesItemDecoration

class SocialContentView(context: SocialContentFragment, model: SocialContentModel?) : BaseParamsView(), BaseView, OnLoadMoreWithIDListener,
    SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.cl_base)
    lateinit var mBase: CoordinatorLayout

    @BindView(R.id.recycler_view_post)
    lateinit var mRecyclerViewPost: RecyclerView

    @BindView(R.id.recycler_view_content)
    lateinit var mRecyclerViewContent: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.sk_base)
    lateinit var mSkeleton: SkeletonLayout

    @BindView(R.id.iv_pinImage)
    lateinit var mHeaderImage: AppCompatImageView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.cl_headerStaticLanding)
    lateinit var mSocialCardHeader: ConstraintLayout

    @BindView(R.id.iv_staticIcon)
    lateinit var mSocialCardHeaderIcon: AppCompatImageView

    @BindView(R.id.tv_description)
    lateinit var mSocialCardHeaderName: TextView

    @BindView(R.id.nsv_socialScrollContainer)
    lateinit var mNestedScrollView: NestedScrollView

    private var mUnbinder: Unbinder? = null

    /**
     * Set in initView; it must be non-null by the time a suggestion with only a landing page ID
     * reaches the header, since it is dereferenced with !!.
     */
    private var mLandingPageHeaderCallBack: HeaderSuggestionCallBack? = null

    fun view(): View = mView

    /**
     * Emits SWIPE_REFRESH_ID on pull-to-refresh and the load-more ID of whichever list reached its
     * end; as a PublishSubject it drops events sent before anyone subscribes.
     */
    private val mListener = PublishSubject.create<Int>()
    fun listener(): Observable<Int> = mListener

    private val mActionSocialListener = PublishSubject.create<SocialContentActionModel>()
    fun respondSocialListener(): Observable<SocialContentActionModel> = mActionSocialListener

    private val mActionSocialPostListener = PublishSubject.create<SocialPostActionModel>()
    fun respondSocialPostListener(): Observable<SocialPostActionModel> = mActionSocialPostListener

    private var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_social_content, null, true)

    private val mSocialPostAdapter: SocialPostAdapter

    private val mLinearLayoutManager: LinearLayoutManager

    private val mRawLinearSnapHelper: RawLinearSnapHelper

    private val mGridAutofitLayoutManager: GridSocialLayoutManager

    private val mSocialContentAdapter: SocialContentAdapter

    /**
     * RecyclerView.SCROLLBAR_POSITION_DEFAULT is the View constant 0, so this smoothly scrolls the
     * content grid, not the post list, back to its first item.
     */
    fun scrollOnResume() {
        mRecyclerViewContent.smoothScrollToPosition(RecyclerView.SCROLLBAR_POSITION_DEFAULT)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding fills every @BindView field from mView; until this runs, reading them throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check makes a detach before any attach do nothing.
        mUnbinder?.unbind()
    }

    fun initView(landingPageHeaderCallBack: HeaderSuggestionCallBack?, model: SocialContentModel) {
        mLandingPageHeaderCallBack = landingPageHeaderCallBack

        // Color.parseColor throws IllegalArgumentException if the model's primary color string is
        // not a recognised color, so initView fails before any setup.
        val colorPrimary = Color.parseColor(model.colorPrimary.get())

        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mHeaderImage.scaleX = 0.85f
        mHeaderImage.scaleY = 0.85f
        mHeaderImage.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_socialmarketing_header))
        ThemeViewUtils.setDrawableColorTint(mHeaderImage.drawable, Color.parseColor(model.colorPrimary.get()))

        // Both lists are set up before the skeleton is shown, so the placeholder covers them until
        // hideSkeleton is called.
        initSocialPost(model)
        initSocialContent()
        showSkeleton()
    }

    fun showSkeleton() {
        // The isInitialized check lets this run before attachView without throwing; it then does
        // nothing.
        if (::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()
            mSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()
            mSkeleton.visibility = View.GONE
        }
    }

    private fun initSocialPost(model: SocialContentModel) {
        // The post list reports reaching its end with LOAD_MORE_FIRST_ID, so listeners can tell it
        // apart from the grid's LOAD_MORE_SECOND_ID.
        mSocialPostAdapter.setLoadMoreHorizontalScrollListenerWithID(this, mRecyclerViewPost, mLinearLayoutManager, AppScope.LOAD_MORE_FIRST_ID)
        mRecyclerViewPost.layoutManager = mLinearLayoutManager
        mRecyclerViewPost.setHasFixedSize(true)
        mRecyclerViewPost.adapter = mSocialPostAdapter
        mRawLinearSnapHelper.attachToRecyclerView(mRecyclerViewPost)

        // When scrolling stops, show the header for the post snapped into place
        mRecyclerViewPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only the idle state is handled, so the header changes once per settled snap
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mRawLinearSnapHelper.findSnapView(mLinearLayoutManager)?.let { pinItemView ->
                        val adapterPosition = mLinearLayoutManager.getPosition(pinItemView)
                        val pins = model.socialPosts
                        // The snapped adapter position indexes model.socialPosts, and the bounds
                        // check skips the update when that list is null, empty or too short; e.g.
                        // position 3 with two posts does nothing.
                        if (!pins.isNullOrEmpty() && pins.size > adapterPosition) {
                            val socialPost = pins[adapterPosition]
                            initSuggestadHeader(socialPost, model)
                        }
                    }
                }
            }
        })
    }

    fun initLandingHeader(landingPage: LandingCard, model: SocialContentModel) {
        ImageUtility.load(model.activity, landingPage.getHeroImageURL(), mSocialCardHeaderIcon, 2)
        mSocialCardHeaderName.text = landingPage.getPageName()
    }

    private fun initSocialContent() {
        mGridAutofitLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 0 and 2 fill the whole row of SOCIAL_LINE_SIZE columns, while type 1
                // and any other type take one column, so only those cells sit side by side.
                return when (mSocialContentAdapter.getItemViewType(position)) {
                    0 -> SocialContentScope.SOCIAL_LINE_SIZE
                    1 -> 1
                    2 -> SocialContentScope.SOCIAL_LINE_SIZE
                    else -> 1
                }
            }
        }

        // The grid sits inside the NestedScrollView, so load-more is driven by that container's
        // scrolling and reported with LOAD_MORE_SECOND_ID.
        mSocialContentAdapter.setOnNestedScrollListener(
            this,
            mNestedScrollView,
            mGridAutofitLayoutManager,
            AppScope.LOAD_MORE_SECOND_ID
        )

        // Spacing uses the layout manager's own span count and item space so the gaps line up with
        // its columns.
        initList(
            R.color.transparent,
            SpacesItemDecoration(
                mGridAutofitLayoutManager.spanCount,
                mGridAutofitLayoutManager.itemSpace, true, false
            ), mSocialContentAdapter, mGridAutofitLayoutManager, mRecyclerViewContent
        )
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    /**
     * The refresh spinner keeps running until the caller clears it here after handling
     * SWIPE_REFRESH_ID.
     */
    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    fun setSocialPost(
        model: SocialContentModel,
        suggestions: List<SocialSuggestion>,
        isNeedSetHeader: Boolean
    ) {
        mSocialPostAdapter.setDataForSnap(suggestions)

        // The header appears only when requested and at least one suggestion exists; it starts
        // from the first suggestion and then follows the snapped post.
        if (isNeedSetHeader && suggestions.isNotEmpty()) {
            model.initSuggestionEmptyState()
            mSocialCardHeader.visibility = View.VISIBLE
            initSuggestadHeader(suggestions[0], model)
        } else {
            mSocialCardHeader.visibility = View.GONE
        }

        // Scrolls the content grid back to its top each time new posts are set.
        scrollOnResume()
    }

    /**
     * A suggestion that already carries its landing card is drawn at once; one with only a
     * non-empty landing page ID goes to the callback; one with neither leaves the header
     * unchanged.
     */
    private fun initSuggestadHeader(suggestion: SocialSuggestion?, model: SocialContentModel) {
        suggestion?.let { sugg ->
            if (sugg.getLandingCard() == null) {
                if (!RawTextUtils.isEmpty(sugg.getLandingPageID())) {
                    mLandingPageHeaderCallBack!!.getLandingPage(sugg, sugg.getLandingPageID()!!)
                }
            } else {
                initLandingHeader(sugg.getLandingCard()!!, model)
            }
        }
    }

    fun setIsLoadedContents(isLoaded: Boolean) {
        mSocialContentAdapter.setIsLoaded(isLoaded)
    }

    fun setSocialContent(socialContentCards: List<SocialMarketingCombined>) {
        mSocialContentAdapter.setData(socialContentCards)
    }

    init {
        // The model parameter is nullable but required: a null model throws NullPointerException
        // during construction.
        mSocialPostAdapter = SocialPostAdapter(mActionSocialPostListener, model!!)
        mLinearLayoutManager = LinearLayoutManager(context.context, RecyclerView.HORIZONTAL, false)
        mRawLinearSnapHelper = RawLinearSnapHelper()

        // Integer division: on a 1080-pixel-wide screen with SOCIAL_LINE_SIZE of 3 this gives 1080
        // / 3 - 48 = 312.
        val spaceWidth = SingletonContext.screenSize.x / SocialContentScope.SOCIAL_LINE_SIZE - 48

        mSocialContentAdapter = SocialContentAdapter(mActionSocialListener, model)
        mGridAutofitLayoutManager = GridSocialLayoutManager(context.requireActivity(), spaceWidth, 16)
    }

    /**
     * Both lists call this with their own load ID, which is forwarded unchanged to listener().
     */
    override fun onLoadMore(loadID: Int) {
        mListener.onNext(loadID)
    }

    @OnClick
    override fun onClick(view: View) = Unit
}
