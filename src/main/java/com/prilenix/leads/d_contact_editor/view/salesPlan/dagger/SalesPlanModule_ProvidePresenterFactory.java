/*
 * Creates a SalesPlanPresenter through SalesPlanModule.providePresenter, passing it schedulers,
 * model and view taken from providers at call time. In DaggerSalesPlanComponent the model and view
 * providers are cached. The presenter is therefore built around the same model and view the
 * fragment receives, while schedulers come straight from the app component.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger;

import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanModel;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanPresenter;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesPlanModule_ProvidePresenterFactory implements Factory<SalesPlanPresenter> {
  private final SalesPlanModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesPlanModel> modelProvider;

  private final Provider<SalesPlanView> viewProvider;

  public SalesPlanModule_ProvidePresenterFactory(SalesPlanModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesPlanModel> modelProvider,
      Provider<SalesPlanView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesPlanPresenter get() {
    // Arguments are resolved in the order schedulers, model, view. In the component's wiring, the
    // view's own factory finds the model already cached, so the view and the presenter share one
    // model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesPlanModule_ProvidePresenterFactory create(SalesPlanModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesPlanModel> modelProvider,
      Provider<SalesPlanView> viewProvider) {
    return new SalesPlanModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * The arguments are passed through without checks; only the returned presenter is checked for
   * null.
   */
  public static SalesPlanPresenter providePresenter(SalesPlanModule instance,
      RxSchedulers schedulers, SalesPlanModel model, SalesPlanView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
