/*
 * Owns the sales page layout. It inflates the layout once at construction and binds four container
 * views with ButterKnife between attachView and detachView. Taps on five cards become a stream of
 * view ids through a PublishSubject, which the presenter subscribes to in init.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment

import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView

@SuppressLint("NotifyDataSetChanged", "InflateParams")
class SalesHowView constructor(context: SalesHowFragment, model: SalesHowModel)
    : BaseParamsView(), BaseView {

    @BindView(R.id.v_messenger)
    lateinit var mMessagerContainer: View
    @BindView(R.id.v_linkedin)
    lateinit var mLinkedInContainer: View
    @BindView(R.id.v_email)
    lateinit var mEmailContainer: View
    @BindView(R.id.v_sms)
    lateinit var mPhoneContainer: View

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject keeps no history, so clicks emitted before the presenter subscribes are
     * lost.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()

    protected var mView: View
    init {
        // The fragment's context is read here, so the view must be built after the fragment is
        // attached. With a null parent, attachToRoot has no effect and the root's layout params
        // are not applied.
        mView =
            LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_how, null, true)
    }

    fun view(): View {
        return mView
    }

    fun itemClicks(): PublishSubject<Int> {
        return mClicks
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The lateinit containers are set only by this bind, so reading them before attachView
        // throws UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // With ?. this does nothing to bindings when attachView never ran.
        mUnbinder?.unbind()
    }

    @OnClick(R.id.cv_messenger, R.id.cv_linkedin, R.id.cv_email, R.id.cv_sms, R.id.cv_other)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    override fun showProgress() {
    }
    override fun hideProgress() {
    }

}
