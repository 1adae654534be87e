/*
 * Wires up the new-message screen. init restores the listener and message from the bundle into the
 * model, builds the view, and then turns view clicks into model actions. The model must be filled
 * before initView, because the view reads isSalesEngine and the drop-down lists from it.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

class NewMessagePresenter(
        private val mView: NewMessageView, private val mModel: NewMessageModel,
        schedulers: RxSchedulers, disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The new-style listener key is checked first, and both branches also need the message
        // text. After restoring, each branch empties the bundle and resets the spinner positions
        // to -1. Without a usable bundle the screen is closed, yet the view is still built below.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(SalesEngineMainScope.Names.NEW_SALES_LISTENER) &&
                savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_MESSAGE)) {
            mModel.mNewListener = savedInstanceState.getParcelable(SalesEngineMainScope.Names.NEW_SALES_LISTENER)!!
            mModel.mMessage = savedInstanceState.getString(SalesEngineMainScope.Names.SALES_MESSAGE)!!
            savedInstanceState.clear()
            mModel.setDefValues()
        } else if (savedInstanceState != null &&
                savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER) &&
                savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_MESSAGE)) {
            mModel.mListener = savedInstanceState.getParcelable(SalesEngineMainScope.Names.SALES_LISTENER)!!
            mModel.mMessage = savedInstanceState.getString(SalesEngineMainScope.Names.SALES_MESSAGE)!!
            savedInstanceState.clear()
            mModel.setDefValues()
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(mModel)
        respondToClick()
    }


    private fun respondToClick() {
        // Clicks arrive as view IDs: close goes back, save passes the title typed into mMessage,
        // and other IDs are ignored. The subscription is added to mDisposable, so it ends with the
        // presenter's disposables.
        mDisposable.add(mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { itemID ->
                    when (itemID) {
                        R.id.iv_close -> {
                            mModel.onBackPressedActivity()
                        }
                        R.id.btn_saveMessage -> {
                            mModel.saveNewMessage(mView.mMessage.text.toString())
                        }
                    }
                })
    }
}
