/*
 * Supplies an RxDialog from an InviteContextModule. Each get calls the module's provideDialog,
 * which builds a new dialog per call, and throws NullPointerException if the module returns null.
 * DaggerInviteComponent wraps this factory in DoubleCheck, so there the first dialog is kept.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class InviteContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final InviteContextModule module;

  public InviteContextModule_ProvideDialogFactory(InviteContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static InviteContextModule_ProvideDialogFactory create(
      InviteContextModule module) {
    return new InviteContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(InviteContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
