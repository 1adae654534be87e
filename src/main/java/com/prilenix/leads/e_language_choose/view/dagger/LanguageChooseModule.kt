/*
 * Builds the language-choose model, view and presenter for Dagger. The model is made from the
 * fragment and RxSharedPreferences, the view is given a model, and the presenter combines view,
 * model, schedulers and a disposable container. None of these methods carries a scope annotation,
 * so each request runs the method again. The view and the presenter therefore each receive their
 * own model instance.
 */
package com.prilenix.leads.e_language_choose.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseModel
import com.prilenix.leads.e_language_choose.view.core.LanguageChoosePresenter
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class LanguageChooseModule {


    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: LanguageChooseModel, view: LanguageChooseView): LanguageChoosePresenter {
        // A new container is created for every presenter, so presenters never share one
        // subscription container.
        val disposable = CompositeDisposable()
        return LanguageChoosePresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: LanguageChooseFragment, model: LanguageChooseModel): LanguageChooseView {
        return LanguageChooseView(context, model)
    }

    @Provides
    fun provideModel(context: LanguageChooseFragment, rxSharedPreferences: RxSharedPreferences): LanguageChooseModel {
        return LanguageChooseModel(context, rxSharedPreferences)
    }

}
