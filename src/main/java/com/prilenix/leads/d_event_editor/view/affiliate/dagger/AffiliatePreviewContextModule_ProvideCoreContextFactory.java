/*
 * Supplies the fragment object from the context module and refuses a null result. get() delegates
 * to the static provideCoreContext, which a component can also call without an instance.
 * checkNotNullFromProvides throws a NullPointerException if the module's method returns null.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger;

import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffiliatePreviewContextModule_ProvideCoreContextFactory implements Factory<AffiliatePreviewFragment> {
    private final AffiliatePreviewContextModule module;

    public AffiliatePreviewContextModule_ProvideCoreContextFactory(AffiliatePreviewContextModule module) {
        this.module = module;
    }

    /**
     * Calls the module on every call; no value is kept here.
     */
    @Override
    public AffiliatePreviewFragment get() {
        return provideCoreContext(module);
    }

    public static AffiliatePreviewContextModule_ProvideCoreContextFactory create(
            AffiliatePreviewContextModule module) {
        return new AffiliatePreviewContextModule_ProvideCoreContextFactory(module);
    }

    public static AffiliatePreviewFragment provideCoreContext(AffiliatePreviewContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
    }
}
