/*
 * Dagger factory that asks a SuggestedContextModule for its RxDialog on each get and rejects a
 * null result.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class SuggestedContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SuggestedContextModule module;

  public SuggestedContextModule_ProvideDialogFactory(SuggestedContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SuggestedContextModule_ProvideDialogFactory create(SuggestedContextModule module) {
    return new SuggestedContextModule_ProvideDialogFactory(module);
  }

  /**
   * Each call reaches the module, which builds a new RxDialog. A single shared instance comes only
   * from the component's DoubleCheck wrapper.
   */
  public static RxDialog provideDialog(SuggestedContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
