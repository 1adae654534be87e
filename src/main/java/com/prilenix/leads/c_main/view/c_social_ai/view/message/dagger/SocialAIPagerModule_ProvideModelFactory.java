/*
 * Builds the SocialAIPagerModel from the module using three dependencies: the API service holder,
 * the pager fragment and the reactive shared preferences. The factory only stores providers;
 * nothing is resolved until get() runs. get() then resolves all three and hands them to the
 * module. The model factory is the first module-built object in the chain, since the view and
 * presenter factories both take its provider.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAIPagerModule_ProvideModelFactory implements Factory<SocialAIPagerModel> {
  private final SocialAIPagerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SocialAIPagerFragment> contextProvider;

  /**
   * Any of the three providers may do work on get(); in the component, only the fragment provider
   * is cached and the other two call AppComponent each time.
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialAIPagerModule_ProvideModelFactory(SocialAIPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialAIPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * No caching happens here; two calls build two models unless the caller wraps this factory, as
   * the component does with DoubleCheck.
   */
  @Override
  public SocialAIPagerModel get() {
    // Arguments are resolved in declaration order (API holder, fragment, preferences), so a
    // failure in an earlier provider stops the later ones from being asked.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialAIPagerModule_ProvideModelFactory create(SocialAIPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialAIPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialAIPagerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialAIPagerModel provideModel(SocialAIPagerModule module,
      APIServiceHolder apiServiceHolder, SocialAIPagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module is turned into an immediate NullPointerException, so the view
    // and presenter never receive a null model.
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
