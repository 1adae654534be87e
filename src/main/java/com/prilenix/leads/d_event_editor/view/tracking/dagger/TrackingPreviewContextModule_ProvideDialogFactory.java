/*
 * Supplies the RxDialog from a TrackingPreviewContextModule, asking the module on every get(); a
 * null result throws a NullPointerException. The component wraps this factory in DoubleCheck,
 * which keeps the first dialog for the life of the component.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TrackingPreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TrackingPreviewContextModule module;

  public TrackingPreviewContextModule_ProvideDialogFactory(TrackingPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TrackingPreviewContextModule_ProvideDialogFactory create(
      TrackingPreviewContextModule module) {
    return new TrackingPreviewContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TrackingPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
