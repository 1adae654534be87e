/*
 * Supplies the PreviewFragment held by a PreviewContextModule through the Factory interface so
 * that other providers can depend on the fragment; the static provideCoreContext does the work and
 * throws if the module returns null.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger;

import com.prilenix.leads.d_landing_editor.preview.PreviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class PreviewContextModule_ProvideCoreContextFactory implements Factory<PreviewFragment> {

    private final PreviewContextModule module;

    public PreviewContextModule_ProvideCoreContextFactory(PreviewContextModule module) {
        this.module = module;
    }

    @Override
    public PreviewFragment get() {
        // Calls the module on every get; any sharing comes only from the DoubleCheck wrapper the
        // component puts around this factory.
        return provideCoreContext(module);
    }

    public static PreviewContextModule_ProvideCoreContextFactory create(PreviewContextModule module) {
        return new PreviewContextModule_ProvideCoreContextFactory(module);
    }

    public static PreviewFragment provideCoreContext(PreviewContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
    }
}
