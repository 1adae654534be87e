/*
 * Factory that turns the fragment supplied by its provider into a SalesEngineMainView through the
 * screen module's provideView. The fragment is resolved only when get() runs, and a null view from
 * the module is rejected with a NullPointerException.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesEngineMainModule_ProvideViewFactory implements Factory<SalesEngineMainView> {
  private final SalesEngineMainModule module;

  private final Provider<SalesEngineMainFragment> contextProvider;

  public SalesEngineMainModule_ProvideViewFactory(SalesEngineMainModule module,
      Provider<SalesEngineMainFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SalesEngineMainView get() {
    return provideView(module, contextProvider.get());
  }

  public static SalesEngineMainModule_ProvideViewFactory create(SalesEngineMainModule module,
      Provider<SalesEngineMainFragment> contextProvider) {
    return new SalesEngineMainModule_ProvideViewFactory(module, contextProvider);
  }

  // Static form that takes the fragment directly, bypassing the provider, and still enforces the
  // non-null result.
  public static SalesEngineMainView provideView(SalesEngineMainModule instance,
      SalesEngineMainFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
