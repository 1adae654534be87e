/*
 * Exposes the LanguageChooseFragment held by LanguageChooseContextModule as a binding, so the
 * model and view factories can receive it as their context. get() asks the module on every call.
 * The component adds caching by wrapping this factory in DoubleCheck.
 */
package com.prilenix.leads.e_language_choose.view.dagger;

import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageChooseContextModule_ProvideCoreContextFactory implements Factory<LanguageChooseFragment> {
  private final LanguageChooseContextModule module;

  public LanguageChooseContextModule_ProvideCoreContextFactory(LanguageChooseContextModule module) {
    this.module = module;
  }

  @Override
  public LanguageChooseFragment get() {
    return provideCoreContext(module);
  }

  public static LanguageChooseContextModule_ProvideCoreContextFactory create(
      LanguageChooseContextModule module) {
    return new LanguageChooseContextModule_ProvideCoreContextFactory(module);
  }

  public static LanguageChooseFragment provideCoreContext(LanguageChooseContextModule module) {
    // A null from the module raises NullPointerException here, rather than later inside the model
    // or view.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
