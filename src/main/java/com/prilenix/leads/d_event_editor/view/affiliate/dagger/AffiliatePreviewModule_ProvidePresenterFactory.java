/*
 * Builds the presenter from schedulers, the model and the view, each supplied by a provider,
 * through the module's providePresenter. get() resolves the three providers in that order and
 * passes their values to the static providePresenter. That method throws a NullPointerException if
 * the module returns null.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger;

import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewModel;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewPresenter;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AffiliatePreviewModule_ProvidePresenterFactory implements Factory<AffiliatePreviewPresenter> {
    private final AffiliatePreviewModule module;

    private final Provider<RxSchedulers> schedulersProvider;

    /**
     * Asking this provider can in turn build the model and everything it depends on, so the first
     * presenter request may do the most work.
     */
    private final Provider<AffiliatePreviewModel> modelProvider;

    private final Provider<AffiliatePreviewView> viewProvider;

    public AffiliatePreviewModule_ProvidePresenterFactory(AffiliatePreviewModule module,
            Provider<RxSchedulers> schedulersProvider, Provider<AffiliatePreviewModel> modelProvider,
            Provider<AffiliatePreviewView> viewProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AffiliatePreviewPresenter get() {
        return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static AffiliatePreviewModule_ProvidePresenterFactory create(AffiliatePreviewModule module,
            Provider<RxSchedulers> schedulersProvider, Provider<AffiliatePreviewModel> modelProvider,
            Provider<AffiliatePreviewView> viewProvider) {
        return new AffiliatePreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
    }

    /**
     * Also callable without a factory instance. When the view provider caches, the presenter
     * receives the same view object as every other user of that provider.
     */
    public static AffiliatePreviewPresenter providePresenter(AffiliatePreviewModule instance,
            RxSchedulers schedulers, AffiliatePreviewModel model, AffiliatePreviewView view) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
    }
}
