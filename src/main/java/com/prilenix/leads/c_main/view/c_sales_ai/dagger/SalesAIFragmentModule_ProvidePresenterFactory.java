/*
 * Builds the presenter by calling SalesAIFragmentModule.providePresenter with schedulers, the
 * model and the view, each pulled from its provider at get time. Holding providers rather than
 * values delays creating the model and view until the presenter is first requested. Through
 * DoubleCheck in the component, that happens once per component.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentModel;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesAIFragmentModule_ProvidePresenterFactory implements Factory<SalesAIFragmentPresenter> {
  private final SalesAIFragmentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesAIFragmentModel> modelProvider;

  private final Provider<SalesAIFragmentView> viewProvider;

  public SalesAIFragmentModule_ProvidePresenterFactory(SalesAIFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAIFragmentModel> modelProvider,
      Provider<SalesAIFragmentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesAIFragmentPresenter get() {
    // modelProvider.get may build the model, and with it fetch the API holder, fragment and
    // preferences, before viewProvider.get resolves the view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesAIFragmentModule_ProvidePresenterFactory create(SalesAIFragmentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAIFragmentModel> modelProvider,
      Provider<SalesAIFragmentView> viewProvider) {
    return new SalesAIFragmentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Usable without a Factory when the three inputs already exist. A null presenter from the module
   * throws instead of being injected.
   */
  public static SalesAIFragmentPresenter providePresenter(SalesAIFragmentModule instance,
      RxSchedulers schedulers, SalesAIFragmentModel model, SalesAIFragmentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
