/*
 * Adapts ShareContactContextModule.provideCoreContext to the Factory interface so the component
 * can wrap it in DoubleCheck. get delegates to the static method, which callers can also use
 * directly without a provider.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.prilenix.leads.f_share.Contact.ShareContactFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ShareContactContextModule_ProvideCoreContextFactory
    implements Factory<ShareContactFragment> {
  private final ShareContactContextModule module;

  public ShareContactContextModule_ProvideCoreContextFactory(ShareContactContextModule module) {
    this.module = module;
  }

  @Override
  public ShareContactFragment get() {
    return provideCoreContext(module);
  }

  public static ShareContactContextModule_ProvideCoreContextFactory create(ShareContactContextModule module) {
    return new ShareContactContextModule_ProvideCoreContextFactory(module);
  }

  public static ShareContactFragment provideCoreContext(ShareContactContextModule instance) {
    // A null fragment from the module fails here with a NullPointerException, instead of reaching
    // the view or the model.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
