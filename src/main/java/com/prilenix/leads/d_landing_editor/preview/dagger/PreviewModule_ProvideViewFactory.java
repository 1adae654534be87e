/*
 * Builds a PreviewView for the fragment by fetching the fragment from its provider on each get and
 * passing it to PreviewModule.provideView. The static provideView makes the module call and throws
 * if the module returns null, so this factory never yields null.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger;

import com.prilenix.leads.d_landing_editor.preview.PreviewFragment;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PreviewModule_ProvideViewFactory implements Factory<PreviewView> {

    private final PreviewModule module;
    private final Provider<PreviewFragment> contextProvider;

    public PreviewModule_ProvideViewFactory(PreviewModule module, Provider<PreviewFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreviewView get() {
        // No caching happens here; the component's DoubleCheck wrapper keeps one view per
        // component.
        return provideView(module, contextProvider.get());
    }

    public static PreviewModule_ProvideViewFactory create(PreviewModule module, Provider<PreviewFragment> contextProvider) {
        return new PreviewModule_ProvideViewFactory(module, contextProvider);
    }

    public static PreviewView provideView(PreviewModule instance, PreviewFragment context) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(context));
    }
}
