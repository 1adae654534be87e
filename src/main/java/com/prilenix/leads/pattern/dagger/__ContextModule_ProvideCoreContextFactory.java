/*
 * Exposes the __Fragment that __ContextModule returns as a Factory. Each get() delegates to the
 * module's provideCoreContext, and a null result is rejected.
 */
package com.prilenix.leads.pattern.dagger;

import com.prilenix.leads.pattern.__Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class __ContextModule_ProvideCoreContextFactory implements Factory<__Fragment> {
  private final __ContextModule module;

  public __ContextModule_ProvideCoreContextFactory(__ContextModule module) {
    this.module = module;
  }

  @Override
  public __Fragment get() {
    return provideCoreContext(module);
  }

  public static __ContextModule_ProvideCoreContextFactory create(__ContextModule module) {
    return new __ContextModule_ProvideCoreContextFactory(module);
  }

  public static __Fragment provideCoreContext(__ContextModule instance) {
    // A null from the module raises an exception here rather than reaching consumers such as the
    // model and view factories, which take this fragment as their context.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
