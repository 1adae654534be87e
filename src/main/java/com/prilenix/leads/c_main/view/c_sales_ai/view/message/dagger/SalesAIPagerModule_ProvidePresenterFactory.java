/*
 * Builds a SalesAIPagerPresenter from the schedulers, model and view providers through
 * SalesAIPagerModule.providePresenter. The providers are stored unresolved and queried on each
 * get(), so creating this factory never builds a model or a view. When the component's model and
 * view providers are cached, every presenter gets the same model and view.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesAIPagerModule_ProvidePresenterFactory implements Factory<SalesAIPagerPresenter> {
  private final SalesAIPagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesAIPagerModel> modelProvider;

  private final Provider<SalesAIPagerView> viewProvider;

  public SalesAIPagerModule_ProvidePresenterFactory(SalesAIPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAIPagerModel> modelProvider,
      Provider<SalesAIPagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesAIPagerPresenter get() {
    // The model is requested before the view. If neither is cached yet, the model is built first,
    // and the view's factory then receives that cached model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesAIPagerModule_ProvidePresenterFactory create(SalesAIPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAIPagerModel> modelProvider,
      Provider<SalesAIPagerView> viewProvider) {
    return new SalesAIPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SalesAIPagerPresenter providePresenter(SalesAIPagerModule instance,
      RxSchedulers schedulers, SalesAIPagerModel model, SalesAIPagerView view) {
    // This method is static, so a presenter can be built directly from values. A null result from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
