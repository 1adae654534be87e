package com.prilenix.leads.d_event_editor.view.affiliate.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewModel
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewPresenter
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

/**
 * Module defines a specific set of objects that can be injected by dagger framework.
 * It is a holder for bindings between classes and their instances.
 *
 * Provides the presenter, view and model of the affiliate preview screen.
 */
@Module
class AffiliatePreviewModule {

    /**
     * Notice: dagger framework will inject the view as provided at provideView
     *
     * Provides is annotation that defines and indicates how to provide certain type.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: AffiliatePreviewModel,
                         view: AffiliatePreviewView): AffiliatePreviewPresenter {
        // No scope is declared, so every presenter request builds a new presenter with its own
        // CompositeDisposable.
        val disposable = CompositeDisposable()
        return AffiliatePreviewPresenter(view, model, schedulers, disposable)
    }

    /**
     * No view scope cuz we always call provide to get it.
     * Note: presenter depends on our view
     */
    @Provides
    fun provideView(context: AffiliatePreviewFragment): AffiliatePreviewView {
        // Unscoped, so each request for AffiliatePreviewView constructs a new instance, and two
        // injection sites never share one view.
        return AffiliatePreviewView(context)
    }

    /**
     * Note: model doesn't depends on our view but on our context.
     */
    @Provides
    fun provideModel(context: AffiliatePreviewFragment,
                     apiHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences): AffiliatePreviewModel {
        // The model takes the fragment, not the view, so building it does not require an
        // AffiliatePreviewView.
        return AffiliatePreviewModel(context, apiHolder, rxSharedPreferences)
    }
}
