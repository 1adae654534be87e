/*
 * Builds a SalesAttachmentsPresenter from RxSchedulers, the model and the view, all pulled from
 * providers and passed to the module's providePresenter. In DaggerSalesAttachmentsComponent the
 * model and view providers are memoized, so the presenter gets the same model the view was given
 * and the same view that was injected into the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger;

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesAttachmentsModule_ProvidePresenterFactory implements Factory<SalesAttachmentsPresenter> {
  private final SalesAttachmentsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesAttachmentsModel> modelProvider;

  private final Provider<SalesAttachmentsView> viewProvider;

  public SalesAttachmentsModule_ProvidePresenterFactory(SalesAttachmentsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAttachmentsModel> modelProvider,
      Provider<SalesAttachmentsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesAttachmentsPresenter get() {
    // Resolving modelProvider before viewProvider means the model already exists when the view
    // factory asks for it, whichever provider is called first.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesAttachmentsModule_ProvidePresenterFactory create(
      SalesAttachmentsModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SalesAttachmentsModel> modelProvider,
      Provider<SalesAttachmentsView> viewProvider) {
    return new SalesAttachmentsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // Fails with NullPointerException if the module returns null, so the component never stores a
  // null presenter in its DoubleCheck provider.
  public static SalesAttachmentsPresenter providePresenter(SalesAttachmentsModule module,
      RxSchedulers schedulers, SalesAttachmentsModel model, SalesAttachmentsView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
