/*
 * Builds an AboutModel by passing an Api, the AboutFragment and RxSharedPreferences to
 * AboutModule.provideModel. The factory keeps a provider for each argument and resolves all three
 * on every get. The static provideModel then rejects a null model with an exception.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideModelFactory implements Factory<AboutModel> {
  private final AboutModule module;

  private final Provider<Api> apiProvider;

  private final Provider<AboutFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AboutModule_ProvideModelFactory(AboutModule module, Provider<Api> apiProvider,
      Provider<AboutFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public AboutModel get() {
    // Arguments are pulled in the order api, fragment, preferences. In DaggerAboutComponent the
    // fragment provider is cached, so repeated calls see the same fragment, while the api and
    // preference providers go back to AppComponent each time.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static AboutModule_ProvideModelFactory create(AboutModule module, Provider<Api> apiProvider,
      Provider<AboutFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AboutModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static AboutModel provideModel(AboutModule instance, Api api, AboutFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
