/*
 * Wraps the success page layout. It inflates the layout on construction, binds its widgets when
 * attached, and turns clicks on the two action widgets into a stream of view IDs. It also sets
 * texts and visibility from the model's pageID.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView

class SalesSuccessView(context: SalesSuccessFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.mb_positiveAction)
    lateinit var mPositiveAction: MaterialButton

    @BindView(R.id.tv_negativeAction)
    lateinit var mNegativeAction: TextView

    /**
     * A PublishSubject, so clicks made before the presenter subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    protected var mView: View
    private var mUnbinder: Unbinder? = null

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The bound fields are usable only after this call, so initView must follow attachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Unbinding is skipped if attachView never ran.
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    @OnClick(R.id.mb_positiveAction, R.id.tv_negativeAction)
    override fun onClick(view: View) {
        // Emits the clicked widget's ID, which the presenter compares with the two button IDs.
        mListener.onNext(view.id)
    }

    init {
        val inflater = LayoutInflater.from(context.context)
        // With a null root the attach flag has no effect, and the inflated root becomes the view.
        mView = inflater.inflate(R.layout.fragment_sales_success, null, true)
    }

    fun initView(model: SalesSuccessModel) {
        // A pageID of 0 shows the social title and a visible negative option; any other value uses
        // the general title and hides that option.
        if (model.pageID == 0) {
            mTitle.text = SingletonContext.getString(R.string.sales_success_title_social)
            mPositiveAction.text = SingletonContext.getString(R.string.msg_btn_yes)
            mNegativeAction.text = SingletonContext.getString(R.string.no_i_didn_t_send)
            mNegativeAction.visibility = View.VISIBLE
        } else {
            mTitle.text = SingletonContext.getString(R.string.sales_success_title)
            mPositiveAction.text = SingletonContext.getString(R.string.msg_btn_yes)
            mNegativeAction.visibility = View.GONE
        }
    }
}
