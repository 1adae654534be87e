/*
 * Provides the Retrofit-backed `Api` service and registers three more service interfaces in a
 * singleton `APIServiceHolder` as a side effect. One `Retrofit.Builder` carries the shared client,
 * converters and Rx adapter. It is built four times, each time with a base URL read from string
 * resources through `SingletonContext`. Code that reads the holder sees its entries only after
 * `Api` has been provided at least once.
 */
package com.prilenix.leads._base_leadsy.application.builder

import com.google.gson.GsonBuilder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.AzureApi
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class ApiServiceModule {

  @Provides
  fun provideApiService(client: OkHttpClient,
                        gson: GsonConverterFactory,
                        scalars: ScalarsConverterFactory,
                        rxAdapter: RxJava2CallAdapterFactory,
                        apiServiceHolder: APIServiceHolder
  ): Api {

    val builder = Retrofit.Builder()
      .client(client)
      .addConverterFactory(gson)
      .addConverterFactory(scalars)
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
      .addCallAdapterFactory(rxAdapter)

    // The builder is mutable and reused, so each `baseUrl` call replaces the previous one before
    // `build`. The four `Retrofit` instances share client, converters and adapter and differ only
    // in host.
    val apiInigo = builder.baseUrl(SingletonContext.getString(R.string.API_URL)).build()
    val apiUpline = builder.baseUrl(SingletonContext.getString(R.string.UPLINE_API_URL)).build()
    val apiEastus = builder.baseUrl(SingletonContext.getString(R.string.EASTUS_API_URL)).build()
    val apiAzure = builder.baseUrl(SingletonContext.getString(R.string.AZURE_API_URL)).build()

    // `provideApiService` has no scope, so each request for `Api` rebuilds these instances and
    // overwrites the holder's entries.
    apiServiceHolder.setApiUpline(apiUpline.create(UplineApi::class.java))
    apiServiceHolder.setAPIEastus(apiEastus.create(EastusApi::class.java))
    apiServiceHolder.setAPIAzure(apiAzure.create(AzureApi::class.java))
    apiServiceHolder.setAPIInigo(apiInigo.create(Api::class.java))

    // Returns the instance just stored; `!!` throws `NullPointerException` if the holder's getter
    // yields null.
    return apiServiceHolder.apiInigo()!!
  }

  /**
   * Singleton scope makes the holder filled above the same object that `provideApiServiceHolder`
   * exposes.
   */
  @Singleton
  @Provides
  fun apiServiceHolder(): APIServiceHolder {
    return APIServiceHolder()
  }
}
