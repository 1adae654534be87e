/*
 * View layer that inflates its own copy of the container layout and binds ButterKnife to it while
 * attached. The inflated root is exposed through view().
 */
package com.prilenix.leads.d_nav_chat.NavActivity.core

import android.view.LayoutInflater
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView

class TranslucentNavActivityView(context: TranslucentNavActivity) :
    BaseLifecycle<BaseView>(), BaseView {
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.transparent_activity_container, null, true)

    fun view(): View {
        return mView
    }

    private var mUnbinder: Unbinder? = null

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens on attach, so the unbinder exists before detachView releases it.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check covers a detach that had no prior attach.
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    fun initView() {}
    override fun showProgress() {}
    override fun hideProgress() {}
    @OnClick()
    override fun onClick(view: View) {
    }
}
