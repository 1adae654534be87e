/*
 * Builds the SalesFilesLinksPresenter from RxSchedulers, the model and the view through
 * SalesFilesLinksModule.providePresenter. Its three inputs stay behind Providers until get runs.
 * The view provider itself depends on the model, and both read the component's memoized model
 * provider, so the presenter ends up with the same model instance the view was built with.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesFilesLinksModule_ProvidePresenterFactory implements Factory<SalesFilesLinksPresenter> {
  private final SalesFilesLinksModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesFilesLinksModel> modelProvider;

  private final Provider<SalesFilesLinksView> viewProvider;

  public SalesFilesLinksModule_ProvidePresenterFactory(SalesFilesLinksModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesFilesLinksModel> modelProvider,
      Provider<SalesFilesLinksView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesFilesLinksPresenter get() {
    // The order of the get calls resolves the model before the view. With the component's memoized
    // providers, the view then reuses that model rather than creating another.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesFilesLinksModule_ProvidePresenterFactory create(SalesFilesLinksModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesFilesLinksModel> modelProvider,
      Provider<SalesFilesLinksView> viewProvider) {
    return new SalesFilesLinksModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SalesFilesLinksPresenter providePresenter(SalesFilesLinksModule instance,
      RxSchedulers schedulers, SalesFilesLinksModel model, SalesFilesLinksView view) {
    // Throws when the module returns null instead of passing a null presenter on.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
