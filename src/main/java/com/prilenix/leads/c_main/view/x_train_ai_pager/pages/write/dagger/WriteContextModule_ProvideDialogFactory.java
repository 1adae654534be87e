/*
 * Supplies the RxDialog from a WriteContextModule. get calls the static provideDialog, which
 * returns the module's dialog and throws NullPointerException if that is null. Each get asks the
 * module again, and DaggerWriteComponent wraps this factory in DoubleCheck so the fragment gets
 * one dialog per component.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("KotlinInternalInJava")
public final class WriteContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final WriteContextModule module;

  public WriteContextModule_ProvideDialogFactory(WriteContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static WriteContextModule_ProvideDialogFactory create(WriteContextModule module) {
    return new WriteContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(WriteContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
