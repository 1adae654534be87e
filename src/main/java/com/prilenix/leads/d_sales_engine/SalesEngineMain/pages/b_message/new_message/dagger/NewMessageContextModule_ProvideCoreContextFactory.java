/*
 * Supplies the NewMessageFragment that NewMessageContextModule exposes as the screen's context,
 * asking the module on each get() and rejecting a null result. DaggerNewMessageComponent wraps it
 * in DoubleCheck, so within one component the module is asked only once.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMessageContextModule_ProvideCoreContextFactory implements Factory<NewMessageFragment> {
  private final NewMessageContextModule module;

  public NewMessageContextModule_ProvideCoreContextFactory(NewMessageContextModule module) {
    this.module = module;
  }

  @Override
  public NewMessageFragment get() {
    return provideCoreContext(module);
  }

  public static NewMessageContextModule_ProvideCoreContextFactory create(
      NewMessageContextModule module) {
    return new NewMessageContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Static form, usable without a factory instance.
   */
  public static NewMessageFragment provideCoreContext(NewMessageContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
