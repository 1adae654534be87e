/*
 * Supplies the ContactNoteFragment held by a ContactNoteContextModule, which the rest of the graph
 * uses as the context for the view and the model. get delegates to the static provideCoreContext,
 * where a null from the module becomes an exception through checkNotNullFromProvides. The
 * component wraps this factory in DoubleCheck, so the module is asked only once per component.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactNoteContextModule_ProvideCoreContextFactory implements Factory<ContactNoteFragment> {
  private final ContactNoteContextModule module;

  public ContactNoteContextModule_ProvideCoreContextFactory(ContactNoteContextModule module) {
    this.module = module;
  }

  @Override
  public ContactNoteFragment get() {
    return provideCoreContext(module);
  }

  public static ContactNoteContextModule_ProvideCoreContextFactory create(
      ContactNoteContextModule module) {
    return new ContactNoteContextModule_ProvideCoreContextFactory(module);
  }

  public static ContactNoteFragment provideCoreContext(ContactNoteContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
