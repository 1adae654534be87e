/*
 * Wraps the context module's provideDialog as a Factory for RxDialog. Each get builds a new dialog
 * through the module and throws NullPointerException on a null result; the component wraps this
 * factory in DoubleCheck, so only one dialog is built per component.
 */
package com.prilenix.leads.f_notification_menu.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class NotificationMenuContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NotificationMenuContextModule module;

  public NotificationMenuContextModule_ProvideDialogFactory(NotificationMenuContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NotificationMenuContextModule_ProvideDialogFactory create(NotificationMenuContextModule module) {
    return new NotificationMenuContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(NotificationMenuContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
