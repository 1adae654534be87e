/*
 * Dagger factory for the RxDialog. Each get() asks the context module's provideDialog again, and
 * the component's DoubleCheck limits that to one dialog per component.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class ShareMenuContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ShareMenuContextModule module;

  public ShareMenuContextModule_ProvideDialogFactory(ShareMenuContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ShareMenuContextModule_ProvideDialogFactory create(ShareMenuContextModule module) {
    return new ShareMenuContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ShareMenuContextModule instance) {
    // A null dialog from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
