/*
 * Builds the ContactEnhanceTutorialModel from the activity, reactive shared preferences and an API
 * service holder. Each get resolves one value from every provider and passes them to the module's
 * provideModel. Whether those values are shared depends on how the caller wrapped the providers.
 * In DaggerContactEnhanceTutorialComponent the activity provider is cached, while the preferences
 * and holder are looked up again each time.
 */
package com.prilenix.leads._tutorial.contact.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactEnhanceTutorialModule_ProvideModelFactory implements Factory<ContactEnhanceTutorialModel> {
  private final ContactEnhanceTutorialModule module;

  /**
   * Providers are held instead of values, so nothing is resolved until get is called.
   */
  private final Provider<ContactEnhanceTutorialActivity> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public ContactEnhanceTutorialModule_ProvideModelFactory(ContactEnhanceTutorialModule module,
      Provider<ContactEnhanceTutorialActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public ContactEnhanceTutorialModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the call before the
    // module is reached.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static ContactEnhanceTutorialModule_ProvideModelFactory create(
      ContactEnhanceTutorialModule module,
      Provider<ContactEnhanceTutorialActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new ContactEnhanceTutorialModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static ContactEnhanceTutorialModel provideModel(ContactEnhanceTutorialModule module,
      ContactEnhanceTutorialActivity context, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiHolder) {
    // A null model from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideModel(context, rxSharedPreferences, apiHolder));
  }
}
