/*
 * Builds the dialog's screen by inflating its layout. On API 23 and above it also applies a light
 * full-screen theme to the model's window, and it exposes clicks as a stream of view ids.
 * ButterKnife binds the widget fields in attachView and releases them in detachView, so initView,
 * which writes those fields, must run between the two. The texts shown depend only on the model's
 * isSocial and isImage flags.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils

class SocialDialogView(context: SocialDialogFragment, model: SocialDialogModel) : BaseParamsView(),
    BaseView {

    private val mView: View
    private var mUnbinder: Unbinder? = null
    private val mItemClicks: PublishSubject<Int>

    @BindView(R.id.rl_close)
    lateinit var mClose: RelativeLayout

    @BindView(R.id.btn_post)
    lateinit var mPost: MaterialButton

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.tv_description_1)
    lateinit var mDescription1: TextView

    @BindView(R.id.tv_description_2)
    lateinit var mDescription2: TextView

    @BindView(R.id.tv_description_3)
    lateinit var mDescription3: TextView

    @BindView(R.id.tv_description_4)
    lateinit var mDescription4: TextView

    /*
     * SETUP
     */
    init {
        // A PublishSubject hands each id only to observers subscribed at that moment, so clicks
        // made before the presenter subscribes are lost.
        mItemClicks = PublishSubject.create()

        //Full screen
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.background,
                null,
                null
            )
        }

        //Init View
        mView = LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_socialai_dialog, null, true)
    }

    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Until this bind runs, the lateinit widget fields are unset and initView would throw.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun showProgress() {}
    override fun hideProgress() {}
    override fun detachView() {
        super.detachView()
        // mUnbinder is still null when detachView runs without a prior attachView.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    /**
     * Notice to initiate after mModel created
     */
    fun initView(model: SocialDialogModel) {

        mPost.isEnabled = true

        // For example, isSocial true with isImage true gives the social title, the image-copied
        // text and a visible fourth description. With isSocial false, isImage is ignored, and the
        // message title, the text-copied line and a hidden fourth description are used.
        if (model.isSocial) {
            mTitle.setText(SingletonContext.getString(R.string.post_to_social))
            if (model.isImage) {
                mDescription1.setText(SingletonContext.getString(R.string.your_text_is_now_copied_image)
                )
                mDescription4.setVisibility(View.VISIBLE)
            } else {
                mDescription1.setText(SingletonContext.getString(R.string.your_text_is_now_copied_text)
                )
                mDescription4.setVisibility(View.GONE)
            }
        } else {
            mTitle.setText(SingletonContext.getString(R.string.post_message))
            mDescription1.setText(SingletonContext.getString(R.string.your_text_is_now_copied_text)
            )
            mDescription4.setVisibility(View.GONE)
        }
    }

    @OnClick(R.id.rl_close, R.id.btn_post)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

}
