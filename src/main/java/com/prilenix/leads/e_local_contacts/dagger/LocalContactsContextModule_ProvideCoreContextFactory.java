/*
 * Supplies the LocalContactsActivity held by a LocalContactsContextModule as a Dagger factory, and
 * that activity serves as the context the model and view factories depend on.
 */
package com.prilenix.leads.e_local_contacts.dagger;

import com.prilenix.leads.e_local_contacts.LocalContactsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalContactsContextModule_ProvideCoreContextFactory implements Factory<LocalContactsActivity> {
  private final LocalContactsContextModule module;

  public LocalContactsContextModule_ProvideCoreContextFactory(LocalContactsContextModule module) {
    this.module = module;
  }

  @Override
  public LocalContactsActivity get() {
    return provideCoreContext(module);
  }

  public static LocalContactsContextModule_ProvideCoreContextFactory create(
      LocalContactsContextModule module) {
    return new LocalContactsContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module's provideCoreContext returns null, so dependents
   * never receive a null activity.
   */
  public static LocalContactsActivity provideCoreContext(LocalContactsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
