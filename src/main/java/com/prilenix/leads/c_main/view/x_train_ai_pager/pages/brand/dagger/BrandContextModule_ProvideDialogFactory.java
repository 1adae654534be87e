/*
 * Supplies the RxDialog from BrandContextModule.provideDialog as a Factory. DaggerBrandComponent
 * caches it with DoubleCheck and injects it into the fragment's mDialog. The static provideDialog
 * throws if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class BrandContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final BrandContextModule module;

  public BrandContextModule_ProvideDialogFactory(BrandContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static BrandContextModule_ProvideDialogFactory create(BrandContextModule module) {
    return new BrandContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(BrandContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
