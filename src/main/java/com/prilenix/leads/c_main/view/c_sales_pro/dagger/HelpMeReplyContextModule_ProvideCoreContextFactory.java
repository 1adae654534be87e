/*
 * Exposes HelpMeReplyContextModule.provideCoreContext as a Factory, so each get() returns the
 * HelpMeReplyFragment that the module hands back, after a null check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpMeReplyContextModule_ProvideCoreContextFactory implements Factory<HelpMeReplyFragment> {
  private final HelpMeReplyContextModule module;

  public HelpMeReplyContextModule_ProvideCoreContextFactory(HelpMeReplyContextModule module) {
    this.module = module;
  }

  @Override
  public HelpMeReplyFragment get() {
    return provideCoreContext(module);
  }

  public static HelpMeReplyContextModule_ProvideCoreContextFactory create(
      HelpMeReplyContextModule module) {
    return new HelpMeReplyContextModule_ProvideCoreContextFactory(module);
  }

  public static HelpMeReplyFragment provideCoreContext(HelpMeReplyContextModule instance) {
    // Throws NullPointerException when the module yields null. Nothing is stored here, so the
    // module decides whether repeated calls give the same fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
