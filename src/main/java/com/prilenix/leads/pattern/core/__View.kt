/*
 * Minimal view: inflates its layout, binds and unbinds ButterKnife with attachView and detachView,
 * and re-emits clicked view IDs to itemClicks subscribers. Progress callbacks and initView do
 * nothing.
 */
package com.prilenix.leads.pattern.core

import android.view.LayoutInflater
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.pattern.__Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView

class __View(
        context: __Fragment, model: __Model?) : BaseParamsView(), BaseView {

    private var mUnbinder: Unbinder? = null

    /**
     * The layout is inflated at construction. With a null root, the attachToRoot flag is ignored.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(
            R.layout.fragment_, null, true)

    private val mListener = PublishSubject.create<Int>()

    fun view(): View? = mView

    fun itemClicks(): Observable<Int> = mListener

    override fun attachView(view: BaseView?) {
        super.attachView(view)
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

    fun initView(model: __Model) {
    }

    override fun onClick(view: View) {
        // The emitted value is the clicked widget's ID.
        mListener.onNext(view.id)
    }

}
