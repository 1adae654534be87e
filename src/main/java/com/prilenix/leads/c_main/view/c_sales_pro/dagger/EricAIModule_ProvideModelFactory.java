/*
 * Creates an EricAIModel by calling EricAIModule.provideModel with a fragment, an API service
 * holder and RxSharedPreferences taken from three providers. create stores the module and
 * providers, and get resolves all three providers and passes them to the static provideModel. The
 * factory keeps no instance of its own, so repeated get calls produce repeated module calls unless
 * the caller wraps it in a caching provider.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EricAIModule_ProvideModelFactory implements Factory<EricAIModel> {
    private final EricAIModule module;

    private final Provider<EricAIFragment> contextProvider;

    private final Provider<APIServiceHolder> apiServiceHolderProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    public EricAIModule_ProvideModelFactory(
            EricAIModule module,
            Provider<EricAIFragment> contextProvider,
            Provider<APIServiceHolder> apiServiceHolderProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiServiceHolderProvider = apiServiceHolderProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    }

    /**
     * All three providers are resolved on each get. Whether the fragment, holder or preferences
     * are shared between models therefore depends entirely on how the supplied providers cache.
     */
    @Override
    public EricAIModel get() {
        return provideModel(
                module,
                contextProvider.get(),
                apiServiceHolderProvider.get(),
                rxSharedPreferencesProvider.get());
    }

    public static EricAIModule_ProvideModelFactory create(
            EricAIModule module,
            Provider<EricAIFragment> contextProvider,
            Provider<APIServiceHolder> apiServiceHolderProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        return new EricAIModule_ProvideModelFactory(
                module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
    }

    /**
     * Static so it can be called without a factory object. checkNotNullFromProvides throws
     * NullPointerException if EricAIModule.provideModel returns null.
     */
    public static EricAIModel provideModel(
            EricAIModule instance,
            EricAIFragment coreContext,
            APIServiceHolder apiServiceHolder,
            RxSharedPreferences rxSharedPreferences) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideModel(coreContext, apiServiceHolder, rxSharedPreferences));
    }
}
