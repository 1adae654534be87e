/*
 * Produces a BotAiChatPresenter by passing RxSchedulers, a BotAiChatModel and a BotAiChatView to
 * BotAiChatModule.providePresenter. Each get() fetches all three from their Providers and then
 * calls the module, with no caching here.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class BotAiChatModule_ProvidePresenterFactory implements Factory<BotAiChatPresenter> {
  private final BotAiChatModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<BotAiChatModel> modelProvider;

  private final Provider<BotAiChatView> viewProvider;

  public BotAiChatModule_ProvidePresenterFactory(BotAiChatModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<BotAiChatModel> modelProvider,
      Provider<BotAiChatView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BotAiChatPresenter get() {
    // Schedulers, model and view are fetched in that order before the module is called.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static BotAiChatModule_ProvidePresenterFactory create(BotAiChatModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<BotAiChatModel> modelProvider,
      Provider<BotAiChatView> viewProvider) {
    return new BotAiChatModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Callable directly with ready-made arguments; a null presenter from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static BotAiChatPresenter providePresenter(BotAiChatModule instance,
      RxSchedulers schedulers, BotAiChatModel model, BotAiChatView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
