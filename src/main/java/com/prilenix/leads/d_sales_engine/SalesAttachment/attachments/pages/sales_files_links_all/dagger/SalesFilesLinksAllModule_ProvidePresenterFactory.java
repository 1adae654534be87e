/*
 * Builds the page presenter from schedulers, the model and the view. Each is pulled from its
 * provider on every get and handed to the module's providePresenter. The factory caches nothing.
 * In the component the model and view providers are wrapped in DoubleCheck, so the presenter
 * receives the same model the view was built with and the same view that is injected into the
 * fragment. A null presenter from the module throws.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesFilesLinksAllModule_ProvidePresenterFactory implements Factory<SalesFilesLinksAllPresenter> {
  private final SalesFilesLinksAllModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesFilesLinksAllModel> modelProvider;

  private final Provider<SalesFilesLinksAllView> viewProvider;

  public SalesFilesLinksAllModule_ProvidePresenterFactory(SalesFilesLinksAllModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesFilesLinksAllModel> modelProvider,
      Provider<SalesFilesLinksAllView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesFilesLinksAllPresenter get() {
    // Fetching the model before the view means that, in the component's cached chain, the model
    // already exists when the view factory asks for it.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesFilesLinksAllModule_ProvidePresenterFactory create(
      SalesFilesLinksAllModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SalesFilesLinksAllModel> modelProvider,
      Provider<SalesFilesLinksAllView> viewProvider) {
    return new SalesFilesLinksAllModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SalesFilesLinksAllPresenter providePresenter(SalesFilesLinksAllModule instance,
      RxSchedulers schedulers, SalesFilesLinksAllModel model, SalesFilesLinksAllView view) {
    // get delegates here, so both paths share the null check.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
