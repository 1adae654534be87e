/*
 * Supplies the SalesAISettingsFragment held by a SalesAISettingsContextModule: get() delegates to
 * the static provideCoreContext, which calls the module each time and rejects a null result.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesAISettingsContextModule_ProvideCoreContextFactory implements Factory<SalesAISettingsFragment> {
    private final SalesAISettingsContextModule module;

    public SalesAISettingsContextModule_ProvideCoreContextFactory(SalesAISettingsContextModule moduleParam) {
        this.module = moduleParam;
    }

    @Override
    public SalesAISettingsFragment get() {
        return provideCoreContext(module);
    }

    public static SalesAISettingsContextModule_ProvideCoreContextFactory create(SalesAISettingsContextModule moduleParam) {
        return new SalesAISettingsContextModule_ProvideCoreContextFactory(moduleParam);
    }

    /**
     * Throws NullPointerException when the module returns null, so callers never receive a null
     * fragment.
     */
    public static SalesAISettingsFragment provideCoreContext(SalesAISettingsContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
    }
}
