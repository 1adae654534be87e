/*
 * Turns the feature module's providePresenter into a Provider that takes schedulers, model and
 * view from other providers. The providers are stored when the factory is built and only asked for
 * values inside get(). The static providePresenter passes the values to the module and throws if
 * it returns null.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesWebsitesModule_ProvidePresenterFactory implements Factory<SalesWebsitesPresenter> {
  private final SalesWebsitesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesWebsitesModel> modelProvider;

  private final Provider<SalesWebsitesView> viewProvider;

  public SalesWebsitesModule_ProvidePresenterFactory(SalesWebsitesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesWebsitesModel> modelProvider,
      Provider<SalesWebsitesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesWebsitesPresenter get() {
    // The providers are asked in order: schedulers, model, then view. Under the component's cached
    // providers, the view was built from the same model, so the presenter and the view share one
    // model instance.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesWebsitesModule_ProvidePresenterFactory create(SalesWebsitesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesWebsitesModel> modelProvider,
      Provider<SalesWebsitesView> viewProvider) {
    return new SalesWebsitesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Being static, this can be called with ready values, without building a factory or any
   * providers.
   */
  public static SalesWebsitesPresenter providePresenter(SalesWebsitesModule instance,
      RxSchedulers schedulers, SalesWebsitesModel model, SalesWebsitesView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
