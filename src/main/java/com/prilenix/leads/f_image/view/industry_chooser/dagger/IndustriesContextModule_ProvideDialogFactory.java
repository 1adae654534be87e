/*
 * Supplies the RxDialog from an IndustriesContextModule. get() delegates to the static
 * provideDialog, which calls the module each time and throws NullPointerException if it returns
 * null; a single instance comes only from the component's DoubleCheck wrapper.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class IndustriesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final IndustriesContextModule module;

  public IndustriesContextModule_ProvideDialogFactory(IndustriesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static IndustriesContextModule_ProvideDialogFactory create(
      IndustriesContextModule module) {
    return new IndustriesContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(IndustriesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
