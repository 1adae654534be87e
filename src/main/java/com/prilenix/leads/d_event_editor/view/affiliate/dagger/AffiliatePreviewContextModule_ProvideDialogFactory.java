/*
 * Supplies the RxDialog from the context module. get() goes through the static provideDialog,
 * which throws a NullPointerException when the module returns null instead of passing the null on.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class AffiliatePreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {
    private final AffiliatePreviewContextModule module;

    public AffiliatePreviewContextModule_ProvideDialogFactory(AffiliatePreviewContextModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached here, so each call may yield a new dialog unless the caller wraps this
     * factory.
     */
    @Override
    public RxDialog get() {
        return provideDialog(module);
    }

    public static AffiliatePreviewContextModule_ProvideDialogFactory create(
            AffiliatePreviewContextModule module) {
        return new AffiliatePreviewContextModule_ProvideDialogFactory(module);
    }

    public static RxDialog provideDialog(AffiliatePreviewContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialog());
    }
}
