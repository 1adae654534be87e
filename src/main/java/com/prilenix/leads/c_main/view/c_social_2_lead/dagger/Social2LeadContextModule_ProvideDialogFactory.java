/*
 * Adapts Social2LeadContextModule.provideDialog() to a Factory so the RxDialog is built only when
 * first requested. get() forwards to the static provideDialog with the held module.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class Social2LeadContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final Social2LeadContextModule module;

  public Social2LeadContextModule_ProvideDialogFactory(Social2LeadContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static Social2LeadContextModule_ProvideDialogFactory create(Social2LeadContextModule module) {
    return new Social2LeadContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(Social2LeadContextModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
