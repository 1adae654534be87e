/*
 * Supplies the TranslucentNavActivity held by a context module: get goes through the static
 * provideCoreContext, which asks the module on every call, so any caching depends on the module or
 * on a wrapper around this factory.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger;

import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslucentNavActivityContextModule_ProvideCoreContextFactory implements Factory<TranslucentNavActivity> {
  private final TranslucentNavActivityContextModule module;

  public TranslucentNavActivityContextModule_ProvideCoreContextFactory(
      TranslucentNavActivityContextModule module) {
    this.module = module;
  }

  @Override
  public TranslucentNavActivity get() {
    return provideCoreContext(module);
  }

  public static TranslucentNavActivityContextModule_ProvideCoreContextFactory create(
      TranslucentNavActivityContextModule module) {
    return new TranslucentNavActivityContextModule_ProvideCoreContextFactory(module);
  }

  public static TranslucentNavActivity provideCoreContext(
      TranslucentNavActivityContextModule instance) {
    // A null return from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
