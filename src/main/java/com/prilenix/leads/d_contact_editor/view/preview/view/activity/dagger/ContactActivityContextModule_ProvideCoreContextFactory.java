/*
 * Wraps the module's fragment-returning method as a Factory, so the component can request the
 * fragment lazily and repeatedly.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactActivityContextModule_ProvideCoreContextFactory implements Factory<ContactActivityFragment> {
  private final ContactActivityContextModule module;

  public ContactActivityContextModule_ProvideCoreContextFactory(
      ContactActivityContextModule module) {
    this.module = module;
  }

  @Override
  public ContactActivityFragment get() {
    // Each call asks the module again; any caching comes from whoever wraps this factory.
    return provideCoreContext(module);
  }

  public static ContactActivityContextModule_ProvideCoreContextFactory create(
      ContactActivityContextModule module) {
    return new ContactActivityContextModule_ProvideCoreContextFactory(module);
  }

  public static ContactActivityFragment provideCoreContext(ContactActivityContextModule instance) {
    // A null fragment from the module fails here with a NullPointerException carrying this
    // message, instead of reaching the injected fields.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
