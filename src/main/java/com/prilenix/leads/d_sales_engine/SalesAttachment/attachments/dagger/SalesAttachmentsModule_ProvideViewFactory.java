/*
 * Builds a SalesAttachmentsView from the fragment and the model by calling the module's
 * provideView. In DaggerSalesAttachmentsComponent both inputs come from memoized providers and
 * this factory is itself wrapped in DoubleCheck, so the fragment and presenter see one view.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesAttachmentsModule_ProvideViewFactory implements Factory<SalesAttachmentsView> {
  private final SalesAttachmentsModule module;

  private final Provider<SalesAttachmentsFragment> contextProvider;

  private final Provider<SalesAttachmentsModel> modelProvider;

  public SalesAttachmentsModule_ProvideViewFactory(SalesAttachmentsModule module,
      Provider<SalesAttachmentsFragment> contextProvider,
      Provider<SalesAttachmentsModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesAttachmentsView get() {
    // Both inputs are resolved on each call; caching depends only on the providers supplied to
    // create.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesAttachmentsModule_ProvideViewFactory create(SalesAttachmentsModule module,
      Provider<SalesAttachmentsFragment> contextProvider,
      Provider<SalesAttachmentsModel> modelProvider) {
    return new SalesAttachmentsModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  // A null view from the module throws NullPointerException here.
  public static SalesAttachmentsView provideView(SalesAttachmentsModule module,
      SalesAttachmentsFragment coreContext, SalesAttachmentsModel model) {
    return Preconditions.checkNotNullFromProvides(module.provideView(coreContext, model));
  }
}
