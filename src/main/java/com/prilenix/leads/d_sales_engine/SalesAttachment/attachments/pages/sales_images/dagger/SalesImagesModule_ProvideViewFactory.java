/*
 * Produces the SalesImagesView from SalesImagesModule.provideView, given the fragment and the
 * model. The component caches the result, and the same view object is both injected into the
 * fragment and passed to the presenter factory.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SalesImagesModule_ProvideViewFactory implements Factory<SalesImagesView> {
  private final SalesImagesModule module;

  private final Provider<SalesImagesFragment> contextProvider;

  private final Provider<SalesImagesModel> modelProvider;

  public SalesImagesModule_ProvideViewFactory(SalesImagesModule module,
      Provider<SalesImagesFragment> contextProvider, Provider<SalesImagesModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesImagesView get() {
    // The fragment is fetched before the model. On a cold component this order differs from the
    // model factory's own, but both resolve to the same cached fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesImagesModule_ProvideViewFactory create(SalesImagesModule module,
      Provider<SalesImagesFragment> contextProvider, Provider<SalesImagesModel> modelProvider) {
    return new SalesImagesModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Guards against a null view from the module with NullPointerException, so the fragment and
   * presenter never receive null.
   */
  public static SalesImagesView provideView(SalesImagesModule instance,
      SalesImagesFragment context, SalesImagesModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
