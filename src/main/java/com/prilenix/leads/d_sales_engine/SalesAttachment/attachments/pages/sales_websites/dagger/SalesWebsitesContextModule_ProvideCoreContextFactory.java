/*
 * Wraps the context module's provideCoreContext in a Provider, so the component can cache the
 * fragment and hand it to the model and view factories. get() delegates to the static method,
 * which throws if the module returns null.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesWebsitesContextModule_ProvideCoreContextFactory implements  Factory<SalesWebsitesFragment>  {
    private final SalesWebsitesContextModule module;
    public SalesWebsitesContextModule_ProvideCoreContextFactory(SalesWebsitesContextModule module) {
        this.module = module;
    }

    @Override
    public SalesWebsitesFragment get() {
        return provideCoreContext(module);
    }

    public static SalesWebsitesContextModule_ProvideCoreContextFactory create(SalesWebsitesContextModule module) {
        return new SalesWebsitesContextModule_ProvideCoreContextFactory(module);
    }
    /**
     * Being static, this can be called with a module instance directly, without building a
     * factory.
     */
    public static SalesWebsitesFragment provideCoreContext(SalesWebsitesContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
    }
}
