/*
 * Supplies the page fragment by asking the context module for it and rejecting a null result. The
 * instance get() and the static provideCoreContext both pass through the same null check. Either
 * path therefore throws instead of handing a null fragment on to the model and view factories.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesFilesLinksAllContextModule_ProvideCoreContextFactory implements Factory<SalesFilesLinksAllFragment> {
  private final SalesFilesLinksAllContextModule module;

  public SalesFilesLinksAllContextModule_ProvideCoreContextFactory(
      SalesFilesLinksAllContextModule module) {
    this.module = module;
  }

  @Override
  public SalesFilesLinksAllFragment get() {
    return provideCoreContext(module);
  }

  public static SalesFilesLinksAllContextModule_ProvideCoreContextFactory create(
      SalesFilesLinksAllContextModule module) {
    return new SalesFilesLinksAllContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesFilesLinksAllFragment provideCoreContext(SalesFilesLinksAllContextModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
