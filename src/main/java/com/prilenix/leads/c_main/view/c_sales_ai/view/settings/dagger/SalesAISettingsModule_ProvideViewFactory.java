/*
 * Produces a SalesAISettingsView from the settings fragment and model through
 * SalesAISettingsModule.provideView. The stored providers are resolved only inside get(): fragment
 * first, then model. They are then passed to the static provideView, which rejects a null view.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAISettingsModule_ProvideViewFactory implements Factory<SalesAISettingsView> {
    private final SalesAISettingsModule module;

    private final Provider<SalesAISettingsFragment> contextProvider;

    private final Provider<SalesAISettingsModel> modelProvider;

    public SalesAISettingsModule_ProvideViewFactory(SalesAISettingsModule moduleParam, Provider<SalesAISettingsFragment> contextProviderParam, Provider<SalesAISettingsModel> modelProviderParam) {


        this.module = moduleParam;
        this.contextProvider = contextProviderParam;
        this.modelProvider = modelProviderParam;

    }

    @Override
    public SalesAISettingsView get() {
        // Every call resolves both providers and calls the module again; single-instance behaviour
        // comes only from the DoubleCheck wrapper in the component.
        return provideView(module, contextProvider.get(), modelProvider.get());
    }

    public static SalesAISettingsModule_ProvideViewFactory create(SalesAISettingsModule moduleParam, Provider<SalesAISettingsFragment> contextProviderParam, Provider<SalesAISettingsModel> modelProviderParam) {
        return new SalesAISettingsModule_ProvideViewFactory(moduleParam, contextProviderParam, modelProviderParam);
    }

    public static SalesAISettingsView provideView(SalesAISettingsModule instance, SalesAISettingsFragment salesAISettingsFragment, SalesAISettingsModel model) {
        // Throws NullPointerException if the module's provideView returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideView(salesAISettingsFragment, model));
    }
}
