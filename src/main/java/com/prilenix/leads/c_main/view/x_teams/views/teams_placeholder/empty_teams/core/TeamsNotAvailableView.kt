/*
 * Holds this screen's layout and its view-side hooks. The layout is inflated in the constructor,
 * so the fragment can return it from onCreateView. ButterKnife bindings are live only between
 * attachView and detachView. Events go out through a PublishSubject exposed as an Observable, and
 * initView applies a full-screen light theme on API 23 and above.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View

import butterknife.ButterKnife
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils

class TeamsNotAvailableView(context: TeamsNotAvailableFragment,
                            model: TeamsNotAvailableModel)
    : BaseParamsView(), BaseView {

    protected var mView: View
    private var mUnbinder: Unbinder? = null
    /**
     * As a PublishSubject, it delivers only events sent after the presenter subscribes.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()

    init {
        // With a null root the attach flag has no effect, so inflate returns the layout's own root
        // view.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_teams_not_available, null, true)
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun onClick(view: View) {
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    fun view(): View {
        return mView
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The binding is made on attach and released in detachView. mUnbinder stays null until
        // attach, so calling detach first does nothing here.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: TeamsNotAvailableModel) {
        // The theme is applied only on API 23 and above. Older devices keep the window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }
    }
}
