/*
 * Wraps the message editor layout: it inflates the layout once when constructed, binds its widgets
 * through ButterKnife in attachView and releases them in detachView. initView, initMessage and
 * addTag fill the bound EditText and personality views. Clicks on the listed buttons are pushed as
 * view ids into a subject that callers reach through itemClicks. Any call that touches a bound
 * widget must come after attachView and before detachView.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView

class SalesMessageView(context: SalesMessageFragment, model: SalesMessageModel?) : BaseParamsView(), BaseView {

    /**
     * A null root means the layout is not attached to any parent here, so the attachToRoot flag
     * has no effect and the inflated layout's own root is returned.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_message, null, true)
    private var mUnbinder: Unbinder? = null
    @BindView(R.id.et_message) lateinit var mEditMessage: EditText

    @BindView(R.id.tv_aiPersonality) lateinit var mPersonality: TextView
    @BindView(R.id.v_aiPersonalityEnabled) lateinit var mEnabledPersonality: View

    /**
     * A PublishSubject keeps no history, so a click made before anyone subscribes to itemClicks is
     * lost.
     */
    private val mClicks = PublishSubject.create<Int>()

    fun view(): View {
        return mView
    }

    fun itemClicks(): PublishSubject<Int> {
        return mClicks
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The lateinit widget fields stay unset until this bind, so initView, initMessage or
        // addTag called earlier throw UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The ?. skips unbinding when attachView never ran and mUnbinder is still null.
        mUnbinder?.unbind()
    }

    /**
     * The personality label and the second view are always set to opposite states: the label is
     * enabled when analysis is used and the second view is then hidden.
     */
    fun initView(model: SalesMessageModel) {
        mEditMessage.setText(model.getCurrentMessage().text)
        if (model.isAnalysisUsed()) {
            mPersonality.isEnabled = true
            mEnabledPersonality.visibility = View.GONE
        } else {
            mPersonality.isEnabled = false
            mEnabledPersonality.visibility = View.VISIBLE
        }
    }

    fun initMessage(message: SalesMessagesModelItem) {
        mEditMessage.setText(message.text)
    }

    fun addTag(tagFirstName: Int) {
        // The text is inserted at selectionStart and nothing selected is replaced, so with "Hi
        // |there" selected from the bar the tag lands just before "there".
        mEditMessage.text.insert(mEditMessage.selectionStart, SingletonContext.getString(tagFirstName))
    }

    // Forwards the id of the clicked view to the click stream
    @OnClick(  R.id.tv_aiPersonality, R.id.iv_library, R.id.iv_save, R.id.iv_attachment, R.id.iv_merge_targeting,
            R.id.cv_sendAction, R.id.tv_aiBuilder)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

}
