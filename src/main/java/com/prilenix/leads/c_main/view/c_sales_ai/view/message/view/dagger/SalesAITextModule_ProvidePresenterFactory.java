/*
 * Builds the presenter by handing the schedulers, model and view to
 * SalesAITextModule.providePresenter, fetching each from its provider when get runs, and rejects a
 * null result with NullPointerException. Because it holds providers rather than values, the
 * component can create this factory in initialize before any model or view exists.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesAITextModule_ProvidePresenterFactory implements Factory<SalesAITextPresenter> {
  private final SalesAITextModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesAITextModel> modelProvider;

  private final Provider<SalesAITextView> viewProvider;

  public SalesAITextModule_ProvidePresenterFactory(SalesAITextModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAITextModel> modelProvider,
      Provider<SalesAITextView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The model is requested before the view. If the view provider has not run yet, its own get asks
   * the same model provider again, which under the component's DoubleCheck returns the model just
   * built.
   */
  @Override
  public SalesAITextPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesAITextModule_ProvidePresenterFactory create(SalesAITextModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesAITextModel> modelProvider,
      Provider<SalesAITextView> viewProvider) {
    return new SalesAITextModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static form for callers that already hold the three arguments.
   */
  public static SalesAITextPresenter providePresenter(SalesAITextModule instance,
      RxSchedulers schedulers, SalesAITextModel model, SalesAITextView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
