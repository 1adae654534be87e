/*
 * Minimal presenter: after the base init it hands the model to the view, without reading any saved
 * state.
 */
package com.prilenix.leads.pattern.core

import android.os.Bundle
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import java.text.ParseException

class __Presenter(private val mView: __View,
                  private val mModel: __Model,
                  schedulers: RxSchedulers?,
                  disposable: CompositeDisposable?) : BasePresenter(schedulers!!, disposable!!, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The view's initView is empty, so this call changes nothing on screen.
        mView.initView(mModel)
    }
}
