/*
 * Builds and owns the social screen's layout: it inflates the layout, binds its widgets with
 * ButterKnife on attach, styles the collapsing app bar and toolbar, fills a one-page ViewPager2,
 * and adds a tinted plus button to the toolbar. Clicks on the home icon and the plus button are
 * pushed as ints into a PublishSubject that the presenter reads through listener(). attachView
 * must run before initView, since initView touches the lateinit bound fields.
 */
package com.prilenix.leads.c_main.view.x_social.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_social.MainSocialPagerAdapter
import com.prilenix.leads.c_main.view.x_social.SocialFragment
import com.prilenix.leads.c_main.view.x_social.dagger.SocialScope
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class SocialView(context: SocialFragment) : BaseParamsView(), BaseView, View.OnClickListener {

    /*################## App Bar ######################*/
    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.header_container_actions)
    lateinit var mToolbarActionContainer: LinearLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    /*################## App Bar ######################*/

    @BindView(R.id.main_social_pager_fragment)
    lateinit var mMainSocialViewPager: ViewPager2

    private var mUnbinder: Unbinder? = null
    /**
     * Emits clicked view ids or SOCIAL_MARKETING_CREATE_ACTION; as a PublishSubject it keeps no
     * history, so clicks made before a subscriber attaches are dropped.
     */
    private val mListener = PublishSubject.create<Int>()
    private val mSocialMainPagerAdapter =
        MainSocialPagerAdapter(context.requireActivity() as RxAppCompatActivity)
    /**
     * With a null root the attach flag is ignored, so inflate returns the layout unattached; it is
     * created once, when this view object is built.
     */
    private var mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_single_social, null, true)

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Fills the @BindView fields from mView; the Unbinder is kept so detachView can release
        // those bindings.
        this.mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: SocialModel) {
        // The full-screen transparent theme is applied only on API 23 and up; older devices keep
        // the window as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.transparent,
                null,
                null
            )
        }

        ImageUtility.loadImageWithTint(
            model.activity as Activity?,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(
            SingletonContext.getColor(
                R.color.mainText
            )
        )
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        RawTextUtils.setFont(
            model.activity as Context?,
            mCollapsingToolbarLayout,
            R.font.font_poppins_bold
        )
        mToolbar.setTitle(R.string.socials_title)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        initViewPager()

        setContentVisibility(model)
    }

    private fun initViewPager() {
        val fragments = arrayOf<Fragment>(
            SocialContentFragment.newInstance()
        )
        mSocialMainPagerAdapter.setPages(fragments)
        mMainSocialViewPager.adapter = mSocialMainPagerAdapter
        // Saving is off, so the pager does not restore its own state after recreation; the page
        // list is set anew on each initView.
        mMainSocialViewPager.isSaveEnabled = false
        // Swiping is disabled; with a single page there is nothing else to reach.
        mMainSocialViewPager.isUserInputEnabled = false
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    private fun setContentVisibility(model: SocialModel) {
        // Clearing first means calling this again replaces the plus button rather than adding a
        // second one.
        mToolbarActionContainer.removeAllViews()
        initMenuPlusBtn(model)
    }

    private fun initMenuPlusBtn(model: SocialModel) {
        // menuImage is null when the model has no activity.
        val menuImage = model.activity?.let {
            getMenuImage(
                it,
                R.drawable.ic_bold_plus,
                R.id.create_social_btn_id
            )
        }
        // Color.parseColor throws IllegalArgumentException if the stored primary colour string is
        // not a valid colour such as "#RRGGBB".
        val parseColor = Color.parseColor(model.colorPrimary.get())
        menuImage?.let {
            ThemeViewUtils.setDrawableColorTint(it.drawable, parseColor)
        }
        mToolbarActionContainer.visibility = View.VISIBLE
        mToolbarActionContainer.addView(menuImage)
        // The plus button sends a fixed constant instead of its view id, which the presenter turns
        // into a SocialPostFabAction event.
        menuImage?.setOnClickListener {
            mListener.onNext(SocialScope.SOCIAL_MARKETING_CREATE_ACTION)
        }
    }
}
