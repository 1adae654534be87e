/*
 * Dagger factory that returns the ShareMenuFragment held by the context module through the
 * module's provideCoreContext. create only wraps the module, and the component adds DoubleCheck
 * caching around it.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger;

import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ShareMenuContextModule_ProvideCoreContextFactory implements Factory<ShareMenuFragment> {
  private final ShareMenuContextModule module;

  public ShareMenuContextModule_ProvideCoreContextFactory(ShareMenuContextModule module) {
    this.module = module;
  }

  @Override
  public ShareMenuFragment get() {
    return provideCoreContext(module);
  }

  public static ShareMenuContextModule_ProvideCoreContextFactory create(
      ShareMenuContextModule module) {
    return new ShareMenuContextModule_ProvideCoreContextFactory(module);
  }

  public static ShareMenuFragment provideCoreContext(ShareMenuContextModule instance) {
    // Throws NullPointerException when the module returns null, so a null fragment is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
