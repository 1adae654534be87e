/*
 * Supplies the success page's view, model and presenter to Dagger. The fragment feeds both the
 * view and the model, and the presenter is built from those two plus the schedulers and a
 * CompositeDisposable.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessView

import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@dagger.Module
class SalesSuccessModule {

	/**
	 * These providers carry no scope annotation, so Dagger builds a new instance for each
	 * injection point rather than reusing one.
	 */
	@Provides
	fun providePresenter(rxSchedulers: RxSchedulers?, model: SalesSuccessModel?, view: SalesSuccessView?): SalesSuccessPresenter {
		// A new container for each presenter, so one presenter's subscriptions are never held in
		// the same CompositeDisposable as another's.
		val mDisposable = CompositeDisposable()
		// The !! asserts throw NullPointerException if Dagger passes a null view or model, while
		// rxSchedulers goes through as nullable.
		return SalesSuccessPresenter(view!!, model!!, rxSchedulers, mDisposable)
	}


	@Provides
	fun provideView(context: SalesSuccessFragment?, model: SalesSuccessModel?): SalesSuccessView {
		return SalesSuccessView(context!!)
	}

	@Provides
	fun provideModel(api: Api?,
									 _context: SalesSuccessFragment?, rxPreferences: RxSharedPreferences?): SalesSuccessModel {
		// Each of the three dependencies is asserted non-null with !!, so a null binding fails
		// here at injection time.
		return SalesSuccessModel(_context!!, api!!, rxPreferences!!)
	}
}
