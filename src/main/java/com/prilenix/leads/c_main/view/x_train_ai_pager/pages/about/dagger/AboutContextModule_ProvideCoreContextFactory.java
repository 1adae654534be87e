/*
 * Supplies the AboutFragment held by an AboutContextModule by calling the module's
 * provideCoreContext. A null result is rejected with an exception at provision time rather than
 * later when it is used. get and the static provideCoreContext share the same path.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutContextModule_ProvideCoreContextFactory implements Factory<AboutFragment> {
  private final AboutContextModule module;

  public AboutContextModule_ProvideCoreContextFactory(AboutContextModule module) {
    this.module = module;
  }

  @Override
  public AboutFragment get() {
    return provideCoreContext(module);
  }

  public static AboutContextModule_ProvideCoreContextFactory create(AboutContextModule module) {
    return new AboutContextModule_ProvideCoreContextFactory(module);
  }

  public static AboutFragment provideCoreContext(AboutContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
