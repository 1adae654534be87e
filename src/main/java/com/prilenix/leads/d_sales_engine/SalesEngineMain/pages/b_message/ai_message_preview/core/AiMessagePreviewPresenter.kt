/*
 * Starts the preview screen from a bundle and routes its clicks to the model. init copies the
 * listener, delegate and message into the model, empties the bundle, gives the model to the view
 * and subscribes to the view's click ids. Without the listener key it closes the screen and does
 * none of that. The click subscription is held in the composite passed to the base presenter.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

class AiMessagePreviewPresenter(
    private val mView: AiMessagePreviewView, val mModel: AiMessagePreviewModel,
    schedulers: RxSchedulers, disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)
        ) {
            // Each of the three values must be non-null, as !! throws otherwise.
            mModel.mListener = savedInstanceState.getParcelable(SalesEngineMainScope.Names.SALES_LISTENER)!!
            mModel.mUpdateDelegate = savedInstanceState.getParcelable(SalesEngineMainScope.Names.SALES_UPDATE_DELEGATE)!!
            mModel.mMessage = savedInstanceState.getString(SalesEngineMainScope.Names.SALES_PREVIEW_MESSAGE)!!
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
            return
        }

        mView.initView(mModel)

        mDisposable.add(respondListener())
    }

    private fun respondListener(): Disposable {
        // throttleFirst passes the first click and drops the rest within the window, so a double
        // tap on btn_next calls useMessage once.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                // Any other id is ignored.
                when (it) {
                    R.id.iv_home -> {
                        mModel.onBackPressedActivity()
                    }
                    R.id.menu_add -> {
                        mModel.rewriteMessage()
                    }
                    R.id.btn_next -> {
                        mModel.useMessage()
                    }
                    else -> Unit
                }
            }
    }
}
