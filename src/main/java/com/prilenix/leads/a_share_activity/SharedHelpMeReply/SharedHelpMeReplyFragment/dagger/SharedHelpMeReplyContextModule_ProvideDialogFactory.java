/*
 * Adapts SharedHelpMeReplyContextModule.provideDialog to Dagger's Factory interface, with the same
 * null check as the core-context factory.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class SharedHelpMeReplyContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SharedHelpMeReplyContextModule module;

  public SharedHelpMeReplyContextModule_ProvideDialogFactory(SharedHelpMeReplyContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SharedHelpMeReplyContextModule_ProvideDialogFactory create(SharedHelpMeReplyContextModule module) {
    return new SharedHelpMeReplyContextModule_ProvideDialogFactory(module);
  }

  /**
   * The module builds a new RxDialog on every call, so every get() on this factory yields a fresh
   * dialog. Only the component's DoubleCheck wrapper makes it one dialog per component.
   */
  public static RxDialog provideDialog(SharedHelpMeReplyContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
