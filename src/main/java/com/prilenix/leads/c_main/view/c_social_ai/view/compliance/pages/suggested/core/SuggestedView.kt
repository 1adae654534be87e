/*
 * Owns the suggested page's layout. It inflates the layout at construction, binds the edit field
 * and click handler with ButterKnife on attach, and exposes clicks as a stream of view ids. The
 * presenter subscribes to that stream and reads mText when an update is requested.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceOutputText
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView

class SuggestedView(context: SuggestedFragment, model: SuggestedModel) : BaseParamsView(), BaseView {
    private var mUnbinder: Unbinder? = null

    /**
     * Inflated with no parent, so the attach flag has no effect and the root gets no layout params
     * from a parent.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.suggested_fragment, null, true)

    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * Set only by ButterKnife.bind in attachView; reading it earlier throws.
     */
    @BindView(R.id.et_updatePostText)
    lateinit var mText: EditText

    fun listener(): Observable<Int> {
        return mItemClicks
    }

    fun view(): View {
        return mView
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun showProgress() {}

    override fun hideProgress() {}


    fun initView(model: SuggestedModel) {
        val socialAIComplianceOutputText: SocialAIComplianceOutputText = model.mListener.getSocialAIComplianceOutputText()
        mText.setText(socialAIComplianceOutputText.revisedPost)
    }

    @OnClick(R.id.tv_updatePostAction)
    override fun onClick(view: View) {
        // A PublishSubject keeps nothing, so clicks made before the presenter subscribes are lost.
        mItemClicks.onNext(view.id)
    }
}
