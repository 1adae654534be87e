/*
 * Builds a SocialModel from a SocialModule, the fragment and an RxSharedPreferences. get reads
 * both providers at call time, fragment first and then preferences, and passes the values to the
 * static provideModel, which throws NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.c_main.view.x_social.SocialFragment;
import com.prilenix.leads.c_main.view.x_social.core.SocialModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideModelFactory implements Factory<SocialModel> {
  private final SocialModule module;

  /**
   * Held as a provider and not as a value, so nothing is fetched until get runs; in
   * DaggerSocialComponent the fragment then comes from its DoubleCheck cache.
   */
  private final Provider<SocialFragment> contextProvider;

  /**
   * Not cached by DaggerSocialComponent, so each get of this factory asks the AppComponent for
   * preferences again.
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialModule_ProvideModelFactory(SocialModule module,
      Provider<SocialFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialModule_ProvideModelFactory create(SocialModule module,
      Provider<SocialFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialModel provideModel(SocialModule instance, SocialFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
