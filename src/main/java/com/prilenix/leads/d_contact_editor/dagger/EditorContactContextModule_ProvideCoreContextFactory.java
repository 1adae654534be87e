/*
 * Supplies the PreviewContactActivity held by an EditorContactContextModule. get() asks the module
 * again on every call and rejects a null result. The component wraps this factory in DoubleCheck,
 * so there the module is asked only once.
 */
package com.prilenix.leads.d_contact_editor.dagger;

import com.prilenix.leads.d_contact_editor.PreviewContactActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorContactContextModule_ProvideCoreContextFactory implements Factory<PreviewContactActivity> {
  private final EditorContactContextModule module;

  public EditorContactContextModule_ProvideCoreContextFactory(EditorContactContextModule module) {
    this.module = module;
  }

  @Override
  public PreviewContactActivity get() {
    return provideCoreContext(module);
  }

  public static EditorContactContextModule_ProvideCoreContextFactory create(
      EditorContactContextModule module) {
    return new EditorContactContextModule_ProvideCoreContextFactory(module);
  }

  public static PreviewContactActivity provideCoreContext(EditorContactContextModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
