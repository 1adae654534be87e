/*
 * Provides the RxDialog from the context module and throws if the module returns null. Each get()
 * calls the module again, so one dialog per component relies on the DoubleCheck wrapper the
 * component adds.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedSocial2LeadContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SharedSocial2LeadContextModule module;

  public SharedSocial2LeadContextModule_ProvideDialogFactory(SharedSocial2LeadContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SharedSocial2LeadContextModule_ProvideDialogFactory create(
      SharedSocial2LeadContextModule module) {
    return new SharedSocial2LeadContextModule_ProvideDialogFactory(module);
  }

  // The same null check applies whether this is reached through get() or called directly.
  public static RxDialog provideDialog(SharedSocial2LeadContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
