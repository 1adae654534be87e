/*
 * Builds the splash screen's view layer. Construction applies a light full-screen theme on API 23
 * and above and inflates the splash layout. attachView binds the widgets with ButterKnife and
 * detachView unbinds them, so every method that touches a widget must run between those two calls.
 * Taps on the action and check buttons leave only as view ids through the click subject, and the
 * visibility methods switch the screen between a login state and a server-unavailable state.
 */
package com.prilenix.leads.a_splash.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.a_splash.SplashActivity

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx_anim.ViewAnimatorCreator

class SplashView(val context: SplashActivity) : BaseLifecycle<BaseView>(), BaseView {

    @BindView(R.id.fl_baseContainer)
    lateinit var mScreenContainer: FrameLayout

    @BindView(R.id.btn_action)
    lateinit var mButton: Button

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.tv_splashDescription)
    lateinit var mDescription: TextView

    @BindView(R.id.btn_check)
    lateinit var mCheckServerStatus: Button

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject sends only to current subscribers, so clicks made before anyone subscribes
     * are dropped.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()
    private val mView: View

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(context.window, R.color.layout_background, null, null)
        }
        // With a null root, attachToRoot is ignored and the inflated layout root itself is
        // returned and kept as mView.
        mView = LayoutInflater.from(context).inflate(R.layout.activity_splash, null, true)
    }

    fun view(): View = mView

    fun itemClicks(): PublishSubject<Int> = mClicks

    /**
     * Reads mProgressBar, so it must be called after attachView or the lateinit access throws.
     */
    fun initView() {
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, SingletonContext.getColor(R.color.colorPrimaryStatic))
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The lateinit widget fields are set only here; before this call any access to them throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        mProgressBar.visibility = View.INVISIBLE
    }

    @OnClick(R.id.btn_action, R.id.btn_check)
    override fun onClick(view: View) {
        // Emits the clicked widget's id, so a subscriber tells R.id.btn_action from R.id.btn_check
        // by comparing ids.
        mClicks.onNext(view.id)
    }

    fun showLoginBtn() {
        ViewAnimatorCreator.animateFadeIn(mButton, 300)
    }

    private fun showServerStatus() {
        ViewAnimatorCreator.animateFadeIn(mDescription, 300)
    }

    /**
     * For true, the check button is removed (GONE), the login button is shown, and the login
     * description is set. For false, the login button goes INVISIBLE but keeps its space, the
     * check button appears, and the unavailable text is set. Both branches then fade the
     * description in.
     */
    fun setLoginBtnVisibility(isVisible: Boolean) {
        if (isVisible) {

            mCheckServerStatus.visibility = View.GONE
            mButton.visibility = View.VISIBLE

            mDescription.setTextColor(SingletonContext.getColor(R.color.black))
            mDescription.text = SingletonContext.getString(R.string.login_screen_description)
        } else {

            mButton.visibility = View.INVISIBLE
            mCheckServerStatus.visibility = View.VISIBLE

            mDescription.setTextColor(SingletonContext.getColor(R.color.black))
            mDescription.text = SingletonContext.getString(R.string.login_screen_service_unavailable)
        }

        showServerStatus()
    }

    /**
     * Zero alpha lets the later 300 ms fade-in in showServerStatus start from fully transparent.
     */
    fun prepareDescriptionStatus() {
        mDescription.alpha = 0.0f
    }

    fun hideContainer() {
        mScreenContainer.visibility = View.INVISIBLE
    }

    fun showContainer() {
        mScreenContainer.visibility = View.VISIBLE
    }

}
