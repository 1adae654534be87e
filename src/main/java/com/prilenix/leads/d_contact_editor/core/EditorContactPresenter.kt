/*
 * Presenter for the contact pages activity: init runs BasePresenter's setup first and then asks
 * the view to set itself up, so the view must be attached before init is called.
 */
package com.prilenix.leads.d_contact_editor.core

import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

class EditorContactPresenter(private val mView: EditorContactView,
                             private val mModel: EditorContactModel,
                             schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init() {
        super.init()
        mView.initView()
    }
}
