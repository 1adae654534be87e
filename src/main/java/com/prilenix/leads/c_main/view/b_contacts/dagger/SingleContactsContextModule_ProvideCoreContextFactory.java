/*
 * Supplies the SingleContactsFragment held by a SingleContactsContextModule as an injectable
 * value. Each get asks the module again and fails with NullPointerException if it returns null;
 * any caching comes from the wrapper the component places around this factory.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger;

import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleContactsContextModule_ProvideCoreContextFactory implements Factory<SingleContactsFragment> {
  private final SingleContactsContextModule module;

  public SingleContactsContextModule_ProvideCoreContextFactory(SingleContactsContextModule module) {
    this.module = module;
  }

  @Override
  public SingleContactsFragment get() {
    return provideCoreContext(module);
  }

  public static SingleContactsContextModule_ProvideCoreContextFactory create(SingleContactsContextModule module) {
    return new SingleContactsContextModule_ProvideCoreContextFactory(module);
  }

  public static SingleContactsFragment provideCoreContext(SingleContactsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
