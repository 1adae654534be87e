/*
 * Turns PostCameraContextModule.provideDialog into a Provider for the fragment's dialog field. get
 * asks the module on each call, and the static provideDialog lets callers skip the factory object.
 * A null from the module fails with NullPointerException.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class PostCameraContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final PostCameraContextModule module;

  public PostCameraContextModule_ProvideDialogFactory(PostCameraContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static PostCameraContextModule_ProvideDialogFactory create(
      PostCameraContextModule module) {
    return new PostCameraContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(PostCameraContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
