/*
 * Supplies the RxDialog built by the context module's provideDialog(), and throws a
 * NullPointerException if that method returns null.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialContentPreviewContextModule_ProvideDialogFactory implements Factory<RxDialog> {

  private final SocialContentPreviewContextModule module;

  public SocialContentPreviewContextModule_ProvideDialogFactory(SocialContentPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // This getter does no caching: every get() calls provideDialog() again, and the component's
    // DoubleCheck wrapper is what gives the activity a single dialog.
    return provideDialog(module);
  }

  public static SocialContentPreviewContextModule_ProvideDialogFactory create(
      SocialContentPreviewContextModule module) {
    return new SocialContentPreviewContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialContentPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
