/*
 * Dagger provider methods that build the improvements model, view and presenter from the Api, the
 * fragment, RxSharedPreferences and the schedulers. The model comes first, the view wraps the
 * fragment and a model, and the presenter ties view, model and schedulers together. No method
 * carries a scope annotation, so each request builds a new instance, and the view and the
 * presenter each receive their own model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ImprovementsModule {

    /**
     * Each presenter gets its own new CompositeDisposable rather than one shared with other
     * objects.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: ImprovementsModel,
        view: ImprovementsView
    ): ImprovementsPresenter =
        ImprovementsPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(
        context: ImprovementsFragment,
        model: ImprovementsModel
    ): ImprovementsView =
        ImprovementsView(context, model)

    @Provides
    fun provideModel(
        api: Api,
        context: ImprovementsFragment,
        rxSharedPreferences: RxSharedPreferences
    ): ImprovementsModel =
        ImprovementsModel(context, api, rxSharedPreferences)
}
