/*
 * Produces the BrandPresenter by passing RxSchedulers, the BrandModel and the BrandView to
 * BrandModule.providePresenter. get() resolves the three providers in that order. The static
 * providePresenter then calls the module and throws on a null result. In DaggerBrandComponent the
 * model and view providers are both DoubleCheck-cached, so the presenter gets the same model the
 * view was built with.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class BrandModule_ProvidePresenterFactory implements Factory<BrandPresenter> {
  private final BrandModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<BrandModel> modelProvider;

  private final Provider<BrandView> viewProvider;

  public BrandModule_ProvidePresenterFactory(BrandModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<BrandModel> modelProvider,
      Provider<BrandView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BrandPresenter get() {
    // modelProvider is resolved before viewProvider, so the model exists first. When both are
    // cached, the view's own lookup of the model returns that same instance.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static BrandModule_ProvidePresenterFactory create(BrandModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<BrandModel> modelProvider,
      Provider<BrandView> viewProvider) {
    return new BrandModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Public and static so a caller with resolved values can build a presenter without going through
   * providers.
   */
  public static BrandPresenter providePresenter(BrandModule instance, RxSchedulers schedulers,
      BrandModel model, BrandView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
