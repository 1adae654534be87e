/*
 * Builds the ContactNoteView for the fragment supplied by the context provider, using
 * ContactNoteModule.provideView.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactNoteModule_ProvideViewFactory implements Factory<ContactNoteView> {
  private final ContactNoteModule module;

  private final Provider<ContactNoteFragment> contextProvider;

  public ContactNoteModule_ProvideViewFactory(ContactNoteModule module,
      Provider<ContactNoteFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactNoteView get() {
    return provideView(module, contextProvider.get());
  }

  public static ContactNoteModule_ProvideViewFactory create(ContactNoteModule module,
      Provider<ContactNoteFragment> contextProvider) {
    return new ContactNoteModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * A null view from the module throws here. Caching is left to the component, which wraps this
   * factory in DoubleCheck so that the fragment and the presenter share one view.
   */
  public static ContactNoteView provideView(ContactNoteModule module, ContactNoteFragment context) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
