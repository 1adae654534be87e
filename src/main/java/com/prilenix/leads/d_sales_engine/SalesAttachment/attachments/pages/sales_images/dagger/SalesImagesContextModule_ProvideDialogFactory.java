/*
 * Turns SalesImagesContextModule.provideDialog into a Factory. The component caches it with
 * DoubleCheck and injects the result as the fragment's dialog.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
public final class SalesImagesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesImagesContextModule module;

  public SalesImagesContextModule_ProvideDialogFactory(SalesImagesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesImagesContextModule_ProvideDialogFactory create(
      SalesImagesContextModule module) {
    return new SalesImagesContextModule_ProvideDialogFactory(module);
  }

  /**
   * Throws NullPointerException when the module's provideDialog yields null.
   */
  public static RxDialog provideDialog(SalesImagesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
