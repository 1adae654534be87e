/*
 * Adapts LandingsFragmentContextModule.provideDialog() to a Factory. get() holds no cache, so
 * every call builds another dialog unless the caller wraps it, as the component does with
 * DoubleCheck.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingsFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LandingsFragmentContextModule module;

  public LandingsFragmentContextModule_ProvideDialogFactory(LandingsFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LandingsFragmentContextModule_ProvideDialogFactory create(
      LandingsFragmentContextModule module) {
    return new LandingsFragmentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(LandingsFragmentContextModule instance) {
    // Rejects a null dialog with NullPointerException carrying this message, before it can reach
    // the fragment.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
