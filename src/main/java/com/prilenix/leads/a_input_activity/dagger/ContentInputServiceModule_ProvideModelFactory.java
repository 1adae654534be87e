/*
 * Adapts a ContentInputServiceModule method into a Provider of ContentInputServiceModel. get()
 * fetches the three dependencies from their providers at call time, then passes them with the
 * module to the static provideModel. That method calls the module's provideModel and rejects a
 * null result. Creating the factory does no work, since nothing is fetched until get() runs.
 */
package com.prilenix.leads.a_input_activity.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ContentInputServiceModule_ProvideModelFactory implements Factory<ContentInputServiceModel> {
  private final ContentInputServiceModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ContentInputServiceModule_ProvideModelFactory(ContentInputServiceModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ContentInputServiceModel get() {
    // Every get() fetches each dependency anew and asks the module for a new model. Any caching
    // must come from a wrapper, such as the DoubleCheck the component puts around this factory.
    return provideModel(module, apiServiceHolderProvider.get(), schedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ContentInputServiceModule_ProvideModelFactory create(
      ContentInputServiceModule module, Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ContentInputServiceModule_ProvideModelFactory(module, apiServiceHolderProvider, schedulersProvider, rxSharedPreferencesProvider);
  }

  public static ContentInputServiceModel provideModel(ContentInputServiceModule instance,
      APIServiceHolder apiServiceHolder, RxSchedulers schedulers,
      RxSharedPreferences rxSharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null model never reaches the caller through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, schedulers, rxSharedPreferences));
  }
}
