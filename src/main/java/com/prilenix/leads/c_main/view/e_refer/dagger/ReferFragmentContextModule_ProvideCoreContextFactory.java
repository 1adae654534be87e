/*
 * Returns the fragment held by ReferFragmentContextModule. The static provideCoreContext does the
 * work, so get() and direct callers share the same null check.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.prilenix.leads.c_main.view.e_refer.ReferFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferFragmentContextModule_ProvideCoreContextFactory
    implements Factory<ReferFragment> {
  private final ReferFragmentContextModule module;

  public ReferFragmentContextModule_ProvideCoreContextFactory(
      ReferFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public ReferFragment get() {
    return provideCoreContext(module);
  }

  public static ReferFragmentContextModule_ProvideCoreContextFactory create(
      ReferFragmentContextModule module) {
    return new ReferFragmentContextModule_ProvideCoreContextFactory(module);
  }

  public static ReferFragment provideCoreContext(ReferFragmentContextModule instance) {
    // A null fragment from the module becomes a NullPointerException with this message. The module
    // stores whatever its constructor received, so a null context fails here rather than later.
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
