/*
 * Dagger factory that builds the NetworkModule disk cache. get pulls the cache folder from its
 * provider on each call and hands it to the module. The factory stores nothing, so each get yields
 * a new Cache. The static provideCache throws NullPointerException if the module returns null.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;
import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, cacheFileProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(NetworkModule module, Provider<File> cacheFileProvider) {
    return new NetworkModule_ProvideCacheFactory(module, cacheFileProvider);
  }

  public static Cache provideCache(NetworkModule instance, File cacheFile) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(cacheFile));
  }
}
