/*
 * Exposes the RxDialog from PreviewContextModule.provideDialog as a Factory; get delegates to the
 * static provideDialog, which throws instead of returning null.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
public final class PreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {

    private final PreviewContextModule module;

    public PreviewContextModule_ProvideDialogFactory(PreviewContextModule module) {
        this.module = module;
    }

    @Override
    public RxDialog get() {
        // Calls the module again on every get, so one dialog per component depends on the
        // component's DoubleCheck wrapper.
        return provideDialog(module);
    }

    public static PreviewContextModule_ProvideDialogFactory create(PreviewContextModule module) {
        return new PreviewContextModule_ProvideDialogFactory(module);
    }

    public static RxDialog provideDialog(PreviewContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialog());
    }
}
