/*
 * Builds and runs a six-page tabbed screen with a collapsing toolbar, a search bar and per-page
 * toolbar icons. The layout is inflated in init, ButterKnife binds the widgets in attachView, and
 * initView then sets up the toolbar, pager, search field, title and menu. attachView must
 * therefore run before initView. A page-change callback collapses or expands the app bar and
 * rebuilds the title and toolbar icons for the selected page. Every click on the home, search or
 * clear icons, or on an added menu icon, is sent as a view id through one subject that callers
 * read via listener().
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.core

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerAdapter
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

class SocialPagerView(context: SocialPagerFragment, model: SocialPagerModel) :
    BaseParamsView(),
    BaseView {

    /**
     * Emits the resource id of each clicked view; as a PublishSubject it delivers only clicks made
     * after a caller subscribes.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Stays null until initView; addMenuItem and initMenu use !!, so they throw if a page is
     * selected before initView runs.
     */
    private var mModel: SocialPagerModel? = null

    private val mPagerAdapter: SocialPagerAdapter
    private val mView: View
    private var mUnbinder: Unbinder? = null
    /**
     * Created in init and passed to initTabLayout in initViewPager, so page selection reaches it
     * only after the pager is set up.
     */
    private val mMainTabLayoutListener: ViewPager2.OnPageChangeCallback

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.tab_socialTabLayout)
    lateinit var mTabLayout: TabLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.social_pager_fragment)
    lateinit var mViewPager: ViewPager2

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.header_container_actions)
    lateinit var mToolbarActionContainer: LinearLayout

    @BindView(R.id.iv_actionShowSearch)
    lateinit var mToolbarActionSearch: AppCompatImageView

    @BindView(R.id.actionbar_search_container)
    lateinit var mToolbarSearchContainer: RelativeLayout

    @BindView(R.id.search_view_custom)
    lateinit var searchView: SearchView

    @BindView(R.id.iv_clear_search)
    lateinit var mSearchClear: AppCompatImageView


    fun view(): View = mView

    fun listener(): Observable<Int> = mListener

    init {
        // Throws if the model has no activity yet.
        mPagerAdapter = SocialPagerAdapter(model.activity!!)
        // With a null root, LayoutInflater ignores attachToRoot and returns the inflated layout
        // root itself.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_social_posts_pager, null, true)
        // The translucent status bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).apply { transparent(context as Fragment, mView, R.color.transparent) }
        }

        mMainTabLayoutListener = object : ViewPager2.OnPageChangeCallback() {

            // For example, position 0 holds the PostCameraFragment, so the app bar collapses and
            // checkPermissions(1) is called; positions 1 to 5 expand it again.
            override fun onPageSelected(position: Int) {
                val fragment = mPagerAdapter.getItem(position)
                // The camera page keeps the app bar collapsed
                if (fragment is PostCameraFragment) {
                    lockAppBarClosed()
                    fragment.checkPermissions(1)
                } else {
                    unlockAppBarOpen()
                }
                // The title and icons are rebuilt on every selection, and initMenu also clears the
                // model's data each time.
                setTitle(position)
                initMenu(position)
            }
        }
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so that detachView can release the bindings.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // mUnbinder is still null if attachView never ran.
        mUnbinder?.unbind()
    }

    fun initView(model: SocialPagerModel) {
        // Assigned first, because initMenu and addMenuItem read mModel through !!.
        mModel = model

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        setupCollapsingToolbar(mToolbar, mActionBar)

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        // The starting index 1 (the articles page) is passed to the pager, the title and the menu
        // separately; all three must change together.
        initViewPager(model, 1)
        initSearch()
        setTitle(1)
        initMenu(1)
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    /**
     * initSearch makes the search icon visible, but the initMenu(1) call that follows hides it
     * again until page 5 is selected.
     */
    private fun initSearch() {
        mToolbarActionSearch.visibility = View.VISIBLE
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact)
        ThemeViewUtils.setDrawableTint(mSearchClear.drawable, SingletonContext.getColor(R.color.imageDefaultTint))
        // Setting isIconified to false shows the field expanded, and clearFocus keeps it from
        // taking focus at once.
        searchView.isIconified = false
        searchView.queryHint = SingletonContext.getString(R.string.search_landings_hint)
        searchView.clearFocus()
        setSearchColor(searchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent))
    }

    private fun addMenuItem(icon: Int, id: Int) {
        // The icon's click emits the given id, not the view's own id, so subscribers tell menu
        // actions apart by that id.
        val imageView = mModel!!.activity?.let { getMenuImage(it, icon, id) }
        mToolbarActionContainer.addView(imageView)
        imageView?.setOnClickListener {
            mListener.onNext(id)
        }
    }

    fun showSearchView() {
        mToolbarSearchContainer.visibility = View.VISIBLE
        mToolbarActionSearch.visibility = View.GONE
        // Collapses the app bar with animation so that the search field sits in the collapsed
        // toolbar.
        mActionBar.setExpanded(false, true)
    }

    fun hideSearchView() {
        mToolbarSearchContainer.visibility = View.GONE
        mToolbarActionSearch.visibility = View.VISIBLE
    }

    /**
     * ButterKnife routes clicks on these three views here, and each is forwarded as its view id.
     */
    @OnClick(R.id.iv_home, R.id.iv_actionShowSearch, R.id.iv_clear_search)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    private fun initViewPager(model: SocialPagerModel, startIndex: Int) {
        // The order of this array fixes the positions that setTitle, initMenu and the camera check
        // in onPageSelected rely on: 0 is the camera, 1 to 3 are category lists and 4 to 5 are
        // collage lists.
        val pages = arrayOf<Fragment>(
            PostCameraFragment.newInstance(1),
            CategoryImagesFragment.newInstance("SOCIAL_ARTICLES_WITHOUT_HEADER"),
            CategoryImagesFragment.newInstance("SOCIAL_VIDEO_WITHOUT_HEADER"),
            CategoryImagesFragment.newInstance("SOCIAL_LANG_WITHOUT_HEADER"),
            CollageImagesFragment.newInstance(0),
            CollageImagesFragment.newInstance(1)
        )

        mPagerAdapter.setPages(pages)
        mViewPager.adapter = mPagerAdapter
        // Setting the limit to the page count keeps all six pages alive, so switching tabs does
        // not recreate them.
        mViewPager.offscreenPageLimit = mPagerAdapter.itemCount
        // Swiping is turned off, so pages change only through the tabs or selectPage.
        mViewPager.isUserInputEnabled = false
        // The pager does not save or restore its own state, so the start page is set again on each
        // setup.
        mViewPager.isSaveEnabled = false

        initTabLayout(mMainTabLayoutListener, mViewPager, mTabLayout, SingletonContext.getColor(R.color.transparent))
        // With autoRefresh and smoothScroll both false, tabs are not rebuilt when the adapter
        // changes, and a tab click jumps straight to its page; each tab gets its custom view from
        // the adapter.
        TabLayoutMediator(mTabLayout, mViewPager, false, false) { tab, position ->
            mPagerAdapter.tabDynamicSelector(model, mTabLayout, tab, position)
            tab.customView = mPagerAdapter.getTabView(position, model)
        }.attach()
        selectPage(startIndex)
    }

    private fun selectPage(currentPage: Int) {
        // The tab is selected first, and then the pager item is set to the same index so the two
        // stay in step.
        mTabLayout.getTabAt(currentPage)?.select()
        mViewPager.currentItem = currentPage
    }

    private fun setTitle(position: Int) {
        val s = when (position) {
            // The camera title is shown in full upper case, while the other titles only have their
            // first letter raised; any other position clears the title.
            0 -> SingletonContext.getString(R.string.camera).uppercase(Locale.getDefault())
            1 -> RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.articles))
            2 -> RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.video))
            3 -> RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.images))
            4 -> RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.my_images))
            5 -> RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.pixabay_images))
            else -> ""
        }
        mCollapsingToolbarLayout.title = s
    }

    private fun initMenu(position: Int) {
        // The action container is emptied and both search views are hidden, so each page starts
        // from a bare toolbar.
        UiUtils.cleanUp(mToolbarActionContainer)
        mToolbarSearchContainer.visibility = View.GONE
        mToolbarActionSearch.visibility = View.GONE
        mModel!!.clearData()

        when (position) {
            // Pages 0 to 3 get a language selector, page 4 a library icon, and page 5 only the
            // search icon.
            0, 1, 2, 3 -> {
                addMenuItem(R.drawable.ic_language_selector, R.id.start_language_selector_id)
            }

            4 -> {
                addMenuItem(R.drawable.ic_image_selector, R.id.start_library_id)
            }

            5 -> {
                mToolbarActionSearch.visibility = View.VISIBLE
            }
        }
    }

    @Synchronized
    private fun lockAppBarClosed() {
        mActionBar.setExpanded(false, true)
    }

    @Synchronized
    private fun unlockAppBarOpen() {
        // Focus is cleared before the bar expands, for example to drop focus from the search
        // field.
        mView.clearFocus()
        mActionBar.setExpanded(true, true)
    }
}
