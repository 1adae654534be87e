/*
 * Wraps LoginContextModule.provideCoreContext as a Factory so the component can ask for the
 * LoginActivity through a provider; get and the static provideCoreContext both end in the module
 * call.
 */
package com.prilenix.leads.b_login.dagger;

import com.prilenix.leads.b_login.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginContextModule_ProvideCoreContextFactory implements Factory<LoginActivity> {
  private final LoginContextModule module;

  public LoginContextModule_ProvideCoreContextFactory(LoginContextModule module) {
    this.module = module;
  }

  @Override
  public LoginActivity get() {
    return provideCoreContext(module);
  }

  public static LoginContextModule_ProvideCoreContextFactory create(LoginContextModule module) {
    return new LoginContextModule_ProvideCoreContextFactory(module);
  }

  /** Proxies {@link LoginContextModule#provideCoreContext()}. */
  public static LoginActivity provideCoreContext(LoginContextModule instance) {
    // A null activity from the module fails here with a NullPointerException instead of reaching
    // the view or model.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
