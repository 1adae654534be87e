/*
 * Wires the pager's presenter, view and model together. Each provider is scoped, so one component
 * holds a single model that both the view and the presenter receive. The fragment these providers
 * need comes from the context module.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TrainAIPagerModule {
    @Provides
    @TrainAIPagerScope
    fun providePresenter(schedulers: RxSchedulers,
                         model: TrainAIPagerModel,
                         view: TrainAIPagerView): TrainAIPagerPresenter {
        // Each presenter gets its own new CompositeDisposable; because of the scope, this runs
        // once per component.
        val disposable = CompositeDisposable()
        return TrainAIPagerPresenter(view, model, schedulers, disposable)
    }

    @Provides
    @TrainAIPagerScope
    fun provideView(context: TrainAIPagerFragment,
                    model: TrainAIPagerModel): TrainAIPagerView {
        return TrainAIPagerView(context, model)
    }

    /**
     * The RxSharedPreferences, RxSchedulers and APIServiceHolder arguments are not provided by
     * either pager module, so they must come from the AppComponent dependency.
     */
    @Provides
    @TrainAIPagerScope
    fun provideModel(apiServiceHolder: APIServiceHolder,
                     context: TrainAIPagerFragment ,
                     rxSharedPreferences: RxSharedPreferences): TrainAIPagerModel {
        return TrainAIPagerModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
