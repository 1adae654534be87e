/*
 * Supplies the RxDialog from a LeadPreviewContextModule, either through get() or through the
 * static provideDialog.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class LeadPreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LeadPreviewContextModule module;

  public LeadPreviewContextModule_ProvideDialogFactory(LeadPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LeadPreviewContextModule_ProvideDialogFactory create(LeadPreviewContextModule module) {
    return new LeadPreviewContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(LeadPreviewContextModule module) {
    // A null result from the module throws NullPointerException here; any caching is left to the
    // provider that wraps this factory.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
