/*
 * Builds SingleProspectsPresenter from schedulers, model and view through
 * SingleProspectsModule.providePresenter. In the component the model and view providers are
 * DoubleCheck-cached, so the presenter shares the same model and view instances the fragment
 * receives. Schedulers come straight from AppComponent.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger;

import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsModel;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SingleProspectsModule_ProvidePresenterFactory implements Factory<SingleProspectsPresenter> {
  private final SingleProspectsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SingleProspectsModel> modelProvider;

  private final Provider<SingleProspectsView> viewProvider;

  public SingleProspectsModule_ProvidePresenterFactory(SingleProspectsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SingleProspectsModel> modelProvider,
      Provider<SingleProspectsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SingleProspectsPresenter get() {
    // Fetching the model may build it through its own factory, which pulls the API holder,
    // fragment and preferences before the view is resolved.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SingleProspectsModule_ProvidePresenterFactory create(
      SingleProspectsModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SingleProspectsModel> modelProvider,
      Provider<SingleProspectsView> viewProvider) {
    return new SingleProspectsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SingleProspectsPresenter providePresenter(SingleProspectsModule instance,
      RxSchedulers schedulers, SingleProspectsModel model, SingleProspectsView view) {
    // A null presenter from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
