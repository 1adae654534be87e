/*
 * Builds the contact model on demand. Each get() fetches the API service, the fragment and the
 * RxSharedPreferences from their providers and passes them to the module's provideModel. The
 * factory holds the providers rather than their values, so nothing is resolved until get() runs.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactActivityModule_ProvideModelFactory implements Factory<ContactActivityModel> {
  private final ContactActivityModule module;

  private final Provider<Api> serviceProvider;

  private final Provider<ContactActivityFragment> contextProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  // All four references are stored as given; a null provider only fails later, when get()
  // dereferences it.
  public ContactActivityModule_ProvideModelFactory(ContactActivityModule module,
      Provider<Api> serviceProvider, Provider<ContactActivityFragment> contextProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContactActivityModel get() {
    // Argument order matters: the module method takes service, fragment, preferences, matching its
    // declaration.
    return provideModel(module, serviceProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  // Static alias for the constructor, used by the component while wiring.
  public static ContactActivityModule_ProvideModelFactory create(ContactActivityModule module,
      Provider<Api> serviceProvider, Provider<ContactActivityFragment> contextProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new ContactActivityModule_ProvideModelFactory(module, serviceProvider, contextProvider, preferencesProvider);
  }

  public static ContactActivityModel provideModel(ContactActivityModule instance, Api service,
      ContactActivityFragment context, RxSharedPreferences preferences) {
    // A null model is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideModel(service, context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
