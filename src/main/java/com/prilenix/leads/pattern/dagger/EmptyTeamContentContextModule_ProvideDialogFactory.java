/*
 * Yields the RxDialog from an EmptyTeamContentContextModule, invoking its provideDialog on each
 * get(). The component caches the result through DoubleCheck, so each component uses one dialog.
 */
package com.prilenix.leads.pattern.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class EmptyTeamContentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final EmptyTeamContentContextModule module;

  public EmptyTeamContentContextModule_ProvideDialogFactory(EmptyTeamContentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static EmptyTeamContentContextModule_ProvideDialogFactory create(EmptyTeamContentContextModule module) {
    return new EmptyTeamContentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(EmptyTeamContentContextModule instance) {
    // A null from the module shows up here as an exception rather than as an injected null field.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
