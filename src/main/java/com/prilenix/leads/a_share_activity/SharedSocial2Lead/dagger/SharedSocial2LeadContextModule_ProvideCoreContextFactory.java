/*
 * Factory that asks the context module for the fragment and rejects a null result. The component
 * wraps it in DoubleCheck, so the module is asked once per component.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger;

import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedSocial2LeadContextModule_ProvideCoreContextFactory implements Factory<SharedSocial2LeadFragment> {
  private final SharedSocial2LeadContextModule module;

  public SharedSocial2LeadContextModule_ProvideCoreContextFactory(
      SharedSocial2LeadContextModule module) {
    this.module = module;
  }

  @Override
  public SharedSocial2LeadFragment get() {
    return provideCoreContext(module);
  }

  public static SharedSocial2LeadContextModule_ProvideCoreContextFactory create(
      SharedSocial2LeadContextModule module) {
    return new SharedSocial2LeadContextModule_ProvideCoreContextFactory(module);
  }

  // Static so callers can get the fragment without a factory instance. checkNotNullFromProvides
  // throws if provideCoreContext returns null.
  public static SharedSocial2LeadFragment provideCoreContext(SharedSocial2LeadContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
