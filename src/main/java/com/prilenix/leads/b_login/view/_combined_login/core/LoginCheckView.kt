/*
 * LoginCheckView inflates the fragment_login_check layout and forwards clicks as view ids through
 * a PublishSubject. It shows or hides the progress and free-user views on request. The view is
 * inflated in the constructor, but the ButterKnife fields are bound only in attachView and unbound
 * in detachView. For that reason initView, the progress methods and showFreeUserView must be
 * called only between those two calls.
 */
package com.prilenix.leads.b_login.view._combined_login.core

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout
import kom.raw.keyboard_events.util.KeyUtil

class LoginCheckView(val context: LoginCheckFragment) : BaseLifecycle<BaseView>(), BaseView {

    @BindView(R.id.tv_title) lateinit var mTitle: TextView
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.et_loginEmail) lateinit var mEmail: EditText
    @BindView(R.id.et_loginPassword) lateinit var mPassword: EditText
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.btn_right) lateinit var mNext: TextView

    @BindView(R.id.til_loginEmail) lateinit var mTilEmail: RoundedBorderedTextInputLayout
    @BindView(R.id.til_loginPassword) lateinit var mTilPassword: RoundedBorderedTextInputLayout
    @BindView(R.id.cv_freeUserMessage) lateinit var mFreeUserMessage: CardView


    /**
     * A PublishSubject does not replay, so clicks made before a subscriber attaches are lost.
     */
    private val mItemClicks: PublishSubject<Int>
    private val mView: View
    private var mUnbinder: Unbinder? = null

    fun itemClicks(): PublishSubject<Int> {
        return mItemClicks
    }

    fun view(): View {
        return mView
    }

    init {
        mItemClicks = PublishSubject.create()
        // On API 23 and above the activity window gets the light full-screen theme.
        // requireActivity throws if the fragment is not attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = context.requireActivity().window
            ThemeScreenUtils.applyMainFullScreenThemeLight(window, R.color.layout_background, null, null)
        }
        // With a null root, the attachToRoot flag is ignored and the inflated layout itself is
        // returned.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_login_check, null, true)
    }

    /**
     * This tints the home icon and the progress spinner, sets the welcome title, moves keyboard
     * focus to the password field and records an "Authorization" statistic. It relies on
     * attachView having bound the views.
     */
    fun initView(model: LoginCheckModel) {
        ImageUtility.loadImageWithTint(
                model.getActivity() as Activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        val progrDrawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(progrDrawable, SingletonContext.getColor(R.color.colorPrimaryStatic))
        mTitle.setText(R.string.welcome)
        KeyUtil.setKeyFocus(model.getActivity() as Activity, mPassword)
        model.addStatisticList("Authorization")
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here rather than in init, so touching any @BindView field before
        // attachView throws UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
        mPassword.requestFocus()
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the other
        // views.
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * All four ids feed the same subject, and subscribers tell the buttons apart by the emitted
     * id.
     */
    @OnClick(R.id.btn_right, R.id.iv_home, R.id.tv_loginForgetPassword, R.id.q)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

    /**
     * GONE removes the card from the layout entirely, unlike the INVISIBLE used for the progress
     * bar.
     */
    fun showFreeUserView(isFreeUser: Boolean) {
        if (isFreeUser) {
            mFreeUserMessage.visibility = View.VISIBLE
        } else {
            mFreeUserMessage.visibility = View.GONE
        }
    }
}
