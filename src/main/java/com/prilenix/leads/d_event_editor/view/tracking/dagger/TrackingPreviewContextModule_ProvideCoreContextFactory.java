/*
 * Supplies the TrackingPreviewFragment held by a TrackingPreviewContextModule, either through a
 * Factory instance or through the static provideCoreContext. Each get() asks the module again and
 * a null result throws a NullPointerException; caching is left to the DoubleCheck wrapper in the
 * component.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger;

import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingPreviewContextModule_ProvideCoreContextFactory implements Factory<TrackingPreviewFragment> {
  private final TrackingPreviewContextModule module;

  public TrackingPreviewContextModule_ProvideCoreContextFactory(
      TrackingPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public TrackingPreviewFragment get() {
    return provideCoreContext(module);
  }

  public static TrackingPreviewContextModule_ProvideCoreContextFactory create(
      TrackingPreviewContextModule module) {
    return new TrackingPreviewContextModule_ProvideCoreContextFactory(module);
  }

  public static TrackingPreviewFragment provideCoreContext(TrackingPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
