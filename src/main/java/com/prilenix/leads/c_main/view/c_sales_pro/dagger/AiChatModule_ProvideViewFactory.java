/*
 * Supplies an AiChatView made by AiChatModule.provideView from the chat fragment and an
 * AiChatModel. Each get() asks both Providers again before calling the module.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiChatModule_ProvideViewFactory implements Factory<AiChatView> {
  private final AiChatModule module;

  private final Provider<AiChatFragment> contextProvider;

  private final Provider<AiChatModel> modelProvider;

  public AiChatModule_ProvideViewFactory(AiChatModule module,
      Provider<AiChatFragment> contextProvider, Provider<AiChatModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AiChatView get() {
    // Fragment is fetched before the model.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static AiChatModule_ProvideViewFactory create(AiChatModule module,
      Provider<AiChatFragment> contextProvider, Provider<AiChatModel> modelProvider) {
    return new AiChatModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * A null view from the module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static AiChatView provideView(AiChatModule instance, AiChatFragment context,
      AiChatModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
