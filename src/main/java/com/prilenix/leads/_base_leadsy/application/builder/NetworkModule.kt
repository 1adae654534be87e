/*
 * Supplies the HTTP stack to Dagger as singletons in a chain: the Context gives the cache folder,
 * the folder gives the disk cache, and the cache, the logging interceptor and the
 * AccessTokenAuthenticator are joined into one OkHttpClient. The three Retrofit factories take no
 * inputs and stand on their own.
 */
package com.prilenix.leads._base_leadsy.application.builder

import android.content.Context
import com.prilenix.leads._base_leadsy.application.builder.authenticator.AccessTokenAuthenticator
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The HTTP stack behind ApiServiceModule: one OkHttp client (logging, disk cache, token
 * authenticator) and the Retrofit converter and call-adapter factories.
 */
@Module
class NetworkModule {

  @Provides
  @Singleton
  fun provideInterceptor(): HttpLoggingInterceptor =
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

  /**
   * The folder lies under the app's cache directory, so the system may delete its contents when
   * storage runs low.
   */
  @Provides
  @Singleton
  fun provideCacheFile(context: Context): File = File(context.cacheDir, HTTP_CACHE_DIR)

  @Provides
  @Singleton
  fun provideCache(cacheFile: File): Cache = Cache(cacheFile, HTTP_CACHE_SIZE)

  /**
   * addInterceptor makes logging an application interceptor. Such an interceptor sees each call
   * once, even when OkHttp follows redirects or retries with the request the authenticator returns
   * after a 401.
   */
  @Provides
  @Singleton
  fun provideHttpClient(interceptor: HttpLoggingInterceptor,
                        cache: Cache,
                        authenticator: AccessTokenAuthenticator): OkHttpClient =
    OkHttpClient.Builder()
      .addInterceptor(interceptor)
      .cache(cache)
      .authenticator(authenticator)
      .build()

  @Provides
  @Singleton
  fun provideGsonClient(): GsonConverterFactory = GsonConverterFactory.create()

  @Provides
  @Singleton
  fun provideScalarsClient(): ScalarsConverterFactory = ScalarsConverterFactory.create()

  @Provides
  @Singleton
  fun provideRxAdapter(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

  companion object {
    private const val HTTP_CACHE_DIR = "okhttp_cache"
    // 10 × 1024 × 1024 = 10,485,760 bytes. The L keeps the value a Long, which is the type Cache
    // takes for its maximum size.
    private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
  }
}
