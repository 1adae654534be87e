/*
 * Activity view that inflates a transparent container layout and binds ButterKnife to it only
 * while it is attached. Progress, initialisation and click handling are empty hooks.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.core

import android.view.LayoutInflater
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity
import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView

class SharedSocialAIActivityView(context: TranslucentSharedSocialAIActivity) : BaseLifecycle<BaseView>(), BaseView {

    /**
     * The layout is inflated once, at construction, with no parent. Because the root is null, the
     * attachToRoot flag has no effect.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.transparent_activity_container, null, true)
    private var mUnbinder: Unbinder? = null

    fun view() = mView


    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding waits for attach, and detachView releases it. Bound fields are only valid
        // between these two calls.
        mUnbinder = ButterKnife.bind(this, mView)
    }


    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }


    override fun showProgress() {
    }


    override fun hideProgress() {
    }


    fun initView() {

    }


    @OnClick
    override fun onClick(view: View) {

    }
}
