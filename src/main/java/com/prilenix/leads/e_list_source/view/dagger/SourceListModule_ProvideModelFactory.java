/*
 * Turns the list module's provideModel into a Factory for SourceListModel, fed by providers for
 * the API service, the fragment and reactive shared preferences. get resolves the three providers
 * in that order and hands the values to the static provideModel. That method calls the module and
 * rejects a null result. The component wraps this factory so the model is built once per
 * component.
 */
package com.prilenix.leads.e_list_source.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.e_list_source.view.SourceListFragment;
import com.prilenix.leads.e_list_source.view.core.SourceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceListModule_ProvideModelFactory implements Factory<SourceListModel> {
  private final SourceListModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SourceListFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SourceListModule_ProvideModelFactory(SourceListModule module, Provider<Api> apiProvider,
      Provider<SourceListFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SourceListModel get() {
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SourceListModule_ProvideModelFactory create(SourceListModule module,
      Provider<Api> apiProvider, Provider<SourceListFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SourceListModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  // Static so that callers already holding the values can skip the providers; the null check still
  // applies.
  public static SourceListModel provideModel(SourceListModule instance, Api api,
      SourceListFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
