/*
 * Produces a ShareContactPresenter by passing a schedulers provider, a model provider and a view
 * provider to ShareContactModule.providePresenter. In the component the model and view providers
 * are cached, so the presenter receives the same model and view that other consumers get. The
 * schedulers, by contrast, are fetched from AppComponent afresh on each get. The static
 * providePresenter applies the module and rejects a null result.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.prilenix.leads.f_share.Contact.core.ShareContactModel;
import com.prilenix.leads.f_share.Contact.core.ShareContactPresenter;
import com.prilenix.leads.f_share.Contact.core.ShareContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("unchecked")
public final class ShareContactModule_ProvidePresenterFactory
    implements Factory<ShareContactPresenter> {
    private final ShareContactModule module;

    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<ShareContactModel> modelProvider;

    private final Provider<ShareContactView> viewProvider;

    public ShareContactModule_ProvidePresenterFactory(
            ShareContactModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ShareContactModel> modelProvider,
            Provider<ShareContactView> viewProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ShareContactPresenter get() {
        // Model is resolved before view, so on first use this call also triggers creation of the
        // model and, if it is not yet built, the view.
        return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static ShareContactModule_ProvidePresenterFactory create(
            ShareContactModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ShareContactModel> modelProvider,
            Provider<ShareContactView> viewProvider) {
        return new ShareContactModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
    }

    /**
     * Takes already-resolved dependencies, so a caller that holds them can build a presenter
     * without any providers.
     */
    public static ShareContactPresenter providePresenter(ShareContactModule instance, RxSchedulers schedulers, ShareContactModel model, ShareContactView view ) {
        return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
