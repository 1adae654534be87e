/*
 * Supplies an RxDialog from a SalesAISettingsContextModule: get() delegates to the static
 * provideDialog, which asks the module and rejects null.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAISettingsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
    private final SalesAISettingsContextModule module;

    public SalesAISettingsContextModule_ProvideDialogFactory(SalesAISettingsContextModule moduleParam) {
        this.module = moduleParam;
    }

    @Override
    public RxDialog get() {
        return provideDialog(module);
    }

    public static SalesAISettingsContextModule_ProvideDialogFactory create(SalesAISettingsContextModule moduleParam) {
        return new SalesAISettingsContextModule_ProvideDialogFactory(moduleParam);
    }

    /**
     * Each call asks the module again; the component's DoubleCheck wrapper is what limits it to
     * one dialog per component.
     */
    public static RxDialog provideDialog(SalesAISettingsContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialog());
    }
}
