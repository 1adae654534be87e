/*
 * Factory for the preview's RxDialog. get passes the module to the static provideDialog, which
 * asks the module for a dialog and rejects null. The module builds a new RxDialog on every call,
 * so each get yields a distinct dialog.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class SocialPreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialPreviewContextModule module;

  public SocialPreviewContextModule_ProvideDialogFactory(SocialPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialPreviewContextModule_ProvideDialogFactory create(SocialPreviewContextModule module) {
    return new SocialPreviewContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
