/*
 * Produces the ContactListView from the ContactListFragment and the ContactListModel through
 * ContactListModule.provideView, failing with an exception when the module returns null.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactListModule_ProvideViewFactory implements Factory<ContactListView> {
  private final ContactListModule module;

  private final Provider<ContactListFragment> contextProvider;

  private final Provider<ContactListModel> modelProvider;

  public ContactListModule_ProvideViewFactory(ContactListModule module,
      Provider<ContactListFragment> contextProvider, Provider<ContactListModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Resolving the model here can trigger its construction, which itself asks for the fragment;
   * with the cached providers in DaggerContactListComponent, both the fragment and the model are
   * created once and then shared with the presenter.
   */
  @Override
  public ContactListView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ContactListModule_ProvideViewFactory create(ContactListModule module,
      Provider<ContactListFragment> contextProvider, Provider<ContactListModel> modelProvider) {
    return new ContactListModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static ContactListView provideView(ContactListModule module,
      ContactListFragment context, ContactListModel model) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
