/*
 * Wraps SchedulerModule as a Dagger Factory for RxSchedulers. Each get asks the module again
 * through the static provideRxSchedulers, so reuse of a single instance depends on the module or
 * the component, not on this class.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SchedulerModule_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideRxSchedulersFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return provideRxSchedulers(module);
  }

  public static SchedulerModule_ProvideRxSchedulersFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideRxSchedulersFactory(module);
  }

  public static RxSchedulers provideRxSchedulers(SchedulerModule instance) {
    // A null from the module fails here instead of reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSchedulers());
  }
}
