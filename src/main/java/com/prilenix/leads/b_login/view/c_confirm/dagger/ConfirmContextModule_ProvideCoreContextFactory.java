/*
 * Supplies the ConfirmFragment held by a ConfirmContextModule: get() delegates to the static
 * provideCoreContext, which calls the module and throws NullPointerException if it returns null.
 * Nothing is cached here, so each get() asks the module again; DaggerConfirmComponent wraps this
 * factory in DoubleCheck to call it once.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger;

import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmContextModule_ProvideCoreContextFactory implements Factory<ConfirmFragment> {
  private final ConfirmContextModule module;

  public ConfirmContextModule_ProvideCoreContextFactory(ConfirmContextModule module) {
    this.module = module;
  }

  @Override
  public ConfirmFragment get() {
    return provideCoreContext(module);
  }

  public static ConfirmContextModule_ProvideCoreContextFactory create(ConfirmContextModule module) {
    return new ConfirmContextModule_ProvideCoreContextFactory(module);
  }

  public static ConfirmFragment provideCoreContext(ConfirmContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
