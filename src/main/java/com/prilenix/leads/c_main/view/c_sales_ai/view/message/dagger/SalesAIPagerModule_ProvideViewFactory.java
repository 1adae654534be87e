/*
 * Builds the SalesAIPagerView from the fragment and model providers through
 * SalesAIPagerModule.provideView, resolving both on every get(). The component wraps this factory
 * in DoubleCheck, so it builds one view per component and the same view reaches both the presenter
 * and the fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAIPagerModule_ProvideViewFactory implements Factory<SalesAIPagerView> {
  private final SalesAIPagerModule module;

  private final Provider<SalesAIPagerFragment> contextProvider;

  private final Provider<SalesAIPagerModel> modelProvider;

  public SalesAIPagerModule_ProvideViewFactory(SalesAIPagerModule module,
      Provider<SalesAIPagerFragment> contextProvider, Provider<SalesAIPagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesAIPagerView get() {
    // The fragment is resolved before the model, which also needs the fragment. Because the
    // context provider is cached, both receive the same fragment instance.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesAIPagerModule_ProvideViewFactory create(SalesAIPagerModule module,
      Provider<SalesAIPagerFragment> contextProvider, Provider<SalesAIPagerModel> modelProvider) {
    return new SalesAIPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesAIPagerView provideView(SalesAIPagerModule instance,
      SalesAIPagerFragment context, SalesAIPagerModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
