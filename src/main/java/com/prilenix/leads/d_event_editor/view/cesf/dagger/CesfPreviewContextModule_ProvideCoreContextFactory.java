/*
 * Wraps CesfPreviewContextModule.provideCoreContext as a Factory: get and the static
 * provideCoreContext both call the module on every request and reject a null result. No caching
 * happens here; DaggerCesfPreviewComponent adds it by wrapping this factory in DoubleCheck.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger;

import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CesfPreviewContextModule_ProvideCoreContextFactory implements Factory<CesfPreviewFragment> {
  private final CesfPreviewContextModule module;

  public CesfPreviewContextModule_ProvideCoreContextFactory(CesfPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public CesfPreviewFragment get() {
    return provideCoreContext(module);
  }

  public static CesfPreviewContextModule_ProvideCoreContextFactory create(CesfPreviewContextModule module) {
    return new CesfPreviewContextModule_ProvideCoreContextFactory(module);
  }

  public static CesfPreviewFragment provideCoreContext(CesfPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
