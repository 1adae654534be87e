/*
 * Exposes the preview fragment held by the context module as a provider. The component can then
 * cache it and pass it to the model and view factories, and a null from the module is rejected.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewContactContextModule_ProvideCoreContextFactory implements Factory<PreviewContactFragment> {
  private final PreviewContactContextModule module;

  public PreviewContactContextModule_ProvideCoreContextFactory(PreviewContactContextModule module) {
    this.module = module;
  }

  @Override
  public PreviewContactFragment get() {
    return provideCoreContext(module);
  }

  public static PreviewContactContextModule_ProvideCoreContextFactory create(
      PreviewContactContextModule module) {
    return new PreviewContactContextModule_ProvideCoreContextFactory(module);
  }

  // Throws NullPointerException when provideCoreContext returns null, so consumers never get a
  // missing fragment.
  public static PreviewContactFragment provideCoreContext(PreviewContactContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
