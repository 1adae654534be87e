/*
 * Supplies the settings screen's model, view and presenter. The fragment, bound by the context
 * module, feeds both the model and the view, and the presenter is assembled from view, model and
 * the app's Rx schedulers.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsModel
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesAISettingsModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SalesAISettingsModel, view: SalesAISettingsView): SalesAISettingsPresenter {
        // A new CompositeDisposable is created on each call, so the subscriptions it collects
        // belong to this presenter alone.
        return SalesAISettingsPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SalesAISettingsFragment, model: SalesAISettingsModel): SalesAISettingsView {
        return SalesAISettingsView(context, model)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: SalesAISettingsFragment, rxSharedPreferences: RxSharedPreferences): SalesAISettingsModel {
        // The constructor takes the fragment first, then the API holder, then the preferences,
        // which is not the parameter order of this method.
        return SalesAISettingsModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
