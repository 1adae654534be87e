/*
 * Dagger factory that returns the RxJava2CallAdapterFactory from NetworkModule.provideRxAdapter()
 * and throws NullPointerException on a null result. It takes no other providers;
 * DaggerAppComponent caches its output with DoubleCheck and feeds it to the Api factory.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule_ProvideRxAdapterFactory implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxAdapter(module);
  }

  public static NetworkModule_ProvideRxAdapterFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxAdapter(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxAdapter());
  }
}
