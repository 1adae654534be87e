/*
 * Builds the tutorial model by resolving four dependencies and passing them to
 * SocialPostTutorialModule.provideModel. get pulls the activity, Api, RxSharedPreferences and
 * APIServiceHolder from their providers at each call, so every call asks the module for a model. A
 * single model per screen exists only because the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads._tutorial.social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostTutorialModule_ProvideModelFactory implements Factory<SocialPostTutorialModel> {
  private final SocialPostTutorialModule module;

  private final Provider<SocialPostTutorialActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  /**
   * Stores the providers without calling them, so creating the factory does no work and can happen
   * before the dependencies exist.
   */
  public SocialPostTutorialModule_ProvideModelFactory(SocialPostTutorialModule module,
      Provider<SocialPostTutorialActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SocialPostTutorialModel get() {
    // All four providers are resolved before the module runs; if AppComponent returns null for
    // Api, for example, its provider throws and provideModel is never called.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SocialPostTutorialModule_ProvideModelFactory create(
      SocialPostTutorialModule module, Provider<SocialPostTutorialActivity> contextProvider,
      Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SocialPostTutorialModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * This static form lets code that already holds the four objects build a model without
   * providers; a null result from the module throws.
   */
  public static SocialPostTutorialModel provideModel(SocialPostTutorialModule instance,
      SocialPostTutorialActivity context, Api api, RxSharedPreferences settings,
      APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, settings, apiHolder));
  }
}
