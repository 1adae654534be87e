/*
 * Factory that creates the SalesEngineMainPresenter from schedulers, the model and the view
 * through the screen module's providePresenter. Its providers are captured at construction and
 * resolved only inside get(). In the component this factory sits at the end of the chain, so
 * asking it for a presenter may first build the model and view.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesEngineMainModule_ProvidePresenterFactory implements Factory<SalesEngineMainPresenter> {
  private final SalesEngineMainModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesEngineMainModel> modelProvider;

  private final Provider<SalesEngineMainView> viewProvider;

  public SalesEngineMainModule_ProvidePresenterFactory(SalesEngineMainModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesEngineMainModel> modelProvider,
      Provider<SalesEngineMainView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesEngineMainPresenter get() {
    // Resolves schedulers, model and view in that order on each call; in the component the model
    // and view providers are cached while schedulers are fetched from AppComponent again.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesEngineMainModule_ProvidePresenterFactory create(SalesEngineMainModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesEngineMainModel> modelProvider,
      Provider<SalesEngineMainView> viewProvider) {
    return new SalesEngineMainModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // Delegates to the module with already resolved dependencies. A null presenter causes a
  // NullPointerException.
  public static SalesEngineMainPresenter providePresenter(SalesEngineMainModule instance,
      RxSchedulers schedulers, SalesEngineMainModel model, SalesEngineMainView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
