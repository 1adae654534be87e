/*
 * Builds and drives a social-message editor screen: it inflates a layout with a collapsing
 * toolbar, a tab strip and a ViewPager2, then fills the pager with one page per social network,
 * choosing the page set from the model's postType. Views are bound by ButterKnife in attachView,
 * so initView, which stores the model and page listener and then builds the pager, must run after
 * it. When a page becomes selected, the view asks the page listener to load text for that network
 * if the event holds none yet. Clicks on the post, home and replay views are pushed as view ids
 * through a subject that callers subscribe to via listener().
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.core

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerAdapter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils

import timber.log.Timber

/**
 * The constructor uses the fragment only for its context during inflation and the model only for
 * its window; the model used from then on is the one stored by initView.
 */
class SocialAIPagerView(context: SocialAIPagerFragment, model: SocialAIPagerModel) : BaseParamsView(), BaseView, View.OnClickListener {

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.collapsing_tabs)
    lateinit var mCollapsingToolbarTabsLayout: CollapsingToolbarLayout

    @BindView(R.id.contacts_viewpager)
    lateinit var mContactsViewPager: ViewPager2

    @BindView(R.id.tab_ContactsTabLayout)
    lateinit var mMainSocialTabLayout: TabLayout

    @BindView(R.id.toolbar_title)
    lateinit var mTitle: TextView

    @BindView(R.id.btn_post)
    lateinit var mPost: MaterialButton

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    private var mUnbinder: Unbinder? = null
    /**
     * Emits the id of each clicked view; being a PublishSubject it delivers only to observers
     * already subscribed when the click happens.
     */
    private val mListener = PublishSubject.create<Int>()

    /**
     * Root of the inflated layout, created once in init and reused both as the ButterKnife binding
     * target and as the value of view().
     */
    protected lateinit var mView: View
    private lateinit var mModel: SocialAIPagerModel
    private lateinit var mPageListener: SocialAIMessageListener
    /**
     * Set by initViewPager to the page count of the chosen set and handed to the pager, so every
     * page of the set is created and kept rather than just the neighbours of the current one.
     */
    private var mOffscreenPageLimit = 0
    private lateinit var mContactsPagerAdapter: SocialAIPagerAdapter

    init {
        // The full-screen light theme is applied only from API 23 (M) on; older devices keep the
        // default window look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                    model.window,
                    R.color.background,
                    null,
                    null
            )
        }
        // With a null parent the attach flag has no effect and the inflated root itself is
        // returned.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_socialai_message_pager, null, true)
    }

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding here, after the base attach, is what makes the lateinit view fields usable; the
        // returned Unbinder is kept for detachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Guards against a detach without a prior attach, when no Unbinder exists yet.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    /**
     * Must be called after attachView. Model and listener are stored before the pager is built
     * because the page callback registered at its end reads both on every page change.
     */
    fun initView(model: SocialAIPagerModel, pageListener: SocialAIMessageListener) {
        mTitle.text = model.title
        mPost.isEnabled = true

        this.mPageListener = pageListener
        this.mModel = model

        toolbarLeftImageActionParams(mHome)

        // The model's activity is cast to Activity; an activity value of another type would throw
        // ClassCastException here.
        ImageUtility.loadImageWithTint(mModel.activity as Activity, mHome, mModel.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        /**
         * CollapsingToolbarLayout ToolBar Setting
         */
        mCollapsingToolbarTabsLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        // Both scrims use the same color, so the status bar area and the collapsed toolbar share
        // one background.
        mCollapsingToolbarTabsLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        setupCollapsingToolbar(mCollapsingToolbarTabsLayout, mActionBar)


        //Tab Layout
        initViewPager(mModel, pageListener)

    }

    fun initViewPager(model: SocialAIPagerModel, pageListener: SocialAIMessageListener) {
        // The adapter is built on the model's context, which must be an RxAppCompatActivity or the
        // cast fails.
        this.mContactsPagerAdapter = SocialAIPagerAdapter(model.context as RxAppCompatActivity)
        // postType picks the page set. Types -2 to 3 give seven pages, with the instagram page
        // using the top-image fragment and the rest bottom-image ones. Type 4 gives eight text
        // pages, adding facebook_reel, youtube and tiktok. Type 5 gives seven text pages in the
        // same network order as -2 to 3. Any other value gives a single facebook text page.
        when (model.postType) {
            -2, -1, 0, 1, 2, 3 -> {
                mContactsPagerAdapter.setPages(
                        model.postType,
                        arrayOf(
                                SocialAIBottomFragment.newInstance(model.event, pageListener, "facebook"),
                                SocialAITopFragment.newInstance(model.event, pageListener, "instagram"),
                                SocialAIBottomFragment.newInstance(model.event, pageListener, "linkedIn"),
                                SocialAIBottomFragment.newInstance(model.event, pageListener, "x"),
                                SocialAIBottomFragment.newInstance(model.event, pageListener, "kakao"),
                                SocialAIBottomFragment.newInstance(model.event, pageListener, "viber"),
                                SocialAIBottomFragment.newInstance(model.event, pageListener, "line")
                        ))

                mOffscreenPageLimit = 7
            }

            4 -> {
                mContactsPagerAdapter.setPages(
                        model.postType,
                        arrayOf(
                                SocialAITextFragment.newInstance(model.event, pageListener, "facebook"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "facebook_reel"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "instagram"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "youtube"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "tiktok"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "kakao"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "viber"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "line")
                        ))
                mOffscreenPageLimit = 8
            }

            5 -> {
                mContactsPagerAdapter.setPages(
                        model.postType,
                        arrayOf(
                                SocialAITextFragment.newInstance(model.event, pageListener, "facebook"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "instagram"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "linkedIn"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "x"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "kakao"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "viber"),
                                SocialAITextFragment.newInstance(model.event, pageListener, "line")
                        ))

                mOffscreenPageLimit = 7
            }

            else -> {
                mContactsPagerAdapter.setPages(
                        model.postType,
                        arrayOf(
                                SocialAITextFragment.newInstance(model.event, pageListener, "facebook")
                        ))

                mOffscreenPageLimit = 1
            }

        }


        mContactsViewPager.adapter = mContactsPagerAdapter
        mContactsViewPager.offscreenPageLimit = mOffscreenPageLimit
        // Swiping is turned off, so the page changes only through tab taps or code that sets
        // currentItem.
        mContactsViewPager.isUserInputEnabled = false


        initTabLayout(mMainSocialTabLayout, SingletonContext.getColor(R.color.transparent))
        // autoRefresh false means tabs are built once from the adapter at attach and are not
        // rebuilt if the adapter's data changes later; smoothScroll false makes a tab tap jump
        // straight to its page.
        TabLayoutMediator(mMainSocialTabLayout, mContactsViewPager, false, false,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    mContactsPagerAdapter.let {
                        // Each tab shows the adapter's custom view for that position and model
                        // instead of a text label.
                        tab.customView = mContactsPagerAdapter.getTabView(position, model)
                    }
                }).attach()

        // Registered last, after adapter and tabs are in place; the callback relies on mModel and
        // mPageListener set in initView.
        mContactsViewPager.registerOnPageChangeCallback(mTabLayoutListener)
    }

    /**
     * ViewPage Listener
     */
    private val mTabLayoutListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Loads lazily: only when the event has no text for the selected network is
        // loadMessageText called with the position and network key, so revisiting a filled page
        // makes no request.
        override fun onPageSelected(position: Int) {
            Timber.d("SocialAIPager position: $position")

            val event = mModel.event

            // Types 5 and -2 to 3 share one position map because their pages come in the same
            // order; type 4 has its own eight-entry map. Other types, which hold only a facebook
            // page, never trigger a load here.
            when (mModel.postType) {
                -2, -1, 0, 1, 2, 3, 5 -> {
                    when (position) {
                        0 -> {
                            if (RawTextUtils.isEmpty(event.messageFacebook)) mPageListener.loadMessageText(position, "facebook")
                        }
                        1 -> {
                            if (RawTextUtils.isEmpty(event.messageInstagram)) mPageListener.loadMessageText(position, "instagram")
                        }
                        2 -> {
                            if (RawTextUtils.isEmpty(event.messageLinkedIn)) mPageListener.loadMessageText(position, "linkedIn")
                        }
                        3 -> {
                            // The x page is checked against messageTwitter.
                            if (RawTextUtils.isEmpty(event.messageTwitter)) mPageListener.loadMessageText(position, "x")
                        }
                        4 -> {
                            if (RawTextUtils.isEmpty(event.messageKakao)) mPageListener.loadMessageText(position, "kakao")
                        }
                        5 -> {
                            if (RawTextUtils.isEmpty(event.messageViber)) mPageListener.loadMessageText(position, "viber")
                        }
                        6 -> {
                            if (RawTextUtils.isEmpty(event.messageLine)) mPageListener.loadMessageText(position, "line")
                        }
                    }
                }

                4 -> {
                    when (position) {
                        0 -> {
                            if (RawTextUtils.isEmpty(event.messageFacebook)) mPageListener.loadMessageText(position, "facebook")
                        }
                        1 -> {
                            // Example: with postType 4, selecting position 1 checks
                            // messageFacebookReel and, if it is empty, calls loadMessageText(1,
                            // "facebook_reel").
                            if (RawTextUtils.isEmpty(event.messageFacebookReel)) mPageListener.loadMessageText(position, "facebook_reel")
                        }
                        2 -> {
                            if (RawTextUtils.isEmpty(event.messageInstagram)) mPageListener.loadMessageText(position, "instagram")
                        }
                        3 -> {
                            if (RawTextUtils.isEmpty(event.messageYoutube)) mPageListener.loadMessageText(position, "youtube")
                        }
                        4 -> {
                            if (RawTextUtils.isEmpty(event.messageTiktok)) mPageListener.loadMessageText(position, "tiktok")
                        }
                        5 -> {
                            if (RawTextUtils.isEmpty(event.messageKakao)) mPageListener.loadMessageText(position, "kakao")
                        }
                        6 -> {
                            if (RawTextUtils.isEmpty(event.messageViber)) mPageListener.loadMessageText(position, "viber")
                        }
                        7 -> {
                            if (RawTextUtils.isEmpty(event.messageLine)) mPageListener.loadMessageText(position, "line")
                        }
                    }
                }
            }
        }
    }

    /**
     * iv_replay is wired for clicks here even though it has no bound field.
     */
    @OnClick(R.id.btn_post,
            R.id.iv_home,
            R.id.iv_replay)
    override fun onClick(view: View) {
        // Only the view id is forwarded; subscribers of listener() decide what each id does.
        mListener.onNext(view.id)
    }

    /**
     * Index of the visible page; read against the position maps above, it tells which network is
     * shown. Reading it before attachView throws because the pager field is still unbound.
     */
    val currentTabPosition: Int
        get() = mContactsViewPager.currentItem

    override fun showProgress() {

    }

    override fun hideProgress() {

    }
}
