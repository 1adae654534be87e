/*
 * Wires the text page together at creation: it restores the message listener and page index from
 * saved state into the model, then lets the view show the current message and subscribes to its
 * clicks. doSetGeneratedMessage later pushes the model's current message into the view.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kom.raw.base_app.utilits.rx.RxSchedulers

class SalesAITextPresenter
constructor(
    private val mView: SalesAITextView,
    private val mModel: SalesAITextModel,
    schedulers: RxSchedulers?,
    disposable: CompositeDisposable?
) : BasePresenter(schedulers!!, disposable!!, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The page index is read only when the listener key exists, and both must be set before
        // initView, which reads getMessage.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(SalesAIFragmentScope.Names.SALESAI_MESSAGE_LISTENER)) {
            // API 33 added the typed getParcelable overload; older releases need the untyped call
            // plus a cast. A key present with a null value makes !! throw.
            if (Build.VERSION.SDK_INT >= 33) {
                mModel.mListener = savedInstanceState.getParcelable(SalesAIFragmentScope.Names.SALESAI_MESSAGE_LISTENER, SalesAIMessageListener::class.java)!!
            } else {
                mModel.mListener = savedInstanceState.getParcelable<Parcelable>(SalesAIFragmentScope.Names.SALESAI_MESSAGE_LISTENER)!! as SalesAIMessageListener
            }

            if (savedInstanceState.containsKey(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID)) {
                mModel.setMessagePageID(savedInstanceState.getInt(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID))
            }
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(mModel)
        respondToClick()
    }

    private fun respondToClick() {
        // Added to mDisposable so that disposing the composite ends the click subscription.
        mDisposable.add(
            mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(Consumer<Int> { id ->
                })
        )
    }

    fun doSetGeneratedMessage() {
        mView.updateMessage(mModel.getMessage())
    }
}
