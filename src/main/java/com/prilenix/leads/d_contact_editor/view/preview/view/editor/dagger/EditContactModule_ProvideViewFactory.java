/*
 * Produces the EditContactView by passing the editor fragment from its provider to
 * EditContactModule.provideView. get() fetches the fragment and calls the module anew each time,
 * and the static provideView rejects a null result with an exception.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditContactModule_ProvideViewFactory implements Factory<EditContactView> {
  private final EditContactModule module;

  private final Provider<EditContactFragment> contextProvider;

  public EditContactModule_ProvideViewFactory(EditContactModule module,
      Provider<EditContactFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditContactView get() {
    // The fragment is fetched on every call, and this factory does not cache the view it returns.
    return provideView(module, contextProvider.get());
  }

  public static EditContactModule_ProvideViewFactory create(EditContactModule module,
      Provider<EditContactFragment> contextProvider) {
    return new EditContactModule_ProvideViewFactory(module, contextProvider);
  }

  public static EditContactView provideView(EditContactModule instance,
      EditContactFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
