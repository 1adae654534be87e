/*
 * Exposes SalesImagesContextModule.provideCoreContext as a Factory, so the component can wrap it
 * in DoubleCheck and share one fragment with the model and view factories.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class SalesImagesContextModule_ProvideCoreContextFactory implements Factory<SalesImagesFragment> {
  private final SalesImagesContextModule module;

  public SalesImagesContextModule_ProvideCoreContextFactory(SalesImagesContextModule module) {
    this.module = module;
  }

  @Override
  public SalesImagesFragment get() {
    return provideCoreContext(module);
  }

  public static SalesImagesContextModule_ProvideCoreContextFactory create(
      SalesImagesContextModule module) {
    return new SalesImagesContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * A null return from the module fails here with NullPointerException, before a null fragment can
   * reach the model or view.
   */
  public static SalesImagesFragment provideCoreContext(SalesImagesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
