/*
 * Dagger factory that builds a SocialAITopModel by passing the fragment and RxSharedPreferences to
 * the module's provideModel. get pulls both inputs from their providers at call time, so nothing
 * is resolved until the first request. The static provideModel lets a caller that already holds
 * both values skip the providers. Each get builds a new model unless the caller caches it, as the
 * component does.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SocialAITopModule_ProvideModelFactory implements Factory<SocialAITopModel> {
  private final SocialAITopModule module;

  private final Provider<SocialAITopFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialAITopModule_ProvideModelFactory(SocialAITopModule module,
      Provider<SocialAITopFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialAITopModel get() {
    // The fragment is fetched before the preferences; with the component's providers that means
    // the cached fragment and a fresh lookup in the app component.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialAITopModule_ProvideModelFactory create(SocialAITopModule module,
      Provider<SocialAITopFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialAITopModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialAITopModel provideModel(SocialAITopModule instance,
      SocialAITopFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
