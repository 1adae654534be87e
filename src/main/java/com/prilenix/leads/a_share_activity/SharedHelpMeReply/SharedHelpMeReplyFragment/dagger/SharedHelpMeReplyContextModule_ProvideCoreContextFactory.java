/*
 * Adapts SharedHelpMeReplyContextModule.provideCoreContext to Dagger's Factory interface. get()
 * delegates to the static provideCoreContext, which calls the module and throws
 * NullPointerException if it returns null. The component obtains this factory through create and
 * wraps it in a cached provider.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedHelpMeReplyContextModule_ProvideCoreContextFactory implements Factory<SharedHelpMeReplyFragment> {
  private final SharedHelpMeReplyContextModule module;

  public SharedHelpMeReplyContextModule_ProvideCoreContextFactory(SharedHelpMeReplyContextModule module) {
    this.module = module;
  }

  @Override
  public SharedHelpMeReplyFragment get() {
    // Not cached here: each get() calls the module again.
    return provideCoreContext(module);
  }

  public static SharedHelpMeReplyContextModule_ProvideCoreContextFactory create(SharedHelpMeReplyContextModule module) {
    return new SharedHelpMeReplyContextModule_ProvideCoreContextFactory(module);
  }

  public static SharedHelpMeReplyFragment provideCoreContext(SharedHelpMeReplyContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
