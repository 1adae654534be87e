/*
 * Inflates the marketing layout, binds its toolbar and section containers with ButterKnife, and
 * turns taps on seven section containers into a stream of view ids. It also shows or hides
 * sections by asking the model. The layout is inflated at construction, but the bound fields are
 * usable only after attachView, so initView and the check methods must run after it. Taps go
 * through a PublishSubject, so only a subscriber present at tap time receives them; the presenter
 * subscribes during init. The progress hooks do nothing.
 */
package com.prilenix.leads.c_main.view.e_marketing.core

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils

/**
 * The fragment argument is used only to get a context for inflating the layout.
 */
class MarketingFragmentView(context: MarketingFragment): BaseParamsView(), BaseView {
    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.cl_customerContent)
    lateinit var mContentActionContainer: ConstraintLayout

    @BindView(R.id.cl_customerMessages)
    lateinit var mCustomerPubNubActionContainer: ConstraintLayout

    @BindView(R.id.cl_websites)
    lateinit var mLandingActionContainer: ConstraintLayout

    @BindView(R.id.cl_smsMessages)
    lateinit var mSMSActionContainer: ConstraintLayout

    @BindView(R.id.cl_social)
    lateinit var mSocialActionContainer: ConstraintLayout

    @BindView(R.id.cl_teamContent)
    lateinit var mTeamContentActionContainer: ConstraintLayout

    @BindView(R.id.cl_teamMessages)
    lateinit var mTeamsPubNubActionContainer: ConstraintLayout

    private var mUnbinder: Unbinder? = null
    /**
     * Exposed only as an Observable through listener(), so only onClick can push ids into it.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * With a null root, LayoutInflater ignores attachToRoot and returns the inflated layout
     * itself.
     */
    private var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_marketing, null, true)

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so that detachView can release the bindings.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // mUnbinder stays null if attachView never ran, and the call is skipped then.
        mUnbinder?.unbind()
    }

    /**
     * No progress indicator on this screen; both hooks are intentionally empty.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Styles the collapsing toolbar and plain toolbar with the same main text color, and applies
     * the bold font using the model's activity.
     */
    fun initView(model: MarketingFragmentModel) {
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        setupCollapsingToolbar(mCollapsingToolbarLayout , mActionBar)
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        mToolbar.title = SingletonContext.getString(R.string.marketing_title)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
    }

    /**
     * These seven ids must match the branches in the presenter's tap handler, or taps either go
     * unhandled or never reach it.
     */
    @OnClick(
        R.id.cl_social,
        R.id.cl_customerMessages,
        R.id.cl_websites,
        R.id.cl_teamMessages,
        R.id.cl_customerContent,
        R.id.cl_smsMessages,
        R.id.cl_teamContent
    )
    override fun onClick(view: View) {
        // Emits the raw view id; the presenter maps it to a section.
        mListener.onNext(view.id)
    }

    // Both chat sections are always hidden
    fun checkPubNubSection(model: MarketingFragmentModel) {
        // A GONE container cannot be tapped, so the presenter's two chat branches are only reached
        // through init's chat-id path, not from taps.
        mCustomerPubNubActionContainer.visibility = View.GONE
        mTeamsPubNubActionContainer.visibility = View.GONE
    }

    fun checkSmsSection(model: MarketingFragmentModel) {
        // Each section check maps one model availability flag to VISIBLE or GONE, and runs again
        // whenever the presenter calls it.
        if (model.isSMSAvailableInstance()) {
            mSMSActionContainer.visibility = View.VISIBLE
        } else {
            mSMSActionContainer.visibility = View.GONE
        }
    }

    fun checkSocialMarketingSection(model: MarketingFragmentModel) {
        if (model.isSocialAvailableInstance()) {
            mSocialActionContainer.visibility = View.VISIBLE
        } else {
            mSocialActionContainer.visibility = View.GONE
        }
    }

    fun checkLandingSection(model: MarketingFragmentModel) {
        if (model.isLandingPagesEnabledInstance()) {
            mLandingActionContainer.visibility = View.VISIBLE
        } else {
            mLandingActionContainer.visibility = View.GONE
        }
    }

    fun checkContentMarketingSection(model: MarketingFragmentModel) {
        // One flag controls both content containers, so team content and personal content are
        // always shown or hidden together.
        if (model.isContentMarketingEnabledInstance()) {
            mTeamContentActionContainer.visibility = View.VISIBLE
            mContentActionContainer.visibility = View.VISIBLE
        } else {
            mTeamContentActionContainer.visibility = View.GONE
            mContentActionContainer.visibility = View.GONE
        }
    }
}
