/*
 * Produces a SocialAIBottomModel by passing the fragment and RxSharedPreferences from two
 * providers to SocialAIBottomModule.provideModel. get and the static provideModel share the same
 * null check, so callers already holding both values can skip the providers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAIBottomModule_ProvideModelFactory implements Factory<SocialAIBottomModel> {
  private final SocialAIBottomModule module;

  private final Provider<SocialAIBottomFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialAIBottomModule_ProvideModelFactory(SocialAIBottomModule module,
      Provider<SocialAIBottomFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialAIBottomModel get() {
    // Both providers are resolved on every get, fragment first; if either throws, the module is
    // never called.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialAIBottomModule_ProvideModelFactory create(SocialAIBottomModule module,
      Provider<SocialAIBottomFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialAIBottomModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialAIBottomModel provideModel(SocialAIBottomModule instance,
      SocialAIBottomFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws here rather than being handed to the view or presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
