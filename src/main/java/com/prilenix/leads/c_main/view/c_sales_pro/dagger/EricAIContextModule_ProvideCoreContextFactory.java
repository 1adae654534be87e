/*
 * Supplies the EricAIFragment returned by EricAIContextModule.provideCoreContext. create stores
 * the module and get delegates to the static provideCoreContext, so each get calls the module
 * again with no caching at this level.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EricAIContextModule_ProvideCoreContextFactory implements Factory<EricAIFragment> {
    private final EricAIContextModule module;

    public EricAIContextModule_ProvideCoreContextFactory(EricAIContextModule module) {
        this.module = module;
    }

    @Override
    public EricAIFragment get() {
        return provideCoreContext(module);
    }

    public static EricAIContextModule_ProvideCoreContextFactory create(EricAIContextModule module) {
        return new EricAIContextModule_ProvideCoreContextFactory(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module's provideCoreContext
     * returns null.
     */
    public static EricAIFragment provideCoreContext(EricAIContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
    }
}
