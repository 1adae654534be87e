/*
 * Dagger factory that returns the activity held by the context module. The static
 * provideCoreContext is the entry used for direct calls. A null return from the module fails at
 * once. The factory does no caching of its own; the component wraps it in DoubleCheck.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedHelpMeReplyActivityContextModule_ProvideCoreContextFactory implements Factory<SharedHelpMeReplyActivity> {
  private final SharedHelpMeReplyActivityContextModule module;

  public SharedHelpMeReplyActivityContextModule_ProvideCoreContextFactory(
      SharedHelpMeReplyActivityContextModule module) {
    this.module = module;
  }

  @Override
  public SharedHelpMeReplyActivity get() {
    return provideCoreContext(module);
  }

  public static SharedHelpMeReplyActivityContextModule_ProvideCoreContextFactory create(
      SharedHelpMeReplyActivityContextModule module) {
    return new SharedHelpMeReplyActivityContextModule_ProvideCoreContextFactory(module);
  }

  public static SharedHelpMeReplyActivity provideCoreContext(
      SharedHelpMeReplyActivityContextModule module) {
    // Throws if the module has no activity to give back, so the view and model are never built
    // around a null context.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
