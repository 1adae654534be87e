/*
 * Builds and drives an attachments screen: it inflates one layout, binds its widgets with
 * ButterKnife and sets up a single ViewPager2 with one of four page sets, chosen by the model's
 * initialize ID (0, 1, 2 or 3). Calls must come in order: the constructor inflates, attachView
 * binds the widgets, and only then can initView fill the pager and labels. updateView can run
 * again later to refresh the orientation and business-profile labels. Taps on four bound views are
 * pushed as view IDs into a PublishSubject exposed by itemClicks. Each page-change callback hides
 * the keyboard, restyles the selected tab and shows or hides the search container; the mode-3
 * callback also calls back into this view to restore a cached query.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.list.SalesAttachmentsPagerAdapter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.list.SalesLinksAttachmentsPagerAdapter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.list.SocialAIAttachmentsPagerAdapter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.list.SocialAttachmentsPagerAdapter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.day_picker.TypefaceHelper
import kom.raw.keyboard_events.util.KeyUtil

/**
 * The fragment argument is used only for its context, to inflate the layout. mModel is kept for
 * updateSearch, while initView and updateView take the model as a parameter.
 */
class SalesAttachmentsView(
    context: SalesAttachmentsFragment,
    val mModel: SalesAttachmentsModel) :
    BaseParamsView(),
    BaseView,
    SalesAttachmentsSearchListener {
    @BindView(R.id.search_view_custom)
    lateinit var mSearchView: SearchView

    /**
     * The page callbacks toggle the visibility of this container, not of the SearchView inside it,
     * so the whole search row appears or disappears together.
     */
    @BindView(R.id.fl_searchContainer)
    lateinit var mSearchContainer: FrameLayout

    // Orientation && Business Profile
    @BindView(R.id.tv_selectOrientation)
    lateinit var mSelectOrientation: TextView
    @BindView(R.id.tv_selectBusinessProfile)
    lateinit var mSelectBusinessProfile: TextView
    /**
     * Shown only in mode 3, and there only while page 0 is selected.
     */
    @BindView(R.id.cl_aiSearchParams)
    lateinit var mAISearchParamsContainer: ConstraintLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.tab_socialTabLayout)
    lateinit var mTabLayout: TabLayout

    @BindView(R.id.social_pager_fragment)
    lateinit var mViewPager: ViewPager2

    /**
     * Carries the ID of each clicked view. Because it is a PublishSubject, a subscriber receives
     * only the clicks that happen after it subscribes.
     */
    private val mListener: PublishSubject<Int>
    /**
     * Set by attachView and released in detachView; stays null if attachView never ran.
     */
    private var mUnbinder: Unbinder? = null
    private val mView: View

    /**
     * initView builds all four adapters and three callbacks whatever the mode, but initViewPager
     * attaches only the one that matches the initialize ID.
     */
    private lateinit var mSalesPagerAdapter: SalesAttachmentsPagerAdapter
    private lateinit var mSalesAttachmentTabListener: ViewPager2.OnPageChangeCallback
    private lateinit var mSocialPagerAdapter: SocialAttachmentsPagerAdapter
    private lateinit var mSocialAttachmentTabListener: ViewPager2.OnPageChangeCallback
    private lateinit var mSocialAIPagerAdapter: SocialAIAttachmentsPagerAdapter
    private lateinit var mSocialAIAttachmentTabListener: ViewPager2.OnPageChangeCallback
    private lateinit var mSalesLinksPagerAdapter: SalesLinksAttachmentsPagerAdapter

    init {
        mListener = PublishSubject.create<Int>()
        // With a null root, attachToRoot has no effect, and the layout's root layout parameters
        // are not applied until a parent adds the view.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_attachments, null, true)
    }

    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding follows the base attach so the annotated fields point at widgets inside mView;
        // onClick bindings are made here as well.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * Precondition: attachView must have run and model.activity must be non-null, since the `!!`
     * below throws a NullPointerException otherwise.
     */
    fun initView(model: SalesAttachmentsModel, listener: SalesAttachmentsListener) {
        model.let {
            // Mode 3 shows the AI parameter row and an instructions hint; every other ID hides the
            // row and uses the image-search hint.
            if (it.getInitializeID() == 3){
                mAISearchParamsContainer.visibility = View.VISIBLE
                mSearchView.queryHint = SingletonContext.getString(R.string.additional_instructions)
            } else {
                mAISearchParamsContainer.visibility = View.GONE
                mSearchView.queryHint = SingletonContext.getString(R.string.pixabay_images)
            }
        }

        // Dropping focus keeps the soft keyboard from opening as soon as the screen appears.
        mSearchView.clearFocus()
        setSearchColor(mSearchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent))

        mSalesPagerAdapter = SalesAttachmentsPagerAdapter(model.activity!!)
        mSalesAttachmentTabListener = SalesOnPageChangeCallback(model, mSalesPagerAdapter, mTabLayout, mSearchContainer)

        mSocialPagerAdapter = SocialAttachmentsPagerAdapter(model.activity)
        mSocialAttachmentTabListener = SocialOnPageChangeCallback(model, mSocialPagerAdapter, mTabLayout, mSearchContainer)

        mSocialAIPagerAdapter = SocialAIAttachmentsPagerAdapter(model.activity)
        mSocialAIAttachmentTabListener = SocialAIOnPageChangeCallback(model, mSocialAIPagerAdapter, mTabLayout, mSearchContainer, mAISearchParamsContainer, this)

        mSalesLinksPagerAdapter = SalesLinksAttachmentsPagerAdapter(model.activity)


        // The adapters and callbacks above must exist before this call, because the init methods
        // read those lateinit fields.
        initViewPager(model, listener)
        updateView(model)
    }

    private fun initViewPager(model: SalesAttachmentsModel, listener: SalesAttachmentsListener) {
        // An ID outside 0 to 3 matches no branch, so the pager is left without an adapter and the
        // tab layout is left empty.
        when(model.getInitializeID()){
            0 -> initSalesAdapter(model)
            1 -> initSocialAdapter(model)
            2 -> initSalesLinksAdapter(model)
            3 -> initSocialAIAdapter(model, listener)
        }
    }

    /**
     * One handler serves all four views; subscribers tell the taps apart by the emitted view.id.
     */
    @OnClick(R.id.btn_save, R.id.button_back, R.id.tv_selectBusinessProfile, R.id.tv_selectOrientation)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * In this mode page 0 is the AI collage and page 3 is the collage chooser, which are the two
     * positions the AI callback and updateSearch handle.
     */
    private fun initSocialAIAdapter(model: SalesAttachmentsModel, listener: SalesAttachmentsListener) {
        val data: Array<Fragment> = arrayOf(
            AICollageImagesFragment.newInstance(3, listener),
            SalesImagesFragment.newInstance(),
            CategoryImagesFragment.newInstance("SOCIAL_LANG_WITHOUT_HEADER"),
            CollageImagesFragment.newInstance(1)
        )
        // If binding has not happened, the pager setup is skipped without any error.
        if (::mViewPager.isInitialized) {
            mSocialAIPagerAdapter.setPages(data)
            mViewPager.apply {
                adapter = mSocialAIPagerAdapter
                // Keeping itemCount - 1 pages offscreen keeps every page alive: with 4 pages the
                // limit is 3, so switching tabs never recreates a fragment.
                offscreenPageLimit = mSocialAIPagerAdapter.itemCount - 1
                // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
                isUserInputEnabled = false
                initTabLayout(mSocialAIAttachmentTabListener, this, mTabLayout, SingletonContext.getColor(R.color.colorNowSiteStatic))
                // With autoRefresh and smoothScroll both false, the lambda runs once per tab on
                // attach. It parses the model color for each tab, and Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                TabLayoutMediator(mTabLayout, this,false, false) { tab, position ->
                    val color = Color.parseColor(model.colorPrimaryNowsite.get())
                    mSocialAIPagerAdapter.tabDynamicSelector(color, mTabLayout, tab, position)
                    tab.customView = mSocialAIPagerAdapter.getTabView(position, model)
                }.attach()
                // Passing false jumps straight to the first page without animating.
                setCurrentItem(0 ,false)
            }
        }
    }

    /**
     * Restores the cached query for the page just shown: page 0 gets aiPexebaySearchCash and page
     * 3 gets pexebaySearchCash. False sets the text without submitting it, and any other position
     * keeps the current query.
     */
    override fun updateSearch(pagePosition: Int) {
        when(pagePosition){
            0 -> mSearchView.setQuery(mModel.aiPexebaySearchCash, false)
            3 -> mSearchView.setQuery(mModel.pexebaySearchCash, false)
        }
        mSearchView.clearFocus()
    }

    /**
     * Three pages, with the collage chooser at index 2, which is the position where
     * SocialOnPageChangeCallback shows the search container.
     */
    private fun initSocialAdapter(model: SalesAttachmentsModel) {
        val data: Array<Fragment> = arrayOf(SalesImagesFragment.newInstance(),
            CategoryImagesFragment.newInstance("SOCIAL_LANG_WITHOUT_HEADER"),
            CollageImagesFragment.newInstance(1))
        if (::mViewPager.isInitialized) {
            mSocialPagerAdapter.setPages(data)
            mViewPager.apply {
                adapter = mSocialPagerAdapter
                offscreenPageLimit = mSocialPagerAdapter.itemCount - 1
                isUserInputEnabled = false
                initTabLayout(mSocialAttachmentTabListener, this, mTabLayout, SingletonContext.getColor(R.color.colorPrimaryStatic))
                TabLayoutMediator(mTabLayout, this,false, false) { tab, position ->
                    mSocialPagerAdapter.tabDynamicSelector(model, mTabLayout, tab, position)
                    tab.customView = mSocialPagerAdapter.getTabView(position, model)
                }.attach()
                setCurrentItem(0 ,false)
            }
        }
    }

    /**
     * Six pages. The collage chooser again sits at index 2, and SalesOnPageChangeCallback shows
     * search there.
     */
    private fun initSalesAdapter(model: SalesAttachmentsModel) {
        val data: Array<Fragment> = arrayOf(SalesImagesFragment.newInstance(),
            CategoryImagesFragment.newInstance("SOCIAL_LANG_WITHOUT_HEADER"),
            CollageImagesFragment.newInstance(1),
            SalesFilesLinksFragment.newInstance(0),
            SalesFilesLinksFragment.newInstance(1),
            SalesWebsitesFragment.newInstance(1))
        if (::mViewPager.isInitialized) {
            mSalesPagerAdapter.setPages(data)
            mViewPager.apply {
                adapter = mSalesPagerAdapter
                offscreenPageLimit = mSalesPagerAdapter.itemCount - 1
                isUserInputEnabled = false
                initTabLayout(mSalesAttachmentTabListener, this, mTabLayout, SingletonContext.getColor(R.color.colorPrimaryStatic))
                TabLayoutMediator(mTabLayout, this,false, false) { tab, position ->
                    mSalesPagerAdapter.tabDynamicSelector(model, mTabLayout, tab, position)
                    tab.customView = mSalesPagerAdapter.getTabView(position, model)
                }.attach()
                // Index 4 is the fifth page, SalesFilesLinksFragment.newInstance(1), so this mode
                // opens on that tab rather than the first.
                setCurrentItem(4 ,false)
            }
        }
    }

    /**
     * A single page, so the offscreen limit is left unset. Here itemCount - 1 would be 0, and
     * ViewPager2 rejects values below 1 other than its default.
     */
    private fun initSalesLinksAdapter(model: SalesAttachmentsModel) {
        val data: Array<Fragment> = arrayOf(SalesFilesLinksFragment.newInstance(1))
        if (::mViewPager.isInitialized) {
            mSalesLinksPagerAdapter.setPages(data)
            mViewPager.apply {
                adapter = mSalesLinksPagerAdapter
                isUserInputEnabled = false
                // This overload receives no page callback, so in this mode nothing hides the
                // keyboard or toggles the search container on page change.
                initTabLayout(mTabLayout, SingletonContext.getColor(R.color.colorPrimaryStatic))
                TabLayoutMediator(mTabLayout, this,false, false) { tab, position ->
                    mSalesLinksPagerAdapter.tabDynamicSelector(model, mTabLayout, tab, position)
                    tab.customView = mSalesLinksPagerAdapter.getTabView(position, model)
                }.attach()
                // ViewPager2 clamps the index to itemCount - 1, so with one page a request for 4
                // lands on page 0.
                setCurrentItem(4 ,false)
            }
        }
    }

    /**
     * Safe to call again after the model's orientation or business profile changes; it rewrites
     * both labels from the model's current values.
     */
    fun updateView(model: SalesAttachmentsModel) {
        this.setOrientationProfile(model, model.getOrientationValue(model.mOrientationType))
        this.setBusinessProfile(model, model.getBusinessProfileValue())
    }


    // Placeholder text is shown in normal weight, a chosen value in bold
    private fun setOrientationProfile(model: SalesAttachmentsModel, text: SpannableString) {
        this.mSelectOrientation.text = text
        // The match is a substring test against the placeholder text. If the label still contains
        // it, style 0 (normal) is used; any other text gets style 1 (bold). When activity is null,
        // Typeface.create falls back to the default family with that style.
        if (text.contains(
                SingletonContext.getString(R.string.select_orientation) as CharSequence
            )
        ) {
            this.mSelectOrientation.setTypeface(Typeface.create(model.activity?.let { TypefaceHelper.get(it, "poppins") }, 0))
        } else {
            this.mSelectOrientation.setTypeface(
                Typeface.create(
                    model.activity?.let {
                        TypefaceHelper.get(
                            it,
                            "poppins"
                        )
                    }, 1
                )
            )
        }
    }

    /**
     * Uses the same placeholder test as the orientation label, with the business-profile
     * placeholder string.
     */
    private fun setBusinessProfile(model: SalesAttachmentsModel, text: SpannableString) {
        this.mSelectBusinessProfile.text = text
        if (text.contains(
                SingletonContext.getString(R.string.select_business_profile) as CharSequence
            )
        ) {
            this.mSelectBusinessProfile.setTypeface(Typeface.create(model.activity?.let { TypefaceHelper.get(it, "poppins") }, 0))
        } else {
            this.mSelectBusinessProfile.setTypeface(
                Typeface.create(
                    model.activity?.let {
                        TypefaceHelper.get(
                            it,
                            "poppins"
                        )
                    }, 1
                )
            )
        }
    }


    /**
     * Both progress hooks do nothing, so mProgressBar is not shown or hidden here.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Returns the selected tab index, or -1 when no tab is selected, for example before initView
     * attaches a mediator.
     */
    fun getPagePosition(): Int {
        return mTabLayout.selectedTabPosition
    }

    /**
     * Nested classes are not inner, so each callback gets everything through its constructor.
     * clearListener is the enclosing view, passed as `this` in initView.
     */
    private class SocialAIOnPageChangeCallback constructor(private val mModel: SalesAttachmentsModel,
                                                           private val pagerAdapter: SocialAIAttachmentsPagerAdapter,
                                                           private val tabLayout: TabLayout,
                                                           private val searchView: FrameLayout,
                                                           private val aiSearchParamsContainer: ConstraintLayout,
                                                           private val clearListener: SalesAttachmentsSearchListener) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            KeyUtil.hideKeyboard(this.mModel.activity)
            val tabView = tabLayout.getTabAt(position)
            // The color is parsed again on every selection, so a change to colorPrimaryNowsite
            // shows up on the next tab switch.
            val color = Color.parseColor(this.mModel.colorPrimaryNowsite.get())
            if (tabView != null) {
                pagerAdapter.tabDynamicSelector(color, tabLayout, tabView, position)
            }
            // Page 0 shows both the AI parameter row and search, page 3 shows search only, and
            // pages 1 and 2 hide both. updateSearch runs only for the two pages that show search.
            when(position){
                0 -> {
                    aiSearchParamsContainer.visibility = View.VISIBLE
                    searchView.visibility = View.VISIBLE
                    clearListener.updateSearch(position)
                }
                3 -> {
                    aiSearchParamsContainer.visibility = View.GONE
                    searchView.visibility = View.VISIBLE
                    clearListener.updateSearch(position)
                }
                else -> {
                    aiSearchParamsContainer.visibility = View.GONE
                    searchView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Search is shown only at position 2, the collage chooser in this mode's three-page list.
     */
    private class SocialOnPageChangeCallback constructor(private val mModel: SalesAttachmentsModel,
                                                         private val pagerAdapter: SocialAttachmentsPagerAdapter,
                                                         private val tabLayout: TabLayout,
                                                         private val searchView: FrameLayout) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            KeyUtil.hideKeyboard(this.mModel.activity)
            val tabView = tabLayout.getTabAt(position)
            if (tabView != null) {
                pagerAdapter.tabDynamicSelector(this.mModel, tabLayout, tabView, position)
            }
            if (position == 2) {
                searchView.visibility = View.VISIBLE
            } else {
                searchView.visibility = View.GONE
            }
        }
    }



    /**
     * Has the same logic as the social callback but is typed to the sales adapter. Position 2 is
     * again the collage chooser, out of six pages.
     */
    private class SalesOnPageChangeCallback constructor(private val mModel: SalesAttachmentsModel,
                                                           private val pagerAdapter: SalesAttachmentsPagerAdapter,
                                                           private val tabLayout: TabLayout,
                                                           private val searchView: FrameLayout) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            KeyUtil.hideKeyboard(this.mModel.activity)
            val tabView = tabLayout.getTabAt(position)
            if (tabView != null) {
                pagerAdapter.tabDynamicSelector(this.mModel, tabLayout, tabView, position)
            }
            if (position == 2) {
                searchView.visibility = View.VISIBLE
            } else {
                searchView.visibility = View.GONE
            }
        }
    }
}
