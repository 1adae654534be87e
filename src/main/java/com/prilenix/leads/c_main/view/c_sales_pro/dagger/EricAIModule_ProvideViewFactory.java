/*
 * Supplies an EricAIView by passing the EricAIFragment from one Provider and the EricAIModel from
 * another to EricAIModule.provideView, then checks that the result is not null.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EricAIModule_ProvideViewFactory implements Factory<EricAIView> {
  private final EricAIModule module;

  private final Provider<EricAIFragment> contextProvider;

  private final Provider<EricAIModel> modelProvider;

  public EricAIModule_ProvideViewFactory(EricAIModule module,
      Provider<EricAIFragment> contextProvider, Provider<EricAIModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public EricAIView get() {
    // The fragment provider is asked before the model provider. Each get() asks both again and
    // calls the module anew, with no caching in this class.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static EricAIModule_ProvideViewFactory create(EricAIModule module,
      Provider<EricAIFragment> contextProvider, Provider<EricAIModel> modelProvider) {
    return new EricAIModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static EricAIView provideView(EricAIModule instance, EricAIFragment context,
      EricAIModel model) {
    // A null from the module's provideView makes checkNotNullFromProvides throw
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
