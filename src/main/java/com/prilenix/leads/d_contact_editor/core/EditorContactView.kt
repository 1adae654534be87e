/*
 * Provides the activity's content view and binds it with ButterKnife between attachView and
 * detachView, as the activity's lifecycle calls them.
 */
package com.prilenix.leads.d_contact_editor.core

import android.view.LayoutInflater
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads.d_contact_editor.PreviewContactActivity

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView

/**
 * The activity's content: a container that holds the contact page the activity was opened for.
 */
class EditorContactView(context: PreviewContactActivity) : BaseLifecycle<BaseView>(), BaseView {
    /**
     * Inflated with a null root, so attachToRoot has no effect and the layout is placed on screen
     * only by the activity's setContentView.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.activity_container_transparent, null, true)
    private var mUnbinder: Unbinder? = null

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so that detachView can release the bindings.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // If attachView never ran, mUnbinder is still null and nothing is unbound.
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
