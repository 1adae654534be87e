/*
 * Turns the context module's provideDialog into a Factory. Unlike the core-context factory, each
 * get calls the module again and so yields a new RxDialog; only the DoubleCheck wrapper in the
 * component makes it one per component. A null from the module raises a NullPointerException.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class InvitationLinkCreateContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final InvitationLinkCreateContextModule module;

  public InvitationLinkCreateContextModule_ProvideDialogFactory(
      InvitationLinkCreateContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static InvitationLinkCreateContextModule_ProvideDialogFactory create(
      InvitationLinkCreateContextModule module) {
    return new InvitationLinkCreateContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(InvitationLinkCreateContextModule module) {
    return Preconditions.checkNotNull(
        module.provideDialog(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
