/*
 * Exposes NowWhatSortContextModule.provideDialog as a Factory. Each get builds a fresh RxDialog
 * through the module and rejects null with NullPointerException; the component's DoubleCheck
 * wrapper keeps the first dialog.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class NowWhatSortContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NowWhatSortContextModule module;

  public NowWhatSortContextModule_ProvideDialogFactory(NowWhatSortContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NowWhatSortContextModule_ProvideDialogFactory create(NowWhatSortContextModule module) {
    return new NowWhatSortContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(NowWhatSortContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
