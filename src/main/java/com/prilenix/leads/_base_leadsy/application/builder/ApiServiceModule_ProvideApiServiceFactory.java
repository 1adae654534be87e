/*
 * Dagger factory that builds the Api service by calling ApiServiceModule.provideApiService with
 * five collaborators. The constructor only stores providers, and nothing is resolved until get().
 * get() pulls the HTTP client, the Gson and scalars converters, the RxJava2 call adapter and the
 * APIServiceHolder from their providers, in that order, and passes them to the static helper. The
 * helper calls the module and throws a NullPointerException if it returns null.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<Api> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonProvider;

  private final Provider<ScalarsConverterFactory> scalarsProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  /**
   * DaggerAppComponent passes this same holder provider to the access-token authenticator. Because
   * that provider is DoubleCheck-wrapped, the Api and the authenticator end up sharing one
   * APIServiceHolder instance.
   */
  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  public ApiServiceModule_ProvideApiServiceFactory(ApiServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonProvider,
      Provider<ScalarsConverterFactory> scalarsProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.scalarsProvider = scalarsProvider;
    this.rxAdapterProvider = rxAdapterProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
  }

  @Override
  public Api get() {
    // Each call resolves every provider afresh. Any reuse of the client, converters or holder
    // comes from the providers themselves, which the component wraps in DoubleCheck.
    return provideApiService(module, clientProvider.get(), gsonProvider.get(), scalarsProvider.get(), rxAdapterProvider.get(), apiServiceHolderProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(ApiServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonProvider,
      Provider<ScalarsConverterFactory> scalarsProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(module, clientProvider, gsonProvider, scalarsProvider, rxAdapterProvider, apiServiceHolderProvider);
  }

  public static Api provideApiService(ApiServiceModule instance, OkHttpClient client,
      GsonConverterFactory gson, ScalarsConverterFactory scalars,
      RxJava2CallAdapterFactory rxAdapterFactory, APIServiceHolder apiServiceHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(client, gson, scalars, rxAdapterFactory, apiServiceHolder));
  }
}
