/*
 * Builds the MarketingFragmentView by calling the module's provideView with the fragment from
 * contextProvider. Each get resolves the fragment and asks the module again, and a null result
 * raises a NullPointerException. The component caches the result with DoubleCheck, so the fragment
 * and presenter share one view.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger;

import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingFragmentModule_ProvideViewFactory implements Factory<MarketingFragmentView> {
  private final MarketingFragmentModule module;

  private final Provider<MarketingFragment> contextProvider;

  public MarketingFragmentModule_ProvideViewFactory(MarketingFragmentModule module,
      Provider<MarketingFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketingFragmentView get() {
    return provideView(module, contextProvider.get());
  }

  public static MarketingFragmentModule_ProvideViewFactory create(MarketingFragmentModule module,
      Provider<MarketingFragment> contextProvider) {
    return new MarketingFragmentModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Static so the view can be built from a fragment already at hand, with the same null check.
   */
  public static MarketingFragmentView provideView(MarketingFragmentModule instance,
      MarketingFragment mContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(mContext));
  }
}
