/*
 * Builds the ContactListModel by handing an API service holder, the ContactListFragment and
 * RxSharedPreferences to ContactListModule.provideModel. get resolves all three providers first,
 * then delegates to the static provideModel, which turns a null model into an exception.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactListModule_ProvideModelFactory implements Factory<ContactListModel> {
  private final ContactListModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<ContactListFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * The providers are stored unresolved; nothing is fetched until get runs, so they can be wired
   * before their values exist.
   */
  public ContactListModule_ProvideModelFactory(ContactListModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<ContactListFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call fetches fresh values from all three providers and asks the module again;
   * DaggerContactListComponent wraps this factory, so the model, and the fragment it receives, are
   * built once per component and shared with the view and presenter.
   */
  @Override
  public ContactListModel get() {
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ContactListModule_ProvideModelFactory create(ContactListModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<ContactListFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ContactListModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static ContactListModel provideModel(ContactListModule module,
      APIServiceHolder apiHolder, ContactListFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
