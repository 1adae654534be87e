/*
 * Produces the SalesFilesLinksView through SalesFilesLinksModule.provideView, passing it the
 * fragment as context and the model. The fragment and model are resolved from Providers only when
 * get is called, while the static provideView accepts them already resolved.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesFilesLinksModule_ProvideViewFactory implements Factory<SalesFilesLinksView> {
  private final SalesFilesLinksModule module;

  private final Provider<SalesFilesLinksFragment> contextProvider;

  private final Provider<SalesFilesLinksModel> modelProvider;

  public SalesFilesLinksModule_ProvideViewFactory(SalesFilesLinksModule module,
      Provider<SalesFilesLinksFragment> contextProvider,
      Provider<SalesFilesLinksModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesFilesLinksView get() {
    // Each call resolves the fragment and then the model again. In the component both providers
    // are memoized, so repeated gets hand the module the same two objects.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesFilesLinksModule_ProvideViewFactory create(SalesFilesLinksModule module,
      Provider<SalesFilesLinksFragment> contextProvider,
      Provider<SalesFilesLinksModel> modelProvider) {
    return new SalesFilesLinksModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesFilesLinksView provideView(SalesFilesLinksModule instance,
      SalesFilesLinksFragment context, SalesFilesLinksModel model) {
    // A null view from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
