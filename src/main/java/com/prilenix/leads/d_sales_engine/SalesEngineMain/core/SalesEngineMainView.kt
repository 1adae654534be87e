/*
 * Builds and drives a six-page sales flow screen: the constructor inflates the layout, attachView
 * binds its views through ButterKnife, and initView fills a ViewPager2 with page fragments and
 * turns off swiping, so pages change only from code. On each page change, a callback sets which of
 * the header, home button and question icon show, then refreshes the page label. A keyboard
 * listener hides the page identity strip while the keyboard is open. Back and home clicks go out
 * as view ids through a PublishSubject, and detachView undoes the listener and the bindings.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.ScreenSlidePagerAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.a_search.SalesSearchFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.keyboard_events.KeyboardVisibilityEvent
import kom.raw.keyboard_events.KeyboardVisibilityEventListener
import kom.raw.keyboard_events.Unregister

import raw.kom.kom_tutorial_activity.RawExpandingPageIndicator

/**
 * The fragment passed in supplies the activity that owns the pager adapter and the context used
 * for inflation; requireActivity throws if the fragment is not yet attached.
 */
class SalesEngineMainView constructor(context: SalesEngineMainFragment) : BaseParamsView(), BaseView {
    //region Views
    @JvmField
    @BindView(R.id.vp2_container)
    var mViewPager: ViewPager2? = null

    @JvmField
    @BindView(R.id.iv_salesContactAvatar)
    var mAvatar: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.tv_salesContactName)
    var mTitle: TextView? = null

    @JvmField
    @BindView(R.id.iv_home)
    var mHome: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.ll_home)
    var mHomeButton: LinearLayout? = null

    @JvmField
    @BindView(R.id.iv_what_dialog)
    var mQuestion: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.ll_sales_header)
    var mHeader: LinearLayout? = null

    /**
     * Unlike the nullable fields, this is lateinit, so reading it before attachView binds it
     * throws UninitializedPropertyAccessException; updateActions is the only reader.
     */
    @BindView(R.id.tv_pageText)
    lateinit var mPageText: TextView

    @JvmField
    @BindView(R.id.llc_pageIdentity)
    var mPageIdentity: LinearLayoutCompat? = null

    @JvmField
    @BindView(R.id.cl_base)
    var mSceletonContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.dots_indicator)
    var mExtensiblePageIndicator: RawExpandingPageIndicator? = null
    //endregion

    /**
     * Adapter holding the pages of the ViewPager2
     */
    private val mScreenSlidePagerAdapter: ScreenSlidePagerAdapter

    /**
     * Skeleton View
     */
    private var mSkeleton: Skeleton? = null

    /**
     * Root View
     */
    private val mView: View

    /**
     * The UnBinder used to unbind the ButterKnife
     */
    private var mUnbinder: Unbinder? = null

    /**
     * Emits the id of each clicked back or home view; subscribers get it through itemClicks().
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * Keyboard listener
     */
    private var mUnregister: Unregister? = null

    fun view(): View {
        return mView
    }

    fun itemClicks(): PublishSubject<Int> {
        return mClicks
    }

    @OnClick(R.id.back, R.id.ll_home)
    override fun onClick(view: View) {
        // Forwards only the view id, so subscribers tell back and home apart by comparing against
        // R.id.back and R.id.ll_home.
        mClicks.onNext(view.id)
    }

    /**
     * Does nothing; present to satisfy BaseView.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding targets mView, which exists because init inflates it first; every @BindView
        // field stays null until this runs.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        // The keyboard listener is removed before unbinding, because a keyboard event arriving
        // after unbind would reach mPageIdentity!! once ButterKnife has cleared it.
        if (mUnregister != null) {
            (mUnregister as Unregister).unregister()
        }
        super.detachView()
        if (mUnbinder != null) {
            (mUnbinder as Unbinder).unbind()
        }
    }

    init {
        mScreenSlidePagerAdapter = ScreenSlidePagerAdapter(context.requireActivity())
        // With a null root, the attachToRoot flag has no effect and the inflated layout itself is
        // returned.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_engine_main, null, true)
    }

    /**
     * Needs attachView to have run first, since every bound view is dereferenced with !!; model
     * supplies the window, activity, home icon and starting tab.
     */
    fun initView(listener: MessagesListener, model: SalesEngineMainModel) {
        //region Switch Theme Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The status bar theme is applied only on API 23 and above; older devices keep their
            // current bars.
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.layout_background,
                null,
                null
            )
        }
        //endregion

        //region Home
        ImageUtility.loadImageWithTint(
            model.activity as Activity,
            mHome!!,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )
        //endregion

        //region Section instance

        //region Add child fragments in ViewPager
        mScreenSlidePagerAdapter.addFragment(SalesSearchFragment.newInstance())
        // Insertion order fixes the page positions 0 to 5 that onPageSelected and updateActions
        // switch on; only the four middle pages receive the listener.
        mScreenSlidePagerAdapter.addFragment(SalesHowFragment.newInstance(listener))
        mScreenSlidePagerAdapter.addFragment(SalesMessageFragment.newInstance(listener))
        mScreenSlidePagerAdapter.addFragment(SalesSuccessFragment.newInstance(listener))
        mScreenSlidePagerAdapter.addFragment(SalesCalendarFragment.newInstance(listener))
        mScreenSlidePagerAdapter.addFragment(SalesFinishFragment.newInstance())
        //endregion

        //region Set ScreenSlidePagerAdapter in ViewPager
        mViewPager!!.adapter = mScreenSlidePagerAdapter
        // Jumps straight to model.tabID without the scroll animation.
        mViewPager!!.setCurrentItem(model.tabID, false)
        // Disables swiping, so moving between pages relies on setCurrentItem calls.
        mViewPager!!.isUserInputEnabled = false
        //endregion

        //region Let the page indicator know that it will have a ViewPager
        mExtensiblePageIndicator!!.setViewPager2(mViewPager!!)
        // Dots are made non-clickable so the indicator cannot change the page either.
        mExtensiblePageIndicator!!.setDotsClickable(false)
        // The page callback is registered only further down, so the label for the starting tab is
        // set here directly.
        updateActions(model.tabID)
        //endregion

        //endregion

        //region Set Listener for ViewPager page changes

        mViewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Visibility table, for example: page 3 hides header and home but keeps the
                // question icon, page 4 hides only home, and page 5 hides only the question icon;
                // positions outside 0 to 5 leave all three as they were.
                when (mViewPager!!.currentItem) {
                    0 -> {
                        setHeaderVisibility(true)
                        setBackButtonVisibility(true)
                        setQuestionVisibility(true)
                    }

                    1 -> {
                        setHeaderVisibility(true)
                        setBackButtonVisibility(true)
                        setQuestionVisibility(true)
                    }
                    2 -> {
                        setHeaderVisibility(true)
                        setBackButtonVisibility(true)
                        setQuestionVisibility(true)
                    }
                    3 -> {
                        setHeaderVisibility(false)
                        setBackButtonVisibility(false)
                        setQuestionVisibility(true)
                    }
                    4 -> {
                        setHeaderVisibility(true)
                        setBackButtonVisibility(false)
                        setQuestionVisibility(true)
                    }

                    5 -> {
                        setHeaderVisibility(true)
                        setBackButtonVisibility(true)
                        setQuestionVisibility(false)
                    }
                }

                // The label comes from model.tabID rather than from position, so it matches the
                // newly shown page only if model.tabID was updated to that page beforehand.
                updateActions(model.tabID)
            }
        })
        //endregion

        //region Registering Keyboard listener :: show/hide page identity
        mUnregister = KeyboardVisibilityEvent.registerEventListener(
                model.activity as Activity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (isOpen) {
                            // GONE rather than INVISIBLE releases the strip's space while the
                            // keyboard is open; it is restored as VISIBLE when the keyboard
                            // closes.
                            mPageIdentity!!.visibility = View.GONE
                        } else {
                            mPageIdentity!!.visibility = View.VISIBLE
                        }
                    }
                })
        //endregion

        //region Skeleton
        mSkeleton = mSceletonContainer!!.createSkeleton()
        // The placeholder stays over cl_base until hideSkeleton is called, typically once data is
        // loaded.
        showSkeleton()
        //endregion
    }

    /**
     * Inflate Skeleton
     */
    fun showSkeleton() {
        // mSkeleton is created only in initView, so calling this earlier does nothing.
        if(mSkeleton != null){
            mSkeleton?.showSkeleton()
        }
    }


    /**
     * Show Original View
     */
    fun hideSkeleton() {
        // Like showSkeleton, this does nothing before initView has created the skeleton.
        if(mSkeleton != null){
            mSkeleton?.showOriginal()
        }
    }


    /**
     * Set header visibility
     */
    fun setHeaderVisibility(isVisible: Boolean) {
        // GONE collapses the header's space instead of leaving a blank area.
        if (isVisible) {
            mHeader!!.visibility = View.VISIBLE
        } else {
            mHeader!!.visibility = View.GONE
        }
    }


    /**
     * Set Home button visibility
     */
    fun setBackButtonVisibility(isVisible: Boolean) {
        // Hides the ll_home container rather than the back view itself, so the home icon and its
        // click target disappear together.
        if (isVisible) {
            mHomeButton!!.visibility = View.VISIBLE
        } else {
            mHomeButton!!.visibility = View.GONE
        }
    }


    /**
     * Set question button visibility
     */
    fun setQuestionVisibility(isVisible: Boolean) {
        if (isVisible) {
            mQuestion!!.visibility = View.VISIBLE
        } else {
            mQuestion!!.visibility = View.GONE
        }
    }

    /**
     * Update Header with SalesContact Values
     */
    fun updateHeader(model: SalesEngineMainModel) {
        // model.contact must be set before this is called, or the !! throws; the avatar and
        // display name both come from its publicProfile.
        ImageUtility.load(
                model.activity as Context,
                model.contact!!.publicProfile.pictureURL,
                mAvatar,
                2,
                R.drawable.ic_missing_avatar,
                R.drawable.ic_missing_avatar
        )

        mTitle!!.text = model.contact!!.publicProfile.personDisplayName
    }


    /**
     * Update actions according to position
     */
    fun updateActions(pageID: Int) {
        // Maps page to label: 0 gives who, 1 how, 2 and 3 what, 4 and 5 when; any other value
        // leaves the current text unchanged.
        when (pageID) {
            0 -> {
                mPageText.text = SingletonContext.getString(R.string.indicator_who)
            }

            1 -> {
                mPageText.text = SingletonContext.getString(R.string.indicator_how)
            }
            2 -> {
                mPageText.text = SingletonContext.getString(R.string.indicator_what)
            }
            3 -> {
                mPageText.text = SingletonContext.getString(R.string.indicator_what)
            }
            4 -> {
                mPageText.text = SingletonContext.getString(R.string.indicator_when)
            }

            5 -> {
                mPageText.text = SingletonContext.getString(R.string.indicator_when)

            }
        }
    }
}
