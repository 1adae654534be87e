/*
 * Supplies the fragment that the context module returns, throwing instead of passing on a null.
 * get adds no caching; the component wraps this factory in DoubleCheck so the fragment is looked
 * up once.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesAttachmentsContextModule_ProvideCoreContextFactory implements Factory<SalesAttachmentsFragment> {
  private final SalesAttachmentsContextModule module;

  public SalesAttachmentsContextModule_ProvideCoreContextFactory(
      SalesAttachmentsContextModule module) {
    this.module = module;
  }

  @Override
  public SalesAttachmentsFragment get() {
    return provideCoreContext(module);
  }

  public static SalesAttachmentsContextModule_ProvideCoreContextFactory create(
      SalesAttachmentsContextModule module) {
    return new SalesAttachmentsContextModule_ProvideCoreContextFactory(module);
  }

  // Static so that generated code can call the module without a factory instance; a null from
  // provideCoreContext throws NullPointerException.
  public static SalesAttachmentsFragment provideCoreContext(SalesAttachmentsContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
