/*
 * Supplies a SalesWebsitesView on demand by taking a fragment and a model from their providers and
 * passing both to the module's provideView method. The constructor and create only store the
 * module and the two providers, so no view is built until get is called. Each get call asks both
 * providers again and calls the module again, because nothing here keeps the result. The static
 * provideView is the one place that rejects a null result from the module.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesWebsitesModule_ProvideViewFactory implements Factory<SalesWebsitesView> {
  private final SalesWebsitesModule module;

  private final Provider<SalesWebsitesFragment> contextProvider;

  private final Provider<SalesWebsitesModel> modelProvider;

  public SalesWebsitesModule_ProvideViewFactory(SalesWebsitesModule module,
      Provider<SalesWebsitesFragment> contextProvider, Provider<SalesWebsitesModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesWebsitesView get() {
    // Java evaluates the arguments left to right, so the fragment is obtained before the model,
    // and both exist before the module runs.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesWebsitesModule_ProvideViewFactory create(SalesWebsitesModule module,
      Provider<SalesWebsitesFragment> contextProvider, Provider<SalesWebsitesModel> modelProvider) {
    return new SalesWebsitesModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesWebsitesView provideView(SalesWebsitesModule instance,
      SalesWebsitesFragment context, SalesWebsitesModel model) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
