/*
 * Inflates the text page layout, exposes its root view, and turns clicks into a stream of view ids
 * that the presenter subscribes to. The message TextView is bound by ButterKnife only in
 * attachView, so initView and updateMessage need attachView to have run.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils

class SalesAITextView
constructor(context : SalesAITextFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.et_text)
    lateinit var mText : TextView

    private var mUnbinder: Unbinder? = null
    // PublishSubject delivers only clicks that happen after a subscriber attaches; earlier ones
    // are dropped.
    private val mListener = PublishSubject.create<Int>()
    protected var mView : View

    init {
        // With a null parent the attachToRoot flag has no effect and the layout's own root is
        // returned.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_text_post, null, true)
    }

    fun view() : View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)

    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model : SalesAITextModel) {
        mText.text = model.getMessage()
    }

    fun updateMessage(message : String) {
        // Empty text is ignored, so a page with no generated message keeps what it already shows.
        if (!RawTextUtils.isEmpty(message)) {
            mText.text = message
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }
}
