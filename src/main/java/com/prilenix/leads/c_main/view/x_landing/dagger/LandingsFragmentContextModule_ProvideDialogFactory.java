/*
 * Dagger factory that asks the context module for an RxDialog on each get and throws
 * NullPointerException on a null result. create builds the factory, and the static provideDialog
 * runs the same checked call on any module instance.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class LandingsFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LandingsFragmentContextModule module;

  public LandingsFragmentContextModule_ProvideDialogFactory(LandingsFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LandingsFragmentContextModule_ProvideDialogFactory create(LandingsFragmentContextModule module) {
    return new LandingsFragmentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(LandingsFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
