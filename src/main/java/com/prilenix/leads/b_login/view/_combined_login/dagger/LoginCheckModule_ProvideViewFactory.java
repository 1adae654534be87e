/*
 * Builds the login-check view from the fragment alone, through LoginCheckModule.provideView.
 * Unlike the chat view, it takes no model. get() resolves the fragment from its provider on every
 * call.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger;

import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginCheckModule_ProvideViewFactory implements Factory<LoginCheckView> {
  private final LoginCheckModule module;

  private final Provider<LoginCheckFragment> contextProvider;

  public LoginCheckModule_ProvideViewFactory(LoginCheckModule module, Provider<LoginCheckFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginCheckView get() {
    return provideView(module, contextProvider.get());
  }

  public static LoginCheckModule_ProvideViewFactory create(LoginCheckModule module, Provider<LoginCheckFragment> contextProvider) {
    return new LoginCheckModule_ProvideViewFactory(module, contextProvider);
  }

  public static LoginCheckView provideView(LoginCheckModule instance, LoginCheckFragment context) {
    // Throws a NullPointerException if the module returns null, so this path never hands out a
    // null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
