/*
 * Supplies the MarketingFragment held by the context module. get calls the module's
 * provideCoreContext through the static helper, which throws a NullPointerException if the module
 * returns null. The component wraps this factory in DoubleCheck, so the module is asked only once
 * per component.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger;

import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingFragmentContextModule_ProvideCoreContextFactory implements Factory<MarketingFragment> {
  private final MarketingFragmentContextModule module;

  public MarketingFragmentContextModule_ProvideCoreContextFactory(
      MarketingFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public MarketingFragment get() {
    return provideCoreContext(module);
  }

  public static MarketingFragmentContextModule_ProvideCoreContextFactory create(
      MarketingFragmentContextModule module) {
    return new MarketingFragmentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Static so callers holding a module can get the fragment directly, without making a factory;
   * the same null check applies.
   */
  public static MarketingFragment provideCoreContext(MarketingFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
