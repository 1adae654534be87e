/*
 * Wraps EditContactContextModule.provideCoreContext as a Factory for the editor fragment. get()
 * goes through the static provideCoreContext, which calls the module on every invocation and
 * throws if it returns null. The component wraps this factory in DoubleCheck so the module is
 * asked only once.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditContactContextModule_ProvideCoreContextFactory implements Factory<EditContactFragment> {
  private final EditContactContextModule module;

  public EditContactContextModule_ProvideCoreContextFactory(EditContactContextModule module) {
    this.module = module;
  }

  @Override
  public EditContactFragment get() {
    return provideCoreContext(module);
  }

  public static EditContactContextModule_ProvideCoreContextFactory create(
      EditContactContextModule module) {
    return new EditContactContextModule_ProvideCoreContextFactory(module);
  }

  public static EditContactFragment provideCoreContext(EditContactContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
