/*
 * Exposes the RxDialog from a SalesFilesLinksContextModule as a Provider. get calls the static
 * provideDialog, which asks the module for a dialog and throws instead of returning null. Each get
 * asks the module again, so caching is left to the component's DoubleCheck wrapper.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesFilesLinksContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesFilesLinksContextModule module;

  public SalesFilesLinksContextModule_ProvideDialogFactory(SalesFilesLinksContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesFilesLinksContextModule_ProvideDialogFactory create(
      SalesFilesLinksContextModule module) {
    return new SalesFilesLinksContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesFilesLinksContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
