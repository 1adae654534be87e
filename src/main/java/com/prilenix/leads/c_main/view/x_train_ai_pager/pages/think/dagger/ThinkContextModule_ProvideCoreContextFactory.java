/*
 * Supplies the ThinkFragment held by a ThinkContextModule, which the model and view factories
 * receive as their context. provideCoreContext is called on every get; sharing across calls comes
 * from the DoubleCheck wrapper in DaggerThinkComponent.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThinkContextModule_ProvideCoreContextFactory implements Factory<ThinkFragment> {
  private final ThinkContextModule module;

  public ThinkContextModule_ProvideCoreContextFactory(ThinkContextModule module) {
    this.module = module;
  }

  @Override
  public ThinkFragment get() {
    return provideCoreContext(module);
  }

  public static ThinkContextModule_ProvideCoreContextFactory create(ThinkContextModule module) {
    return new ThinkContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so dependants never receive a null
   * fragment. The static form lets callers skip the factory object.
   */
  public static ThinkFragment provideCoreContext(ThinkContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
