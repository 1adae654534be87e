/*
 * Produces an AiChatPresenter by passing RxSchedulers, an AiChatModel and an AiChatView to
 * AiChatModule.providePresenter. Each get() fetches all three from their Providers and then calls
 * the module, with no caching here.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AiChatModule_ProvidePresenterFactory implements Factory<AiChatPresenter> {
  private final AiChatModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AiChatModel> modelProvider;

  private final Provider<AiChatView> viewProvider;

  public AiChatModule_ProvidePresenterFactory(AiChatModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AiChatModel> modelProvider,
      Provider<AiChatView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AiChatPresenter get() {
    // Schedulers, model and view are fetched in that order before the module is called.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static AiChatModule_ProvidePresenterFactory create(AiChatModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AiChatModel> modelProvider,
      Provider<AiChatView> viewProvider) {
    return new AiChatModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Callable directly with ready-made arguments; a null presenter from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static AiChatPresenter providePresenter(AiChatModule instance, RxSchedulers schedulers,
      AiChatModel model, AiChatView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
