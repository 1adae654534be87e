/*
 * Builds and drives the notification settings screen: it inflates the layout when it is
 * constructed, binds the widgets with ButterKnife in attachView, fills them from a
 * NotificationMenuModel in initView, and turns taps into view ids on two Rx streams that a
 * presenter subscribes to. attachView must run before initView or onClick, because the lateinit
 * widget fields are only set by ButterKnife.bind. Taps on the three switches go to
 * itemClickShowPoints(), and all other bound taps go to itemClicks(). detachView releases the
 * bindings.
 */
package com.prilenix.leads.f_notification_menu.view.core

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils

class NotificationMenuView(context: NotificationMenuFragment) : BaseParamsView(), BaseView{

    /// mark view[ widgets ] ///
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.tv_title) lateinit var mTitle: TextView
    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout

    @BindView(R.id.sc_allNotification) lateinit var mSwitchAllNotification: SwitchCompat
    @BindView(R.id.sc_ContentNotification) lateinit var mSwitchContentNotification: SwitchCompat

    @BindView(R.id.cl_debug) lateinit var mDebugView: ConstraintLayout
    @BindView(R.id.sc_actionDebug) lateinit var mSwitchDebug: SwitchCompat

    @BindView(R.id.cl_debugNotification1) lateinit var mDebugNotificationView1: ConstraintLayout
    @BindView(R.id.cl_debugNotification2) lateinit var mDebugNotificationView2: ConstraintLayout
    @BindView(R.id.cl_debugNotification3) lateinit var mDebugNotificationView3: ConstraintLayout
    @BindView(R.id.cl_debugNotification4) lateinit var mDebugNotificationView4: ConstraintLayout
    @BindView(R.id.cl_debugNotification5) lateinit var mDebugNotificationView5: ConstraintLayout

    /// global variable ///
    private var mUnbinder: Unbinder? = null
    /**
     * Carries the ids of the home icon and the five debug rows, which is everything that falls
     * through to the else branch of onClick.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()
    /**
     * Carries the ids of the three switches: all notifications, content notifications and debug.
     */
    private val mItemSwitchCompat: PublishSubject<Int> = PublishSubject.create()

    /// view only ///
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_notifiaction_menu, null, true)
    fun view(): View = mView

    /// presenter ///
    fun itemClicks(): Observable<Int> = mItemClicks
    fun itemClickShowPoints(): Observable<Int> = mItemSwitchCompat

    /// present model/other on widgets ///
    fun initView(model: NotificationMenuModel){

        // adjust color status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Status bar theming only runs on API 23 and later; older devices keep the default
            // colors.
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
        }

        // tinted home icon
        ImageUtility.loadImageWithTint(model.activity!!, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        mTitle.text = SingletonContext.getString(R.string.notifications_title)
        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText))
        // Setting isChecked in code does not trigger the OnClick handler, so restoring the saved
        // states here emits nothing on either subject.
        mSwitchAllNotification.isChecked = model.allNotificationEnabledInstance
        mSwitchContentNotification.isChecked = model.contentNotificationEnabledInstance

        // debug switch state
        mSwitchDebug.isChecked = model.isErrorEnabledInstance
    }

    /// progress ///
    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Binding happens here rather than in the constructor, so every widget field is unusable until
     * this call.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        /// add butter knife ///
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Does nothing if attachView never ran.
        mUnbinder?.unbind()
    }

    @OnClick( R.id.iv_home, R.id.sc_allNotification, R.id.sc_ContentNotification , R.id.sc_actionDebug,
        R.id.cl_debugNotification1 ,R.id.cl_debugNotification2 ,R.id.cl_debugNotification3 ,R.id.cl_debugNotification4, R.id.cl_debugNotification5)
    /**
     * Example: a tap on cl_debugNotification3 matches no switch id and is emitted on mItemClicks,
     * while a tap on sc_actionDebug goes to mItemSwitchCompat.
     */
    override fun onClick(view: View){
        when(view.id){
            R.id.sc_allNotification -> mItemSwitchCompat.onNext(view.id)
            R.id.sc_ContentNotification -> mItemSwitchCompat.onNext(view.id)

            R.id.sc_actionDebug -> mItemSwitchCompat.onNext(view.id)

            else -> mItemClicks.onNext(view.id)
        }
    }
}
