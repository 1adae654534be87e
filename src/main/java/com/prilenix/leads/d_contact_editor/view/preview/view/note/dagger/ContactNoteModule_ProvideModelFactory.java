/*
 * Builds a ContactNoteModel by passing the API service holder, the fragment and
 * RxSharedPreferences to ContactNoteModule.provideModel. The three dependencies are held as
 * providers and are resolved only when get runs. In DaggerContactNoteComponent the fragment
 * provider is the cached one from the context module, while the API holder and preferences come
 * from AppComponent.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactNoteModule_ProvideModelFactory implements Factory<ContactNoteModel> {
  private final ContactNoteModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<ContactNoteFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ContactNoteModule_ProvideModelFactory(ContactNoteModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<ContactNoteFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call resolves all three providers in argument order and asks the module for a new model.
   * Having one model per component comes from the DoubleCheck wrapper around this factory, not
   * from this class.
   */
  @Override
  public ContactNoteModel get() {
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ContactNoteModule_ProvideModelFactory create(ContactNoteModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<ContactNoteFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ContactNoteModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The static form lets a caller that already holds the values skip the providers. A null from
   * the module is rejected here rather than being handed on to the presenter.
   */
  public static ContactNoteModel provideModel(ContactNoteModule module, APIServiceHolder apiHolder,
      ContactNoteFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
