/*
 * Wraps NetworkModule.provideInterceptor for Dagger; the module sets the BASIC level, and this
 * class only calls it. Nothing is stored, so every get builds another interceptor.
 * checkNotNullFromProvides turns a null result into NullPointerException.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInterceptor(module);
  }

  public static NetworkModule_ProvideInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor());
  }
}
