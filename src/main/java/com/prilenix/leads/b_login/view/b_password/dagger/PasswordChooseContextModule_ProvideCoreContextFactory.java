/*
 * Wraps PasswordChooseContextModule.provideCoreContext as a Factory. get delegates to the static
 * method, which calls the module and throws NullPointerException with the given message if the
 * result is null.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PasswordChooseContextModule_ProvideCoreContextFactory
    implements Factory<PasswordChooseFragment> {
  private final PasswordChooseContextModule module;

  public PasswordChooseContextModule_ProvideCoreContextFactory(
      PasswordChooseContextModule module) {
    this.module = module;
  }

  @Override
  public PasswordChooseFragment get() {
    return provideCoreContext(module);
  }

  public static PasswordChooseContextModule_ProvideCoreContextFactory create(
      PasswordChooseContextModule module) {
    return new PasswordChooseContextModule_ProvideCoreContextFactory(module);
  }

  // A null fragment handed to the module's constructor is detected only here, on the first get
  // during injection, not when the module is built.
  public static PasswordChooseFragment provideCoreContext(
      PasswordChooseContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
