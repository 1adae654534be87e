/*
 * Builds the LocalContactsModel by resolving its three inputs from providers and passing them to
 * LocalContactsModule.provideModel. On each call, get asks the activity, preferences and API
 * holder providers, in that order. Any caching comes from the DoubleCheck wrapper the component
 * puts around this factory, not from the factory itself. The static provideModel lets a caller
 * that already holds the inputs skip the providers.
 */
package com.prilenix.leads.e_local_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.e_local_contacts.LocalContactsActivity;
import com.prilenix.leads.e_local_contacts.core.LocalContactsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalContactsModule_ProvideModelFactory implements Factory<LocalContactsModel> {
  private final LocalContactsModule module;

  /**
   * Passed in as the context argument, so the model receives the activity instance itself.
   */
  private final Provider<LocalContactsActivity> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public LocalContactsModule_ProvideModelFactory(LocalContactsModule module,
      Provider<LocalContactsActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public LocalContactsModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static LocalContactsModule_ProvideModelFactory create(LocalContactsModule module,
      Provider<LocalContactsActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new LocalContactsModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static LocalContactsModel provideModel(LocalContactsModule instance,
      LocalContactsActivity context, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiHolder) {
    // A null return from the module method throws NullPointerException rather than being stored.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences, apiHolder));
  }
}
