/*
 * Builds an EmailChooseView from the module and a fragment provider. The fragment is resolved only
 * when get() runs, and the component memoizes this factory so one view exists per component.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailChooseModule_ProvideViewFactory implements Factory<EmailChooseView> {
  private final EmailChooseModule module;

  private final Provider<EmailChooseFragment> contextProvider;

  public EmailChooseModule_ProvideViewFactory(EmailChooseModule module,
      Provider<EmailChooseFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmailChooseView get() {
    // The fragment provider is itself memoized, so every view request sees the same fragment.
    return provideView(module, contextProvider.get());
  }

  public static EmailChooseModule_ProvideViewFactory create(EmailChooseModule module,
      Provider<EmailChooseFragment> contextProvider) {
    return new EmailChooseModule_ProvideViewFactory(module, contextProvider);
  }

  public static EmailChooseView provideView(EmailChooseModule instance,
      EmailChooseFragment context) {
    // A null view from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
