/*
 * Builds the page view from the fragment and the model, resolving both from providers on each get
 * and passing them to the module's provideView. Caching is left to the caller. The component wraps
 * this factory in DoubleCheck and gives it the same model provider as the presenter factory, so
 * the view and the presenter share one model. A null view from the module throws.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesFilesLinksAllModule_ProvideViewFactory implements Factory<SalesFilesLinksAllView> {
  private final SalesFilesLinksAllModule module;

  private final Provider<SalesFilesLinksAllFragment> contextProvider;

  private final Provider<SalesFilesLinksAllModel> modelProvider;

  public SalesFilesLinksAllModule_ProvideViewFactory(SalesFilesLinksAllModule module,
      Provider<SalesFilesLinksAllFragment> contextProvider,
      Provider<SalesFilesLinksAllModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesFilesLinksAllView get() {
    // The fragment is fetched before the model; in the component both are cached, so every call
    // passes the same fragment and model instances.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesFilesLinksAllModule_ProvideViewFactory create(SalesFilesLinksAllModule module,
      Provider<SalesFilesLinksAllFragment> contextProvider,
      Provider<SalesFilesLinksAllModel> modelProvider) {
    return new SalesFilesLinksAllModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesFilesLinksAllView provideView(SalesFilesLinksAllModule instance,
      SalesFilesLinksAllFragment context, SalesFilesLinksAllModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
