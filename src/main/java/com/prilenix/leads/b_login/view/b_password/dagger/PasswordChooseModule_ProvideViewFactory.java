/*
 * Adapts PasswordChooseModule.provideView to Factory. get fetches the fragment from
 * contextProvider and asks the module for a view, throwing NullPointerException if the module
 * returns null.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PasswordChooseModule_ProvideViewFactory implements Factory<PasswordChooseView> {
  private final PasswordChooseModule module;

  private final Provider<PasswordChooseFragment> contextProvider;

  public PasswordChooseModule_ProvideViewFactory(PasswordChooseModule module,
      Provider<PasswordChooseFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Each call builds a new view; the component shares one view only because it wraps this factory
  // in DoubleCheck, and that sharing is what makes the presenter and the fragment hold the same
  // view.
  @Override
  public PasswordChooseView get() {
    return provideView(module, contextProvider.get());
  }

  public static PasswordChooseModule_ProvideViewFactory create(PasswordChooseModule module,
      Provider<PasswordChooseFragment> contextProvider) {
    return new PasswordChooseModule_ProvideViewFactory(module, contextProvider);
  }

  public static PasswordChooseView provideView(PasswordChooseModule instance,
      PasswordChooseFragment context) {
    return Preconditions.checkNotNull(instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
