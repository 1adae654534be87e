/*
 * Inflates the screen's layout once at construction and exposes it through view(), binding
 * annotated fields and click handlers only between attachView and detachView.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.core

import android.view.LayoutInflater
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView

class SharedHelpMeReplyActivityView(context: SharedHelpMeReplyActivity) : BaseLifecycle<BaseView>(), BaseView {
    /**
     * With a null parent, the attach flag is ignored, so the inflated root keeps no parent layout
     * params.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.transparent_activity_container, null, true)
    private var mUnbinder: Unbinder? = null

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check covers detachView running without an earlier attachView, which would
        // leave mUnbinder unset.
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    fun view(): View {
        return mView
    }

    fun initView() {

    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }


    @OnClick
    override fun onClick(view: View) {

    }
}
