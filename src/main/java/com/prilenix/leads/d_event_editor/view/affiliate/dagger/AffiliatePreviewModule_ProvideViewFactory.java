/*
 * Builds the screen's view object by passing the fragment from contextProvider to the module's
 * provideView. get() resolves the fragment on each call. The static provideView throws a
 * NullPointerException rather than return a null view.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger;

import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffiliatePreviewModule_ProvideViewFactory implements Factory<AffiliatePreviewView> {
    private final AffiliatePreviewModule module;

    /**
     * Held unresolved, so the fragment is only obtained when a view is actually requested.
     */
    private final Provider<AffiliatePreviewFragment> contextProvider;

    public AffiliatePreviewModule_ProvideViewFactory(AffiliatePreviewModule module,
            Provider<AffiliatePreviewFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AffiliatePreviewView get() {
        return provideView(module, contextProvider.get());
    }

    public static AffiliatePreviewModule_ProvideViewFactory create(AffiliatePreviewModule module,
            Provider<AffiliatePreviewFragment> contextProvider) {
        return new AffiliatePreviewModule_ProvideViewFactory(module, contextProvider);
    }

    /**
     * Callable without an instance, for example from a component that already holds the fragment.
     */
    public static AffiliatePreviewView provideView(AffiliatePreviewModule instance,
            AffiliatePreviewFragment context) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(context));
    }
}
