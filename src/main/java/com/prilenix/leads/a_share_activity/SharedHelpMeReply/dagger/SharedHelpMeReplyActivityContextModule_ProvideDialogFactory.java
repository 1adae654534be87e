/*
 * Dagger factory for the activity's RxDialog, taken from the context module. Each get() calls the
 * module again and rejects a null result. Any caching comes from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SharedHelpMeReplyActivityContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SharedHelpMeReplyActivityContextModule module;

  public SharedHelpMeReplyActivityContextModule_ProvideDialogFactory(
      SharedHelpMeReplyActivityContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SharedHelpMeReplyActivityContextModule_ProvideDialogFactory create(
      SharedHelpMeReplyActivityContextModule module) {
    return new SharedHelpMeReplyActivityContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SharedHelpMeReplyActivityContextModule module) {
    // A null dialog from the module fails here rather than when the activity first uses it.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
