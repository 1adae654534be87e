/*
 * Declares the singleton Dagger component that combines the network, context, scheduler, API,
 * preference, access-token and database modules and exposes five of their objects to callers.
 */
package com.prilenix.leads._base_leadsy.application.builder

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.sqlbrite2.BriteDatabase
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.AccessTokenModule
import com.prilenix.leads._base_leadsy.retrofit.Api
import dagger.Component
import javax.inject.Singleton
import kom.raw.base_app.utilits.rx.RxSchedulers

@Singleton
@Component(modules = [(NetworkModule::class),
  (AppContextModule::class),
  (SchedulerModule::class),
  (ApiServiceModule::class),
  (PreferenceModule::class),
  (AccessTokenModule::class),
  (DbModule::class)])
interface AppComponent {
  fun provideApiService(): Api

  /**
   * Singleton-scoped, so this is the holder that `provideApiService` fills; its service entries
   * stay unset until `Api` has been provided.
   */
  fun provideApiServiceHolder(): APIServiceHolder

  fun rxSharedPreferences(): RxSharedPreferences

  fun rxSchedulers(): RxSchedulers

  fun provideDatabase(): BriteDatabase
}
