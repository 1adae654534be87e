/*
 * Supplies the RxDialog from a ContentContextModule. Both get and the static provideDialog
 * delegate to the module and throw NullPointerException if it returns null.
 */
package com.prilenix.leads.c_content.content_list.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ContentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ContentContextModule module;

  public ContentContextModule_ProvideDialogFactory(ContentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ContentContextModule_ProvideDialogFactory create(ContentContextModule module) {
    return new ContentContextModule_ProvideDialogFactory(module);
  }

  /**
   * DaggerContentComponent wraps this factory in DoubleCheck, so a single dialog is shared per
   * component.
   */
  public static RxDialog provideDialog(ContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
