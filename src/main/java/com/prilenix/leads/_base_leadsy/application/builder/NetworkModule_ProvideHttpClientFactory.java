/*
 * Dagger factory that assembles the OkHttpClient through NetworkModule.provideHttpClient. It holds
 * providers for the logging interceptor, the Cache and the AccessTokenAuthenticator, and resolves
 * them in that order only when get() is called. It hands them to the static helper, which throws
 * NullPointerException if the module returns null. DaggerAppComponent wraps this factory in
 * DoubleCheck, so the client is built once and shared by the Api provider.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import com.prilenix.leads._base_leadsy.application.builder.authenticator.AccessTokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggerProvider, Provider<Cache> cacheProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolving the cache provider here may be what first creates the cache file and touches the
    // app Context, since the Cache provider depends on both.
    return provideHttpClient(module, loggerProvider.get(), cacheProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggerProvider, Provider<Cache> cacheProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, loggerProvider, cacheProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance,
      HttpLoggingInterceptor interceptor, Cache cache, AccessTokenAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(interceptor, cache, authenticator));
  }
}
