/*
 * Supplies the RxDialog from the context module's provideDialog, with a NullPointerException if
 * that method returns null. The component caches it with DoubleCheck, so the fragment gets one
 * dialog per component.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class MarketingFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final MarketingFragmentContextModule module;

  public MarketingFragmentContextModule_ProvideDialogFactory(
      MarketingFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static MarketingFragmentContextModule_ProvideDialogFactory create(
      MarketingFragmentContextModule module) {
    return new MarketingFragmentContextModule_ProvideDialogFactory(module);
  }

  /**
   * Static entry point for callers that already hold the module; it keeps the same non-null rule.
   */
  public static RxDialog provideDialog(MarketingFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
