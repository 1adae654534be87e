/*
 * Creates the SocialAITextModel by passing the fragment and the RxSharedPreferences from two
 * providers into SocialAITextModule.provideModel. Both providers are read on each get, before the
 * module method runs, and a null model throws.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAITextModule_ProvideModelFactory implements Factory<SocialAITextModel> {
  private final SocialAITextModule module;

  private final Provider<SocialAITextFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialAITextModule_ProvideModelFactory(SocialAITextModule module,
      Provider<SocialAITextFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  // If either provider fails, the module is never called. With the component's cached fragment
  // provider, repeated calls reuse one fragment but still fetch preferences from the AppComponent
  // each time.
  @Override
  public SocialAITextModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialAITextModule_ProvideModelFactory create(SocialAITextModule module,
      Provider<SocialAITextFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialAITextModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  // Takes values that are already resolved rather than providers, so it can be called directly.
  public static SocialAITextModel provideModel(SocialAITextModule instance,
      SocialAITextFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
