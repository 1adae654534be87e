/*
 * Turns LoginModule.provideView into a Factory of LoginView that reads the LoginActivity from its
 * provider on each get and passes it to the module.
 */
package com.prilenix.leads.b_login.dagger;

import com.prilenix.leads.b_login.LoginActivity;
import com.prilenix.leads.b_login.core.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  private final Provider<LoginActivity> contextProvider;

  /**
   * Stores the provider rather than an activity, so the activity is fetched only when a view is
   * requested.
   */
  public LoginModule_ProvideViewFactory(
      LoginModule module, Provider<LoginActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginView get() {
    return provideView(module, contextProvider.get());
  }

  public static LoginModule_ProvideViewFactory create(
      LoginModule module, Provider<LoginActivity> contextProvider) {
    return new LoginModule_ProvideViewFactory(module, contextProvider);
  }

  /** Proxies {@link LoginModule#provideView(LoginActivity)}. */
  public static LoginView provideView(LoginModule instance, LoginActivity context) {
    // Rejects a null view with NullPointerException, so the component never injects a null mView
    // into the activity.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
