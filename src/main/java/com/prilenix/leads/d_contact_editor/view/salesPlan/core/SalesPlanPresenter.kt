/*
 * Drives the sales plan screen. init restores the plan from the saved Bundle into the model, has
 * the view build itself from that model, then subscribes to the view's click stream. The
 * subscription is added to the shared CompositeDisposable, so its lifetime follows that container.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

class SalesPlanPresenter(private val mView: SalesPlanView, val mModel: SalesPlanModel, schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The plan comes only from saved state. When the Bundle or the key is missing, the model
        // is asked to go back instead.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesPlanScope.Names.SALES_PLAN_OBJECT)) {
            // API 33 and above use the typed getParcelable; older versions fetch the value untyped
            // and cast it.
            mModel.mSalesPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(SalesPlanScope.Names.SALES_PLAN_OBJECT, SalesPlanResponse::class.java)!!
            } else {
                savedInstanceState.getParcelable<Parcelable>(SalesPlanScope.Names.SALES_PLAN_OBJECT)!! as SalesPlanResponse
            }
        } else mModel.onBackPressedActivity()

        // initView reads mModel.mSalesPlan, so it must follow the restore above.
        mView.initView(mModel)

        mDisposable.add(respondListener())
    }

    private fun respondListener(): Disposable {
        // throttleFirst passes the first id and drops any others for AppScope.DURATION_1000 ms,
        // which absorbs double taps. Only the home icon id is acted on.
        return mView
                .listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {
                        R.id.iv_home -> mModel.onBackPressedActivity()
                    }
                }
    }


}
