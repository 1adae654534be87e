/*
 * Dagger factory that hands out the APIServiceHolder made by ApiServiceModule.apiServiceHolder().
 * Both get() and the static helper take the same path: the module method runs on each call, and a
 * null result is rejected with a NullPointerException.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ApiServiceHolderFactory implements Factory<APIServiceHolder> {
  private final ApiServiceModule module;

  public ApiServiceModule_ApiServiceHolderFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public APIServiceHolder get() {
    return apiServiceHolder(module);
  }

  public static ApiServiceModule_ApiServiceHolderFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ApiServiceHolderFactory(module);
  }

  public static APIServiceHolder apiServiceHolder(ApiServiceModule instance) {
    // This class does no caching itself; DaggerAppComponent wraps the factory in DoubleCheck, so
    // the module method runs once and every consumer gets the same holder.
    return Preconditions.checkNotNullFromProvides(instance.apiServiceHolder());
  }
}
