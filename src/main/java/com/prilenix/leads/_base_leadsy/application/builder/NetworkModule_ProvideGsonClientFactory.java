/*
 * Dagger factory with no inputs. get and the static provideGsonClient both call
 * NetworkModule.provideGsonClient. This class keeps no result, so each get calls the module again.
 * A null from the module ends in NullPointerException.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonClientFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonClient(module);
  }

  public static NetworkModule_ProvideGsonClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonClientFactory(module);
  }

  public static GsonConverterFactory provideGsonClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonClient());
  }
}
