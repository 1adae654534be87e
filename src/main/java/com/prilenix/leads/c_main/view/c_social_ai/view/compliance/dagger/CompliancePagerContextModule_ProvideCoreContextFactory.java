/*
 * Dagger factory that hands out the CompliancePagerFragment held by a
 * CompliancePagerContextModule. Every get() delegates to the module's provideCoreContext, and this
 * factory caches nothing itself.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompliancePagerContextModule_ProvideCoreContextFactory implements Factory<CompliancePagerFragment> {
  private final CompliancePagerContextModule module;

  public CompliancePagerContextModule_ProvideCoreContextFactory(CompliancePagerContextModule module) {
    this.module = module;
  }

  @Override
  public CompliancePagerFragment get() {
    return provideCoreContext(module);
  }

  public static CompliancePagerContextModule_ProvideCoreContextFactory create(
      CompliancePagerContextModule module) {
    return new CompliancePagerContextModule_ProvideCoreContextFactory(module);
  }

  public static CompliancePagerFragment provideCoreContext(CompliancePagerContextModule module) {
    // Throws NullPointerException when the module returns null, so a missing fragment fails here
    // rather than later when something tries to use it.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
