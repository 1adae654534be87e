/*
 * Inflates the login container layout once, at construction. It binds the layout's views with
 * ButterKnife while attached and unbinds them on detach. On Android M and newer it applies a light
 * full-screen theme through the model's window.
 */
package com.prilenix.leads.b_login.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads.b_login.LoginActivity
import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils

class LoginView(context: LoginActivity) : BaseLifecycle<BaseView>(), BaseView {

    private var mUnbinder: Unbinder? = null
    /**
     * Inflated eagerly when the object is built, so view() returns this same instance on every
     * call.
     */
    private val mView = LayoutInflater.from(context).inflate(R.layout.activity_fit_fragment_container, null, true)

    fun view() = mView

    fun initView(model : LoginModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
        }
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check lets detach run even when attachView never created a binding.
        mUnbinder?.unbind()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onClick(view: View) {
    }

}
