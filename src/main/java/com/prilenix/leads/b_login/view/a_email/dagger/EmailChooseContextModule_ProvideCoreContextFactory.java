/*
 * Provider that returns the fragment held by an EmailChooseContextModule and rejects null. get()
 * delegates to the static provideCoreContext, and the component wraps this factory in DoubleCheck
 * so the lookup happens once per component.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailChooseContextModule_ProvideCoreContextFactory implements Factory<EmailChooseFragment> {
  private final EmailChooseContextModule module;

  public EmailChooseContextModule_ProvideCoreContextFactory(EmailChooseContextModule module) {
    this.module = module;
  }

  @Override
  public EmailChooseFragment get() {
    return provideCoreContext(module);
  }

  public static EmailChooseContextModule_ProvideCoreContextFactory create(
      EmailChooseContextModule module) {
    return new EmailChooseContextModule_ProvideCoreContextFactory(module);
  }

  public static EmailChooseFragment provideCoreContext(EmailChooseContextModule instance) {
    // A null fragment given to the module's constructor surfaces here as a NullPointerException on
    // the first request.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
