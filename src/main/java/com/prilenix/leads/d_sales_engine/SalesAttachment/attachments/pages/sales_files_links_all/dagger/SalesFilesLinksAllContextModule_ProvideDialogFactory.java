/*
 * Supplies the page dialog from the context module and throws instead of returning null. It keeps
 * no cache itself; the component wraps it in DoubleCheck, so that component reuses one dialog.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesFilesLinksAllContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesFilesLinksAllContextModule module;

  public SalesFilesLinksAllContextModule_ProvideDialogFactory(SalesFilesLinksAllContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesFilesLinksAllContextModule_ProvideDialogFactory create(
      SalesFilesLinksAllContextModule module) {
    return new SalesFilesLinksAllContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesFilesLinksAllContextModule instance) {
    // The static form lets callers use a module directly, without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
