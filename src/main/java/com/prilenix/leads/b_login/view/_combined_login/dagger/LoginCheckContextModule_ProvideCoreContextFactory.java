/*
 * Exposes LoginCheckContextModule.provideCoreContext as a Dagger Factory. The graph can ask for
 * the fragment through get(), or a component can call the static helper directly with the module.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger;

import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginCheckContextModule_ProvideCoreContextFactory implements Factory<LoginCheckFragment> {
  private final LoginCheckContextModule module;

  public LoginCheckContextModule_ProvideCoreContextFactory(LoginCheckContextModule module) {
    this.module = module;
  }

  @Override
  public LoginCheckFragment get() {
    return provideCoreContext(module);
  }

  public static LoginCheckContextModule_ProvideCoreContextFactory create(LoginCheckContextModule module) {
    return new LoginCheckContextModule_ProvideCoreContextFactory(module);
  }

  public static LoginCheckFragment provideCoreContext(LoginCheckContextModule instance) {
    // Throws a NullPointerException if the module returns null, so a missing fragment fails here
    // rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
