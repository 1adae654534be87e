/*
 * Produces a ShareContactModel by pulling the fragment, RxSharedPreferences and Api from their
 * providers and handing them to ShareContactModule.provideModel. The factory itself caches
 * nothing: every get resolves all three providers again and calls the module. A single model per
 * component therefore comes only from the DoubleCheck wrapper that the component puts around this
 * factory. The static create and provideModel methods mirror the constructor and get, so the
 * component can build the factory without new and callers can invoke the module directly.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_share.Contact.ShareContactFragment;
import com.prilenix.leads.f_share.Contact.core.ShareContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ShareContactModule_ProvideModelFactory implements Factory<ShareContactModel> {
    private final ShareContactModule module;

    private final Provider<ShareContactFragment> contextProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private final Provider<Api> apiProvider;

    public ShareContactModule_ProvideModelFactory(
            ShareContactModule module,
            Provider<ShareContactFragment> contextProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider,
            Provider<Api> apiProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ShareContactModel get() {
        // The three providers are resolved in argument order. A NullPointerException from the
        // parent component's adapters is thrown here, before the module runs.
        return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiProvider.get());
    }

    public static ShareContactModule_ProvideModelFactory create(
            ShareContactModule module,
            Provider<ShareContactFragment> contextProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider,
            Provider<Api> apiProvider) {
        return new ShareContactModule_ProvideModelFactory(
                module, contextProvider, rxSharedPreferencesProvider, apiProvider);
    }

    public static ShareContactModel provideModel(
            ShareContactModule instance,
            ShareContactFragment context,
            RxSharedPreferences rxSharedPreferences,
            Api apiService) {
        return Preconditions.checkNotNull(instance.provideModel(context, rxSharedPreferences, apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
