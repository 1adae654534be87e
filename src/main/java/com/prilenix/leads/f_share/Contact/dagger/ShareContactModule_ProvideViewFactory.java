/*
 * Produces a ShareContactView from the fragment supplied by its provider, delegating to
 * ShareContactModule.provideView and rejecting a null result with a NullPointerException. In the
 * component the fragment provider is the cached context-module one, so the view wraps the fragment
 * given to ShareContactContextModule.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.prilenix.leads.f_share.Contact.ShareContactFragment;
import com.prilenix.leads.f_share.Contact.core.ShareContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ShareContactModule_ProvideViewFactory
        implements Factory<ShareContactView> {
    private final ShareContactModule module;

    private final Provider<ShareContactFragment> contextProvider;

    public ShareContactModule_ProvideViewFactory(
            ShareContactModule module,
            Provider<ShareContactFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShareContactView get() {
        // Each get reads the fragment provider again and asks the module for a new view. One view
        // per component comes only from the component's DoubleCheck.
        return provideView(module, contextProvider.get());
    }

    public static ShareContactModule_ProvideViewFactory create(
            ShareContactModule module,
            Provider<ShareContactFragment> contextProvider) {
        return new ShareContactModule_ProvideViewFactory(module, contextProvider);
    }

    public static ShareContactView provideView(ShareContactModule instance, ShareContactFragment context) {
        return Preconditions.checkNotNull(instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
