/*
 * Exposes NavChatContextModule.provideCoreContext as a Factory, so get() returns the module's
 * NavChatFragment after a null check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavChatContextModule_ProvideCoreContextFactory implements Factory<NavChatFragment> {
  private final NavChatContextModule module;

  public NavChatContextModule_ProvideCoreContextFactory(NavChatContextModule module) {
    this.module = module;
  }

  @Override
  public NavChatFragment get() {
    return provideCoreContext(module);
  }

  public static NavChatContextModule_ProvideCoreContextFactory create(NavChatContextModule module) {
    return new NavChatContextModule_ProvideCoreContextFactory(module);
  }

  public static NavChatFragment provideCoreContext(NavChatContextModule instance) {
    // A null from the module becomes a NullPointerException. This class keeps no copy, so every
    // get() asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
