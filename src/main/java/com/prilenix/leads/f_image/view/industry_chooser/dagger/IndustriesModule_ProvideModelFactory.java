/*
 * Creates the IndustriesModel by passing the module four dependencies drawn from providers: the
 * Api, the fragment, the schedulers and the shared preferences. get() resolves them fresh on each
 * call and delegates to the static provideModel, which can also be called with ready values. No
 * caching happens here; the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class IndustriesModule_ProvideModelFactory implements Factory<IndustriesModel> {
  private final IndustriesModule module;

  private final Provider<Api> apiProvider;

  /**
   * Carries the fragment; in DaggerIndustriesComponent it is the provider built from the context
   * module.
   */
  private final Provider<IndustriesFragment> editorContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public IndustriesModule_ProvideModelFactory(IndustriesModule module, Provider<Api> apiProvider,
      Provider<IndustriesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.editorContextProvider = editorContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public IndustriesModel get() {
    // Arguments are fetched left to right, so a provider that throws stops the later ones from
    // being asked.
    return provideModel(module, apiProvider.get(), editorContextProvider.get(), schedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static IndustriesModule_ProvideModelFactory create(IndustriesModule module,
      Provider<Api> apiProvider, Provider<IndustriesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new IndustriesModule_ProvideModelFactory(module, apiProvider, editorContextProvider, schedulersProvider, rxSharedPreferencesProvider);
  }

  public static IndustriesModel provideModel(IndustriesModule instance, Api api,
      IndustriesFragment editorContext, RxSchedulers schedulers,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, editorContext, schedulers, rxSharedPreferences));
  }
}
