/*
 * Assembles the SalesImagesPresenter by passing SalesImagesModule.providePresenter the schedulers,
 * the model and the view, each read from its provider. Because the model and view providers are
 * the component's cached ones, the presenter gets the same instances that the view and fragment
 * hold.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("ALL")
public final class SalesImagesModule_ProvidePresenterFactory implements Factory<SalesImagesPresenter> {
  private final SalesImagesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesImagesModel> modelProvider;

  private final Provider<SalesImagesView> viewProvider;

  public SalesImagesModule_ProvidePresenterFactory(SalesImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesImagesModel> modelProvider,
      Provider<SalesImagesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesImagesPresenter get() {
    // Fetching the model before the view matters only on a first call. The view provider also asks
    // for the model, and DoubleCheck returns the one already built.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesImagesModule_ProvidePresenterFactory create(SalesImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesImagesModel> modelProvider,
      Provider<SalesImagesView> viewProvider) {
    return new SalesImagesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Passes the arguments straight to the module and fails with NullPointerException if the module
   * returns null.
   */
  public static SalesImagesPresenter providePresenter(SalesImagesModule instance,
      RxSchedulers schedulers, SalesImagesModel model, SalesImagesView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
