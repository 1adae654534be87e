/*
 * Supplies the lead preview presenter, view and model inside LeadPreviewScope, so one built
 * component yields a single instance of each. They are wired from the fragment and app-level
 * bindings.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewModel
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewPresenter
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class LeadPreviewModule {

    @Provides
    @LeadPreviewScope
    fun providePresenter(schedulers: RxSchedulers, model: LeadPreviewModel, view: LeadPreviewView):
            LeadPreviewPresenter {
        // The presenter gets the scoped view and model, plus a new CompositeDisposable owned by
        // this presenter alone.
        return LeadPreviewPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    @LeadPreviewScope
    fun provideView(context: LeadPreviewFragment): LeadPreviewView {
        return LeadPreviewView(context)
    }

    /**
     * The model is built from the fragment itself and the app-wide RxSharedPreferences.
     */
    @Provides
    @LeadPreviewScope
    fun provideModel(context: LeadPreviewFragment,
                     rxSharedPreferences: RxSharedPreferences): LeadPreviewModel {
        return LeadPreviewModel(context, rxSharedPreferences)
    }
}
