/*
 * Adapts ShortAnalysisContextModule.provideCoreContext to a Factory, so the component can obtain
 * the module's ShortAnalysisFragment through a Provider and pass it on as the context for other
 * factories.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger;

import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortAnalysisContextModule_ProvideCoreContextFactory implements Factory<ShortAnalysisFragment> {
  private final ShortAnalysisContextModule module;

  public ShortAnalysisContextModule_ProvideCoreContextFactory(ShortAnalysisContextModule module) {
    this.module = module;
  }

  @Override
  public ShortAnalysisFragment get() {
    return provideCoreContext(module);
  }

  public static ShortAnalysisContextModule_ProvideCoreContextFactory create(
      ShortAnalysisContextModule module) {
    return new ShortAnalysisContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so the view and model factories
   * never receive a null fragment.
   */
  public static ShortAnalysisFragment provideCoreContext(ShortAnalysisContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
