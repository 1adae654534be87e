/*
 * Builds a five-page tutorial screen: it inflates its layout when constructed, fills a pager with
 * five fragments, and sets a row of bottom buttons whose visibility and labels follow the current
 * page. Button taps are passed on as view ids through a subject, which the presenter built with
 * this view can subscribe to. The widget fields are lateinit and only ButterKnife.bind in
 * attachView sets them, so attachView must run before initView, updateActions, showProgress or
 * hideProgress. detachView releases that binding.
 */
package com.prilenix.leads._tutorial.social.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity
import com.prilenix.leads._tutorial.social.dagger.SocialPostTutorialScope
import com.prilenix.leads._tutorial.social.social_tutorial.SocialSuggestedTutorialFragment
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import raw.kom.kom_tutorial_activity.RawPageIndicator
import raw.kom.kom_tutorial_activity.SimpleFragmentAdapter
import raw.kom.kom_tutorial_activity.SlowMotionNonSwipeableViewPager

/**
 * Acts as its own BaseView, so it can hold both the lifecycle role and the view role.
 */
class SocialPostTutorialView(context: SocialPostTutorialActivity) : BaseLifecycle<BaseView>(), BaseView {

    @BindView(R.id.btn_leftAction)
    lateinit var mBtnLeft: Button

    @BindView(R.id.btn_centerAction)
    lateinit var mBtnCenter: Button

    @BindView(R.id.btn_rightAction)
    lateinit var mBtnRight: Button

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.vp_slowPageng)
    lateinit var mViewPager: SlowMotionNonSwipeableViewPager

    @BindView(R.id.rwpi_indicator)
    lateinit var extensiblePageIndicator: RawPageIndicator

    /**
     * A PublishSubject only delivers to observers already subscribed, so taps made before anyone
     * subscribes are dropped.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()
    /**
     * Uses the activity's supportFragmentManager, so the tutorial fragments belong to that
     * activity.
     */
    private val mSimpleFragmentAdapter: SimpleFragmentAdapter = SimpleFragmentAdapter(context.supportFragmentManager)
    /**
     * The parent is null, so the attachToRoot flag is ignored and the layout is not attached to
     * any parent here.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.activity_share_tutorial, null, true)
    /**
     * Stays null until attachView runs; the safe call in detachView means detaching without
     * attaching does not throw.
     */
    private var mUnbinder: Unbinder? = null


    fun view(): View = mView

    /**
     * Returns the subject itself rather than an Observable, so callers can also push values into
     * it.
     */
    fun itemClicks(): PublishSubject<Int> = mClicks

    /**
     * The order in which fragments are added sets the page index, 0 to 4, which matches the
     * TutorialPage constants.
     */
    fun initView(model: SocialPostTutorialModel) {
        // The light full-screen theme is applied only on API 23 and above; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null)
        }
        // Main color
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, SingletonContext.getColor(R.color.colorPrimaryStatic))

        //SET FRAGMENT TO SUGGESTED TUTORIAL
        mSimpleFragmentAdapter.addFragment(SocialSuggestedTutorialFragment.newInstance(R.color.tutorial_1, R.drawable.blog_social_icon, R.string.social_content_first_description))
        mSimpleFragmentAdapter.addFragment(SocialSuggestedTutorialFragment.newInstance(R.color.tutorial_2, R.drawable.blog_icon_text, R.string.social_content_second_description))
        mSimpleFragmentAdapter.addFragment(SocialSuggestedTutorialFragment.newInstance(R.color.tutorial_3, R.drawable.blog_icon_text, R.string.social_content_third_description))
        mSimpleFragmentAdapter.addFragment(SocialSuggestedTutorialFragment.newInstance(R.color.tutorial_4, R.drawable.blog_email_icon, R.string.social_content_fourth_description))
        mSimpleFragmentAdapter.addFragment(SocialSuggestedTutorialFragment.newInstance(R.color.tutorial_5, R.drawable.blog_email_icon, R.string.social_content_fifth_description))
        mViewPager.adapter = mSimpleFragmentAdapter
        // A factor of 10.0 makes the pager's animated page changes run ten times the base
        // duration.
        mViewPager.setScrollDurationFactor(10.0)
        extensiblePageIndicator.initViewPager(mViewPager)
        // The indicator is wired to the pager but starts hidden.
        extensiblePageIndicator.visibility = View.INVISIBLE
        // Color.parseColor throws IllegalArgumentException if the model's string is not a colour
        // format it accepts, such as "#RRGGBB".
        val color = Color.parseColor(model.colorPrimary.get())
        extensiblePageIndicator.setIndicatorStateColors(color, SingletonContext.getColor(R.color.imageDrawerTint))
        // Shows the first page's button set straight away, before any page change.
        updateActions(SocialPostTutorialScope.TutorialPage.TU_FIRST_PAGE)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Fills the lateinit widget fields and the @OnClick wiring from the already inflated view.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Clears the bindings, so the widget fields must not be used after this call.
        mUnbinder?.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * All three buttons share one handler, and the emitted id tells them apart.
     */
    @OnClick(R.id.btn_leftAction, R.id.btn_centerAction, R.id.btn_rightAction)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     * Pages 0, 2 and 4 show only the centre button, each with its own label; pages 1 and 3 show
     * left and right buttons labelled no and yes. Any other id falls to else and leaves the
     * buttons as they were.
     */
    fun updateActions(@SocialPostTutorialScope.TutorialPage pageID: Int) {
        when (pageID) {
            SocialPostTutorialScope.TutorialPage.TU_FIRST_PAGE -> {
                mBtnLeft.visibility = View.GONE
                mBtnCenter.visibility = View.VISIBLE
                mBtnRight.visibility = View.GONE
                mBtnCenter.text = SingletonContext.getString(R.string.social_content_first_center_btn)
            }
            SocialPostTutorialScope.TutorialPage.TU_SECOND_PAGE -> {
                mBtnLeft.visibility = View.VISIBLE
                mBtnCenter.visibility = View.GONE
                mBtnRight.visibility = View.VISIBLE
                mBtnLeft.text = SingletonContext.getString(R.string.msg_btn_no)
                mBtnRight.text = SingletonContext.getString(R.string.msg_btn_yes)
            }
            SocialPostTutorialScope.TutorialPage.TU_THIRD_PAGE -> {
                mBtnLeft.visibility = View.GONE
                mBtnCenter.visibility = View.VISIBLE
                mBtnRight.visibility = View.GONE
                mBtnCenter.text = SingletonContext.getString(R.string.social_content_third_center_btn)
            }
            SocialPostTutorialScope.TutorialPage.TU_FOURTH_PAGE -> {
                mBtnLeft.visibility = View.VISIBLE
                mBtnCenter.visibility = View.GONE
                mBtnRight.visibility = View.VISIBLE
                mBtnLeft.text = SingletonContext.getString(R.string.msg_btn_no)
                mBtnRight.text = SingletonContext.getString(R.string.msg_btn_yes)
            }
            SocialPostTutorialScope.TutorialPage.TU_FIFTH_PAGE -> {
                mBtnLeft.visibility = View.GONE
                mBtnCenter.visibility = View.VISIBLE
                mBtnRight.visibility = View.GONE
                mBtnCenter.text = SingletonContext.getString(R.string.social_content_fifth_center_btn)
            }
            else -> {
            }
        }
    }

    /**
     * Returns the number of fragments added: 0 before initView and 5 after it.
     */
    fun getPagesSize(): Int = mSimpleFragmentAdapter.count

}
