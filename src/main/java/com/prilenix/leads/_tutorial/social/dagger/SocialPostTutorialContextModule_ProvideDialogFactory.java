/*
 * Supplies the RxDialog by asking the stored context module at each get. The component caches the
 * result with DoubleCheck, so the activity receives one dialog per component.
 */
package com.prilenix.leads._tutorial.social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialPostTutorialContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialPostTutorialContextModule module;

  public SocialPostTutorialContextModule_ProvideDialogFactory(SocialPostTutorialContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialPostTutorialContextModule_ProvideDialogFactory create(SocialPostTutorialContextModule module) {
    return new SocialPostTutorialContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialPostTutorialContextModule instance) {
    // A null dialog from the module throws here, before reaching the activity.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
