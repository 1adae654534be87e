/*
 * Supplies the sales plan model, view and presenter to SalesPlanComponent. The model and view are
 * built from the fragment, and the model also takes RxSharedPreferences. The presenter is wired
 * from the view, the model, the schedulers and a fresh CompositeDisposable. No provider carries a
 * scope annotation, so Dagger builds a new instance on every request, and the model given to the
 * view is a different object from the one given to the presenter.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanModel
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanPresenter
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesPlanModule {
    @Provides
    fun provideModel(
        context: SalesPlanFragment,
        rxSharedPreferences: RxSharedPreferences
    ) = SalesPlanModel(context, rxSharedPreferences)

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers, model: SalesPlanModel, view: SalesPlanView
    ): SalesPlanPresenter {
        // A new CompositeDisposable for each presenter, so its subscriptions are never shared with
        // another presenter instance.
        val disposable = CompositeDisposable()
        return SalesPlanPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(
        context: SalesPlanFragment, model: SalesPlanModel
    ) = SalesPlanView(context, model)

}
