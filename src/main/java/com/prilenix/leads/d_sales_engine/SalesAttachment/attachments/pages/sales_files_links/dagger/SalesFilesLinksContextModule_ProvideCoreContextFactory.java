/*
 * Supplies the SalesFilesLinksFragment held by a SalesFilesLinksContextModule as a Provider. get
 * delegates to the static provideCoreContext, which calls the module and throws if it returns
 * null. The component wraps this factory in DoubleCheck, so the module is asked only once.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesFilesLinksContextModule_ProvideCoreContextFactory implements Factory<SalesFilesLinksFragment> {
  private final SalesFilesLinksContextModule module;

  public SalesFilesLinksContextModule_ProvideCoreContextFactory(SalesFilesLinksContextModule module) {
    this.module = module;
  }

  @Override
  public SalesFilesLinksFragment get() {
    return provideCoreContext(module);
  }

  public static SalesFilesLinksContextModule_ProvideCoreContextFactory create(
      SalesFilesLinksContextModule module) {
    return new SalesFilesLinksContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesFilesLinksFragment provideCoreContext(SalesFilesLinksContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
