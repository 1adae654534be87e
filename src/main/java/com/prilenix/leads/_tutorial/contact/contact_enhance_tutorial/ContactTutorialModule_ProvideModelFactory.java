/*
 * Produces a ContactTutorialModel by calling the module's provideModel with a preference store
 * taken from a provider. get asks the provider each time and builds a new model.
 * DaggerContactTutorialComponent wraps this factory in a caching provider, so within one component
 * only the first request reaches here.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactTutorialModule_ProvideModelFactory implements Factory<ContactTutorialModel> {
  private final ContactTutorialModule module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ContactTutorialModule_ProvideModelFactory(ContactTutorialModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ContactTutorialModel get() {
    return provideModel(module, rxSharedPreferencesProvider.get());
  }

  public static ContactTutorialModule_ProvideModelFactory create(ContactTutorialModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ContactTutorialModule_ProvideModelFactory(module, rxSharedPreferencesProvider);
  }

  public static ContactTutorialModel provideModel(ContactTutorialModule instance,
      RxSharedPreferences rxSharedPreferences) {
    // A null returned by the module method throws here, so consumers of this factory never receive
    // a null model.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(rxSharedPreferences));
  }
}
