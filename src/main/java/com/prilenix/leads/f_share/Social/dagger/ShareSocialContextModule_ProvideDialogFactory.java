/*
 * Adapts the context module's provideDialog method to a Provider of RxDialog, which the component
 * caches in DoubleCheck. Each direct get calls the module again, and the static provideDialog
 * turns a null dialog into a NullPointerException.
 */
package com.prilenix.leads.f_share.Social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ShareSocialContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ShareSocialContextModule module;

  public ShareSocialContextModule_ProvideDialogFactory(ShareSocialContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ShareSocialContextModule_ProvideDialogFactory create(ShareSocialContextModule module) {
    return new ShareSocialContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ShareSocialContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
