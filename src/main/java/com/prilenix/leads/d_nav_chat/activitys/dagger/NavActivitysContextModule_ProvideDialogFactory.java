/*
 * Exposes the context module's `provideDialog` through the `Factory` interface. Each `get` calls
 * the module again; the component wraps this factory so the dialog is created once.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class NavActivitysContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NavActivitysContextModule module;

  public NavActivitysContextModule_ProvideDialogFactory(NavActivitysContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NavActivitysContextModule_ProvideDialogFactory create(NavActivitysContextModule module) {
    return new NavActivitysContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module causes a `NullPointerException` here.
   */
  public static RxDialog provideDialog(NavActivitysContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
