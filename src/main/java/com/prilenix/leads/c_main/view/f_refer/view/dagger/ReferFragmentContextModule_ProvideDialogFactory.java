/*
 * Exposes the RxDialog from the context module as a Factory. Both get and the static provideDialog
 * ask the module for its dialog and throw a NullPointerException if it returns null. Caching is
 * left to the caller; the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ReferFragmentContextModule module;

  public ReferFragmentContextModule_ProvideDialogFactory(ReferFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ReferFragmentContextModule_ProvideDialogFactory create(
      ReferFragmentContextModule module) {
    return new ReferFragmentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ReferFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
