/*
 * Supplies the SMSFragment held by SMSContextModule by calling the module's provideCoreContext on
 * every get, and throws if the result is null. DaggerSMSComponent wraps this factory in
 * DoubleCheck, so the call happens once per component.
 */
package com.prilenix.leads.c_chat.view.sms.dagger;

import com.prilenix.leads.c_chat.view.sms.SMSFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SMSContextModule_ProvideCoreContextFactory implements Factory<SMSFragment> {
  private final SMSContextModule module;

  public SMSContextModule_ProvideCoreContextFactory(SMSContextModule module) {
    this.module = module;
  }

  @Override
  public SMSFragment get() {
    return provideCoreContext(module);
  }

  public static SMSContextModule_ProvideCoreContextFactory create(SMSContextModule module) {
    return new SMSContextModule_ProvideCoreContextFactory(module);
  }

  public static SMSFragment provideCoreContext(SMSContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
