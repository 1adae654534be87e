/*
 * Builds the NewMessageModel by calling NewMessageModule.provideModel with an Api, the
 * NewMessageFragment as context and RxSharedPreferences. The factory holds providers rather than
 * values, so dependencies are resolved only when get() runs. In DaggerNewMessageComponent the API
 * and preferences come straight from the AppComponent, while the fragment comes from the memoized
 * context provider.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageModule_ProvideModelFactory implements Factory<NewMessageModel> {
  private final NewMessageModule module;

  private final Provider<Api> apiProvider;

  private final Provider<NewMessageFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public NewMessageModule_ProvideModelFactory(NewMessageModule module, Provider<Api> apiProvider,
      Provider<NewMessageFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public NewMessageModel get() {
    // Arguments are evaluated left to right, so the API is fetched before the fragment and the
    // preferences. A failure in any of them stops the model from being built.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static NewMessageModule_ProvideModelFactory create(NewMessageModule module,
      Provider<Api> apiProvider, Provider<NewMessageFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new NewMessageModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static NewMessageModel provideModel(NewMessageModule instance, Api api,
      NewMessageFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws rather than reaching the view and presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
