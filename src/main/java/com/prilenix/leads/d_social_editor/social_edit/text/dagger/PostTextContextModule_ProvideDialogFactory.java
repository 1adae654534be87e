/*
 * Wraps PostTextContextModule.provideDialog as an RxDialog provider. Every get() calls the module
 * again, and any caching comes only from the DoubleCheck wrapper the component puts around it.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class PostTextContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final PostTextContextModule module;

  public PostTextContextModule_ProvideDialogFactory(PostTextContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static PostTextContextModule_ProvideDialogFactory create(PostTextContextModule module) {
    return new PostTextContextModule_ProvideDialogFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so a dialog-less injection fails
   * before the fragment field is set.
   */
  public static RxDialog provideDialog(PostTextContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
