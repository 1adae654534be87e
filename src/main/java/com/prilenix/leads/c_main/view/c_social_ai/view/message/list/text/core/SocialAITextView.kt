/*
 * Inflates the text post layout and exposes its EditText and a stream of clicked view IDs to the
 * presenter. ButterKnife binds mText in attachView and unbinds it in detachView, so mText can only
 * be used between those calls. initView fills the field from the model, and updateText replaces
 * its text.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView

class SocialAITextView(
    context: SocialAITextFragment
) : BaseParamsView(), BaseView {


    @BindView(R.id.et_text)
    lateinit var mText: EditText

    private var mUnbinder: Unbinder? = null

    /**
     * With a null root, inflate returns the inflated layout's own root view, whatever attachToRoot
     * says.
     */
    protected var mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_text_post, null, true)

    /**
     * A PublishSubject only passes on clicks that happen after a subscriber attaches; earlier
     * clicks are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()


    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun detachView() {
        super.detachView()
        // The null check covers detachView being called without a prior attachView.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }


    fun initView(model: SocialAITextModel) {
        // The text comes from the base model's getMessage for the stored page ID and event, so the
        // event must be set before this runs.
        mText.setText(model.getMessage(model.getPageID(), model.getMessageEvent()))
    }

    fun updateText(text: String) {
        mText.setText(text)
    }


}
