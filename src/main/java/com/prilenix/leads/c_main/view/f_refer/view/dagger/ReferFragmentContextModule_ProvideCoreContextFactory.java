/*
 * Exposes the ReferFragment held by the context module as a Factory so that other providers can
 * depend on it. Both get and the static provideCoreContext call the module's provideCoreContext
 * and throw a NullPointerException if it returns null. The component wraps this factory in
 * DoubleCheck, so the module is asked only once per component.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger;

import com.prilenix.leads.c_main.view.e_refer.ReferFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A provider for the {@link ReferFragment} itself.
 *
 */

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFragmentContextModule_ProvideCoreContextFactory implements Factory<ReferFragment> {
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

  // Static form lets callers that already hold the module skip creating a factory.
  public static ReferFragment provideCoreContext(ReferFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
