/*
 * Supplies the RxDialog from an AboutContextModule. get delegates to the static provideDialog,
 * which calls the module and throws on a null result. Each call asks the module again, so any
 * caching has to come from the caller.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class AboutContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final AboutContextModule module;

  public AboutContextModule_ProvideDialogFactory(AboutContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static AboutContextModule_ProvideDialogFactory create(AboutContextModule module) {
    return new AboutContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(AboutContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
