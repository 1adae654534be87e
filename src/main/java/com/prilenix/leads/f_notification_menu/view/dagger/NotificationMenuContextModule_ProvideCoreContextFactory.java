/*
 * Adapts the context module's provideCoreContext to Dagger's Factory interface, so the component
 * can wrap it in a memoizing provider. get delegates to the static provideCoreContext, which calls
 * the module and throws NullPointerException on a null result; the module returns the same
 * fragment reference on every call.
 */
package com.prilenix.leads.f_notification_menu.view.dagger;

import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationMenuContextModule_ProvideCoreContextFactory implements Factory<NotificationMenuFragment> {
  private final NotificationMenuContextModule module;

  public NotificationMenuContextModule_ProvideCoreContextFactory(NotificationMenuContextModule module) {
    this.module = module;
  }

  @Override
  public NotificationMenuFragment get() {
    return provideCoreContext(module);
  }

  public static NotificationMenuContextModule_ProvideCoreContextFactory create(NotificationMenuContextModule module) {
    return new NotificationMenuContextModule_ProvideCoreContextFactory(module);
  }

  public static NotificationMenuFragment provideCoreContext(NotificationMenuContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
