/*
 * Supplies an RxDialog from the context module; create and the constructor store the module, and
 * each get asks the module afresh through the static provideDialog.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TranslucentNavActivityContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TranslucentNavActivityContextModule module;

  public TranslucentNavActivityContextModule_ProvideDialogFactory(
      TranslucentNavActivityContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TranslucentNavActivityContextModule_ProvideDialogFactory create(
      TranslucentNavActivityContextModule module) {
    return new TranslucentNavActivityContextModule_ProvideDialogFactory(module);
  }

  /**
   * Being static, it can be called with a module alone, without a factory instance; a null dialog
   * from the module throws NullPointerException.
   */
  public static RxDialog provideDialog(TranslucentNavActivityContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
