/*
 * Builds the industry chooser screen and turns its taps into Rx streams. The constructor inflates
 * the layout and creates the grid layout manager and the adapter. `attachView` then binds the
 * `lateinit` views, so it has to run before `initView` and `setData`. `initView` styles the
 * collapsing toolbar and attaches the grid to the list, and `setData` fills it. Taps on the home
 * and language icons go to `mClicks`, while the adapter reports item taps into `mItemClicks`.
 */
package com.prilenix.leads.f_image.view.industry_chooser.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseItemIndustry
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.GridSocialLayoutManager
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment
import com.prilenix.leads.f_image.view.industry_chooser.list.IndustriesAdapter
import com.prilenix.leads.f_image.view.industry_chooser.list.IndustryChooseActionModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.SpacesItemDecoration
import kom.raw.translucent_statusbar.TranslucentBarManager

class IndustriesView(context: IndustriesFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.iv_language)
    lateinit var mLanguage: AppCompatImageView
    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.tv_emptyList)
    lateinit var mEmptyList: TextView

    /**
     * Stays null until `attachView` binds the views; the safe call in `detachView` covers a detach
     * that comes without an earlier attach.
     */
    private var mUnbinder: Unbinder? = null
    /**
     * Carries the view id of each tapped toolbar icon; a `PublishSubject` delivers only to
     * observers that are already subscribed when the tap happens.
     */
    private val mClicks = PublishSubject.create<Int>()
    /**
     * Handed to the adapter in `init`, so taps on list items are emitted here without this class
     * handling them.
     */
    private val mItemClicks = PublishSubject.create<IndustryChooseActionModel<*>>()

    private val mView: View

    private val mGridAutofitLayoutManager: GridSocialLayoutManager
    private val mAdapter: IndustriesAdapter

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Returned typed as `Observable`, so callers get a stream to subscribe to rather than the
     * subject's `onNext`.
     */
    fun itemClicks() = mItemClicks as Observable<IndustryChooseActionModel<*>>

    fun clicks() = mClicks as Observable<Int>


    init {
        // With a null parent, the `attachToRoot` flag has no effect and the inflated layout root
        // is returned as is.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_suggestions_chooser, null, true)

        // The translucent status bar is applied only from API 23 (M) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context as Fragment).transparent(context, mView, R.color.transparent)
        }

        // Item width: screen width split over the social line size, minus spacing
        val screenSize = SingletonContext.screenSize
        val spanCount = SocialContentScope.SOCIAL_LINE_SIZE
        // Integer math per column, for example a 1080 px wide screen split over 3 columns gives
        // 1080 / 3 - 48 = 312.
        val screenWidth = screenSize.x / spanCount - 48
        mGridAutofitLayoutManager = GridSocialLayoutManager(context.requireActivity(), screenWidth, 16)

        mAdapter = IndustriesAdapter(mItemClicks)
    }

    fun view() = mView

    fun initView(model: IndustriesModel) {
        // `Color.parseColor` throws `IllegalArgumentException` if the stored colour string cannot
        // be parsed.
        val color: Int = Color.parseColor(model.colorPrimary.get())

        mLanguage.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_language_selector))
        ImageUtility.loadImageWithTint(model.getActivity(), mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)


        setupCollapsingToolbar(mToolbar, mActionBar)
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_bold)
        // When no section is set, an empty display name is passed to the lookup.
        mToolbar.setTitle(BaseSectionImages.getSectionLocalName(model.section?.getDisplayName() ?: ""))
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        // The spacing decoration reuses the layout manager's span count and item space, so the
        // gaps match the grid's sizing.
        initList(R.color.transparent, SpacesItemDecoration(mGridAutofitLayoutManager.spanCount, mGridAutofitLayoutManager.itemSpace, true, false), mAdapter, mGridAutofitLayoutManager, mRecyclerView)
    }

    fun setData(model: IndustriesModel, items: List<BaseItemIndustry>) {
        // The empty-list label is shown only for zero items; the adapter still receives the empty
        // list below.
        if (items.size > 0) mEmptyList.visibility = View.GONE else mEmptyList.visibility = View.VISIBLE
        // A missing `imageID` becomes an empty string, and the items are copied into a new mutable
        // list before they reach the adapter.
        mAdapter.setData(model.imageID ?: "", items.toMutableList(), model)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding fills every `@BindView` field and wires the `@OnClick` handler; reading those
        // fields before this throws `UninitializedPropertyAccessException`.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Releases the bound views; the subjects stay alive, so existing subscribers are not
        // completed.
        mUnbinder?.unbind()
    }

    @OnClick(R.id.iv_home, R.id.iv_language)
    override fun onClick(view: View) {
        // Subscribers tell the two icons apart by comparing the emitted id with `R.id.iv_home` or
        // `R.id.iv_language`.
        mClicks.onNext(view.id)
    }

}
