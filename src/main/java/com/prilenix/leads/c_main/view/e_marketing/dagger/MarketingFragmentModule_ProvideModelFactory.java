/*
 * Builds the MarketingFragmentModel by passing the fragment and an RxSharedPreferences to the
 * module's provideModel. get resolves both providers on every call and asks the module anew each
 * time. Sharing comes only from a caller that caches the factory, as the component does with
 * DoubleCheck. A null from the module becomes a NullPointerException.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingFragmentModule_ProvideModelFactory implements Factory<MarketingFragmentModel> {
  private final MarketingFragmentModule module;

  /**
   * Supplies the fragment passed as the model's context; in the component this is the cached
   * fragment from the context module.
   */
  private final Provider<MarketingFragment> contextProvider;

  /**
   * In the component this provider calls AppComponent on each get, so the preferences object is
   * whatever AppComponent returns at that moment.
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public MarketingFragmentModule_ProvideModelFactory(MarketingFragmentModule module,
      Provider<MarketingFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public MarketingFragmentModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static MarketingFragmentModule_ProvideModelFactory create(MarketingFragmentModule module,
      Provider<MarketingFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new MarketingFragmentModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static so a caller that already has the fragment and preferences can build the model without
   * providers; the same null check applies.
   */
  public static MarketingFragmentModel provideModel(MarketingFragmentModule instance,
      MarketingFragment mContext, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(mContext, rxSharedPreferences));
  }
}
