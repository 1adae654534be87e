/*
 * Turns CesfPreviewContextModule.provideDialog into a Factory whose get builds a fresh RxDialog on
 * every call and rejects a null result; DaggerCesfPreviewComponent keeps the first one through
 * DoubleCheck.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class CesfPreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final CesfPreviewContextModule module;

  public CesfPreviewContextModule_ProvideDialogFactory(CesfPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static CesfPreviewContextModule_ProvideDialogFactory create(CesfPreviewContextModule module) {
    return new CesfPreviewContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(CesfPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
