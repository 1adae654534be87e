/*
 * Builds the events-filter screen for a NowWhatSortFragment and turns taps into two Rx streams: a
 * tap on any of the six filter checkboxes emits its view id on itemClickShowPoints, and a tap on
 * the home icon emits on itemClicks. The layout is inflated once, when the object is constructed.
 * ButterKnife binds the widgets in attachView and releases them in detachView, so attachView must
 * run before initView, which fills in the title, icon and checkbox states from a NowWhatSortModel.
 */
package com.prilenix.leads.f_nowwhat_sort.view.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils

class NowWhatSortView(context: NowWhatSortFragment) : BaseParamsView(), BaseView {

    /**
     * Inflated with no parent, so the attach flag is ignored and the returned root is this
     * screen's own view, reused by every call to view().
     */
    private val mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_nowwhat_sort, null, true)
    /**
     * Set by attachView and released in detachView; it is null before the first attach.
     */
    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject does not replay, so a click emitted before the presenter subscribes is
     * lost.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    /**
     * Only the tapped checkbox's id is sent, not its new checked state.
     */
    private val mItemSwitchCompat = PublishSubject.create<Int>()

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mItemClicks

    fun itemClickShowPoints(): Observable<Int> = mItemSwitchCompat


    /**
     * These lateinit fields stay unset until attachView binds them, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.cb_hot_leads)
    lateinit var mHotLeads: AppCompatCheckBox

    @BindView(R.id.cb_sys_notification)
    lateinit var mSystem: AppCompatCheckBox

    @BindView(R.id.cb_affiliate_notification)
    lateinit var mAffiliate: AppCompatCheckBox

    @BindView(R.id.cb_marketing_service_notification)
    lateinit var mMarketing: AppCompatCheckBox

    @BindView(R.id.cb_new_prospects_notification)
    lateinit var mNewProspects: AppCompatCheckBox

    @BindView(R.id.cb_team_notification)
    lateinit var mNewTeam: AppCompatCheckBox



    /**
     * Once the views are bound, ButterKnife routes taps on these seven ids here; iv_home is the
     * only listed id that reaches the else branch.
     */
    @OnClick(
            R.id.iv_home,
            R.id.cb_hot_leads,
            R.id.cb_sys_notification,
            R.id.cb_affiliate_notification,
            R.id.cb_marketing_service_notification,
            R.id.cb_new_prospects_notification,
            R.id.cb_team_notification
    )override fun onClick(view: View) {
        when (view.id) {
            R.id.cb_hot_leads,
            R.id.cb_sys_notification,
            R.id.cb_affiliate_notification ,
            R.id.cb_marketing_service_notification ,
            R.id.cb_new_prospects_notification ,
            R.id.cb_team_notification -> mItemSwitchCompat.onNext(view.id)


            else -> {
                mItemClicks.onNext(view.id)
            }
        }
    }

    /**
     * Reads the bound widgets, so call it after attachView. For example, if
     * teamEventsEnabledInstance is true, mNewTeam starts checked; setting isChecked does not fire
     * onClick, so nothing is emitted.
     */
    fun initView(model: NowWhatSortModel) {

        // The full-screen light theme is applied only on API 23 and above; older devices keep
        // their default styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
        }

        // The back icon comes from the model and is tinted with the imageTint colour.
        ImageUtility.loadImageWithTint(model.activity,mHome,model.getActionBarBack(),  SingletonContext.getColor(R.color.imageTint))

        mTitle.text=SingletonContext.getString(R.string.events_filter_title)
        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText))

        mHotLeads.isChecked = model.hotLeadsEventsEnabledInstance
        mSystem.isChecked = model.systemEventsEnabledInstance
        mAffiliate.isChecked = model.affiliateEventsEnabledInstance
        mMarketing.isChecked = model.marketingEventsEnabledInstance
        mNewProspects.isChecked = model.prospectsEventsEnabledInstance
        mNewTeam.isChecked = model.teamEventsEnabledInstance

    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check skips unbinding when attachView never ran.
        mUnbinder?.unbind()
    }

    override fun showProgress() {

    }

    override fun hideProgress() {
    }

}
