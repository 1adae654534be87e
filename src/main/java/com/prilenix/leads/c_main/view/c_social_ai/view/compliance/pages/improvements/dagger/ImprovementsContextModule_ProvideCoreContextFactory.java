/*
 * Supplies the improvements fragment held by the context module to whatever depends on it in this
 * screen's graph.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImprovementsContextModule_ProvideCoreContextFactory implements Factory<ImprovementsFragment> {
  private final ImprovementsContextModule module;

  public ImprovementsContextModule_ProvideCoreContextFactory(
      ImprovementsContextModule module) {
    this.module = module;
  }

  @Override
  public ImprovementsFragment get() {
    return provideCoreContext(module);
  }

  public static ImprovementsContextModule_ProvideCoreContextFactory create(
      ImprovementsContextModule module) {
    return new ImprovementsContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Asks the module on every call; caching is left to the wrapper in DaggerImprovementsComponent.
   * A null from the module throws NullPointerException.
   */
  public static ImprovementsFragment provideCoreContext(ImprovementsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
