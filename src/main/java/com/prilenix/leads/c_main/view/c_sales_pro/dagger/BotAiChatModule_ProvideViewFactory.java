/*
 * Supplies a BotAiChatView made by BotAiChatModule.provideView from the bot chat fragment and a
 * BotAiChatModel. Each get() asks both Providers again before calling the module.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotAiChatModule_ProvideViewFactory implements Factory<BotAiChatView> {
  private final BotAiChatModule module;

  private final Provider<BotAiChatFragment> contextProvider;

  private final Provider<BotAiChatModel> modelProvider;

  public BotAiChatModule_ProvideViewFactory(BotAiChatModule module,
      Provider<BotAiChatFragment> contextProvider, Provider<BotAiChatModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BotAiChatView get() {
    // Fragment is fetched before the model.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static BotAiChatModule_ProvideViewFactory create(BotAiChatModule module,
      Provider<BotAiChatFragment> contextProvider, Provider<BotAiChatModel> modelProvider) {
    return new BotAiChatModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * A null view from the module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static BotAiChatView provideView(BotAiChatModule instance, BotAiChatFragment context,
      BotAiChatModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
