/*
 * Produces the SalesAIFragmentView by passing the fragment from its provider to
 * SalesAIFragmentModule.provideView each time get is called.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAIFragmentModule_ProvideViewFactory implements Factory<SalesAIFragmentView> {
  private final SalesAIFragmentModule module;

  private final Provider<SalesAIFragment> contextProvider;

  public SalesAIFragmentModule_ProvideViewFactory(SalesAIFragmentModule module,
      Provider<SalesAIFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SalesAIFragmentView get() {
    // The fragment is fetched on every call. The component's DoubleCheck around this factory
    // limits that to the first view request.
    return provideView(module, contextProvider.get());
  }

  public static SalesAIFragmentModule_ProvideViewFactory create(SalesAIFragmentModule module,
      Provider<SalesAIFragment> contextProvider) {
    return new SalesAIFragmentModule_ProvideViewFactory(module, contextProvider);
  }

  public static SalesAIFragmentView provideView(SalesAIFragmentModule instance,
      SalesAIFragment context) {
    // A null view from the module throws here rather than being stored in the fragment or handed
    // to the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
