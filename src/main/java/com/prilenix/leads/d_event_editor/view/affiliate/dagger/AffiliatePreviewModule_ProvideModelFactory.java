/*
 * Builds the screen's model by handing the module a fragment, an API service holder and
 * RxSharedPreferences, each taken from its own provider. get() resolves all three providers on
 * every call and then goes through the static provideModel. provideModel rejects a null result
 * from the module with a NullPointerException. No instance is kept here, so reuse of one model
 * depends on whatever wraps this factory.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffiliatePreviewModule_ProvideModelFactory implements Factory<AffiliatePreviewModel> {
    private final AffiliatePreviewModule module;

    /**
     * The three providers are stored unresolved and are only asked for values when get() runs, so
     * building this factory triggers no lookups.
     */
    private final Provider<AffiliatePreviewFragment> contextProvider;

    private final Provider<APIServiceHolder> apiHolderProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    public AffiliatePreviewModule_ProvideModelFactory(AffiliatePreviewModule module,
            Provider<AffiliatePreviewFragment> contextProvider,
            Provider<APIServiceHolder> apiHolderProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiHolderProvider = apiHolderProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    }

    @Override
    public AffiliatePreviewModel get() {
        // Java evaluates arguments left to right, so the context is fetched before the API holder,
        // and the API holder before the preferences.
        return provideModel(module, contextProvider.get(), apiHolderProvider.get(), rxSharedPreferencesProvider.get());
    }

    public static AffiliatePreviewModule_ProvideModelFactory create(AffiliatePreviewModule module,
            Provider<AffiliatePreviewFragment> contextProvider,
            Provider<APIServiceHolder> apiHolderProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        return new AffiliatePreviewModule_ProvideModelFactory(module, contextProvider, apiHolderProvider, rxSharedPreferencesProvider);
    }

    public static AffiliatePreviewModel provideModel(AffiliatePreviewModule instance,
            AffiliatePreviewFragment context, APIServiceHolder apiHolder,
            RxSharedPreferences rxSharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiHolder, rxSharedPreferences));
    }
}
