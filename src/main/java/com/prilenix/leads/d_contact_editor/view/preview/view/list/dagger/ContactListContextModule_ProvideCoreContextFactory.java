/*
 * Supplies the ContactListFragment held by a ContactListContextModule by calling the module's
 * provideCoreContext each time get is called.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactListContextModule_ProvideCoreContextFactory implements Factory<ContactListFragment> {
  private final ContactListContextModule module;

  public ContactListContextModule_ProvideCoreContextFactory(ContactListContextModule module) {
    this.module = module;
  }

  @Override
  public ContactListFragment get() {
    return provideCoreContext(module);
  }

  public static ContactListContextModule_ProvideCoreContextFactory create(
      ContactListContextModule module) {
    return new ContactListContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Turns a null result from the module into an exception instead of passing null on;
   * DaggerContactListComponent caches this factory, so the module is asked once per component.
   */
  public static ContactListFragment provideCoreContext(ContactListContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
