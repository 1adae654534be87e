/*
 * Dagger factory that returns the ScalarsConverterFactory made by
 * NetworkModule.provideScalarsClient() and throws NullPointerException if the module returns null.
 * The component caches the result with DoubleCheck and passes that one instance to the Api factory
 * alongside the Gson converter.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_ProvideScalarsClientFactory implements Factory<ScalarsConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideScalarsClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ScalarsConverterFactory get() {
    return provideScalarsClient(module);
  }

  public static NetworkModule_ProvideScalarsClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideScalarsClientFactory(module);
  }

  public static ScalarsConverterFactory provideScalarsClient(NetworkModule instance) {
    // The module method runs on every call, so repeated get() calls on an unwrapped factory may
    // return distinct converter instances.
    return Preconditions.checkNotNullFromProvides(instance.provideScalarsClient());
  }
}
