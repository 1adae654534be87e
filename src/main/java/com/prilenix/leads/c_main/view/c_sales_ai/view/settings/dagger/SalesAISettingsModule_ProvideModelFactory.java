/*
 * Produces a SalesAISettingsModel by passing an API service holder, the settings fragment and
 * RxSharedPreferences to SalesAISettingsModule.provideModel. The constructor only stores the
 * module and three providers, so nothing is resolved until get(). get() then pulls one value from
 * each provider, in the order holder, fragment, preferences, and passes them to the static
 * provideModel. The static provideModel can also be called directly with values that are already
 * resolved.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAISettingsModule_ProvideModelFactory implements Factory<SalesAISettingsModel> {
    private final SalesAISettingsModule module;

    private final Provider<APIServiceHolder> apiServiceHolderProvider;

    private final Provider<SalesAISettingsFragment> contextProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    public SalesAISettingsModule_ProvideModelFactory(SalesAISettingsModule moduleParam, Provider<APIServiceHolder> apiServiceHolderProviderParam, Provider<SalesAISettingsFragment> contextProviderParam, Provider<RxSharedPreferences> rxSharedPreferencesProviderParam) {


        this.module = moduleParam;
        this.apiServiceHolderProvider = apiServiceHolderProviderParam;
        this.contextProvider = contextProviderParam;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProviderParam;

    }

    @Override
    public SalesAISettingsModel get() {
        // No caching happens here: each call resolves all three providers and calls the module
        // again. The component wraps this factory in DoubleCheck to get a single model.
        return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
    }

    public static SalesAISettingsModule_ProvideModelFactory create(SalesAISettingsModule moduleParam, Provider<APIServiceHolder> apiServiceHolderProviderParam, Provider<SalesAISettingsFragment> contextProviderParam, Provider<RxSharedPreferences> rxSharedPreferencesProviderParam) {
        return new SalesAISettingsModule_ProvideModelFactory(moduleParam, apiServiceHolderProviderParam, contextProviderParam, rxSharedPreferencesProviderParam);
    }

    public static SalesAISettingsModel provideModel(SalesAISettingsModule instance, APIServiceHolder apiServiceHolder, SalesAISettingsFragment salesAISettingsFragment, RxSharedPreferences rxSharedPreferences) {
        // Throws NullPointerException if the module's provideModel returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, salesAISettingsFragment, rxSharedPreferences));
    }
}
