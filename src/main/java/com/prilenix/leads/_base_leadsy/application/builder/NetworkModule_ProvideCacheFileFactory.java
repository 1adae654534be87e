/*
 * Dagger factory for the cache folder. Each get takes the current Context from its provider and
 * passes it to NetworkModule.provideCacheFile, returning a new File because nothing is stored
 * here. The static provideCacheFile lets callers skip the factory, and it throws
 * NullPointerException when the module returns null.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

public final class NetworkModule_ProvideCacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheFile(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCacheFileFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCacheFileFactory(module, contextProvider);
  }

  public static File provideCacheFile(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFile(context));
  }
}
