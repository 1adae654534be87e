/*
 * Dagger module for the personal-analysis screen. The view and the model are each built from the
 * injected PersonalAnalysisFragment, and the model also gets RxSharedPreferences. The presenter
 * then receives both, together with the schedulers.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisModel
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisPresenter
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class PersonalAnalysisModule {

    /**
     * No scope annotation is applied, so each injection builds a new presenter with its own fresh
     * CompositeDisposable.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: PersonalAnalysisModel, view: PersonalAnalysisView): PersonalAnalysisPresenter =
            PersonalAnalysisPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: PersonalAnalysisFragment): PersonalAnalysisView = PersonalAnalysisView(context)

    @Provides
    fun provideModel(context: PersonalAnalysisFragment, rxSharedPreferences: RxSharedPreferences): PersonalAnalysisModel = PersonalAnalysisModel(context, rxSharedPreferences)
}
