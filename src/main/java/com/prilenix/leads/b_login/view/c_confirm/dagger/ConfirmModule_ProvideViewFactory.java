/*
 * Produces the ConfirmView by passing the ConfirmFragment from contextProvider to
 * ConfirmModule.provideView and rejecting a null result with a NullPointerException. The fragment
 * is fetched on every get(), so the view's lifetime and sharing depend on how this factory is
 * wrapped; DaggerConfirmComponent wraps it in DoubleCheck, giving one view per component.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger;

import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmModule_ProvideViewFactory implements Factory<ConfirmView> {
  private final ConfirmModule module;

  private final Provider<ConfirmFragment> contextProvider;

  public ConfirmModule_ProvideViewFactory(
      ConfirmModule module, Provider<ConfirmFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmView get() {
    return provideView(module, contextProvider.get());
  }

  public static ConfirmModule_ProvideViewFactory create(
      ConfirmModule module, Provider<ConfirmFragment> contextProvider) {
    return new ConfirmModule_ProvideViewFactory(module, contextProvider);
  }

  public static ConfirmView provideView(ConfirmModule instance, ConfirmFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
