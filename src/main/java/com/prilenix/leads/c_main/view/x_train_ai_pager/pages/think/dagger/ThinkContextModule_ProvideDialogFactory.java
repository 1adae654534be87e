/*
 * Supplies the RxDialog from a ThinkContextModule, asking the module again on each get. Caching
 * across calls is left to the DoubleCheck wrapper in DaggerThinkComponent.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ThinkContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ThinkContextModule module;

  public ThinkContextModule_ProvideDialogFactory(ThinkContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ThinkContextModule_ProvideDialogFactory create(ThinkContextModule module) {
    return new ThinkContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching the fragment.
   */
  public static RxDialog provideDialog(ThinkContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
