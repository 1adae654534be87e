/*
 * Builds NotificationMenuModel by passing the fragment and RxSharedPreferences to
 * NotificationMenuModule.provideModel. The factory keeps both dependency providers and resolves
 * them on every get, fragment first and then preferences. The static provideModel can also be
 * called with values that are already resolved, and it rejects a null model with
 * NullPointerException.
 */
package com.prilenix.leads.f_notification_menu.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationMenuModule_ProvideModelFactory implements Factory<NotificationMenuModel> {
  private final NotificationMenuModule module;

  private final Provider<NotificationMenuFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * The providers are stored, not resolved, so the factory can exist before the fragment or
   * preferences are needed; they are read only when get runs, and again on every later call.
   */
  public NotificationMenuModule_ProvideModelFactory(NotificationMenuModule module, Provider<NotificationMenuFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public NotificationMenuModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static NotificationMenuModule_ProvideModelFactory create(NotificationMenuModule module, Provider<NotificationMenuFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new NotificationMenuModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static NotificationMenuModel provideModel(NotificationMenuModule instance, NotificationMenuFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
