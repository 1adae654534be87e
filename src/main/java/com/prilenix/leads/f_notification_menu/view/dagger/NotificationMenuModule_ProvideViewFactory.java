/*
 * Builds NotificationMenuView by handing the fragment from contextProvider to
 * NotificationMenuModule.provideView. The provider is resolved on each get, and the static
 * provideView rejects a null view with NullPointerException. The component memoizes this factory,
 * so the view given to the presenter and the one injected into the fragment are one object.
 */
package com.prilenix.leads.f_notification_menu.view.dagger;

import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationMenuModule_ProvideViewFactory implements Factory<NotificationMenuView> {
  private final NotificationMenuModule module;

  private final Provider<NotificationMenuFragment> contextProvider;

  public NotificationMenuModule_ProvideViewFactory(NotificationMenuModule module, Provider<NotificationMenuFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationMenuView get() {
    return provideView(module, contextProvider.get());
  }

  public static NotificationMenuModule_ProvideViewFactory create(NotificationMenuModule module, Provider<NotificationMenuFragment> contextProvider) {
    return new NotificationMenuModule_ProvideViewFactory(module, contextProvider);
  }

  public static NotificationMenuView provideView(NotificationMenuModule instance, NotificationMenuFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
