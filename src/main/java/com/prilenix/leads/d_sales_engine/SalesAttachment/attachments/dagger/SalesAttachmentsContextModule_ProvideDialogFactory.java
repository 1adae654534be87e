/*
 * Supplies the context module's RxDialog, throwing rather than returning null. Caching comes from
 * the DoubleCheck the component puts around this factory.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesAttachmentsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesAttachmentsContextModule module;

  public SalesAttachmentsContextModule_ProvideDialogFactory(
      SalesAttachmentsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesAttachmentsContextModule_ProvideDialogFactory create(
      SalesAttachmentsContextModule module) {
    return new SalesAttachmentsContextModule_ProvideDialogFactory(module);
  }

  // Calls module.provideDialog each time it runs; only the wrapping provider turns that into one
  // dialog per component.
  public static RxDialog provideDialog(SalesAttachmentsContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
