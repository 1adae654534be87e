/*
 * Creates a PreviewPresenter from schedulers, the model and the view by calling
 * PreviewModule.providePresenter. The dependencies stay as providers until get runs, and are then
 * resolved in the order schedulers, model, view. Resolving the model provider may in turn build
 * the fragment-backed model if it does not exist yet.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger;

import com.prilenix.leads.d_landing_editor.preview.core.PreviewModel;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewPresenter;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("ALL")
public final class PreviewModule_ProvidePresenterFactory implements Factory<PreviewPresenter> {

    private final PreviewModule module;

    private final Provider<RxSchedulers> schedulersProvider;

    /**
     * When the component passes its memoized model and view providers, the presenter gets the same
     * instances the fragment receives.
     */
    private final Provider<PreviewModel> modelProvider;

    private final Provider<PreviewView> viewProvider;

    public PreviewModule_ProvidePresenterFactory(
            PreviewModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<PreviewModel> modelProvider,
            Provider<PreviewView> viewProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PreviewPresenter get() {
        return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static PreviewModule_ProvidePresenterFactory create(
            PreviewModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<PreviewModel> modelProvider,
            Provider<PreviewView> viewProvider) {
        return new PreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
    }

    public static PreviewPresenter providePresenter(
            PreviewModule instance,
            RxSchedulers mRxSchedulers,
            PreviewModel model,
            PreviewView view) {
        // A null presenter from the module causes an exception here instead of being injected into
        // the fragment.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(mRxSchedulers, model, view));
    }
}
