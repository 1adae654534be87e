/*
 * Wraps the context module's provideDialog in a Provider. get() calls the module on every request
 * and throws on null; caching comes only from the DoubleCheck wrapper the component adds.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesWebsitesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesWebsitesContextModule module;

  public SalesWebsitesContextModule_ProvideDialogFactory(SalesWebsitesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesWebsitesContextModule_ProvideDialogFactory create(
      SalesWebsitesContextModule module) {
    return new SalesWebsitesContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesWebsitesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
