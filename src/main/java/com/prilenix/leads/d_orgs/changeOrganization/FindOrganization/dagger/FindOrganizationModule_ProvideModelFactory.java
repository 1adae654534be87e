/*
 * Builds the screen's FindOrganizationModel by passing the fragment, the API service, the
 * schedulers and the Rx preferences to FindOrganizationModule.provideModel. It stores only
 * providers and resolves all four on each get. The component wraps it in DoubleCheck, so in
 * practice this runs once per component.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindOrganizationModule_ProvideModelFactory implements Factory<FindOrganizationModel> {
  private final FindOrganizationModule module;

  // Passed in from outside, so the model receives whatever fragment this provider yields; in the
  // component, that is the cached fragment from the context module.
  private final Provider<FindOrganizationFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public FindOrganizationModule_ProvideModelFactory(FindOrganizationModule module,
      Provider<FindOrganizationFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  // Resolves the dependencies from left to right: fragment, API, schedulers, preferences. Any
  // provider that throws stops the build before the module is called.
  @Override
  public FindOrganizationModel get() {
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSchedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static FindOrganizationModule_ProvideModelFactory create(FindOrganizationModule module,
      Provider<FindOrganizationFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new FindOrganizationModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSchedulersProvider, rxSharedPreferencesProvider);
  }

  // Lets callers that already hold all four values build a model without providers. A null result
  // from the module becomes a NullPointerException.
  public static FindOrganizationModel provideModel(FindOrganizationModule instance,
      FindOrganizationFragment context, Api apiService, RxSchedulers schedulers,
      RxSharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiService, schedulers, sharedPreferences));
  }
}
