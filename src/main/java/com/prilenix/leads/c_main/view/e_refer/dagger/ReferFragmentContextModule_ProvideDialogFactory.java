/*
 * Asks ReferFragmentContextModule for an RxDialog each time get() runs. The component wraps this
 * factory in DoubleCheck, so only the first call creates a dialog.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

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
    // A null dialog from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
