/*
 * Adapts ArticlesContextModule.provideDialog to a Factory, and each get() asks the module for an
 * RxDialog and rejects a null result.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ArticlesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ArticlesContextModule module;

  public ArticlesContextModule_ProvideDialogFactory(ArticlesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ArticlesContextModule_ProvideDialogFactory create(ArticlesContextModule module) {
    return new ArticlesContextModule_ProvideDialogFactory(module);
  }

  /**
   * The static form builds the dialog from a module without a factory instance, and a null return
   * raises NullPointerException.
   */
  public static RxDialog provideDialog(ArticlesContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
