/*
 * Dagger module that hands the object graph one shared AccessTokenAuthenticator, built from the
 * graph's RxSharedPreferences and APIServiceHolder.
 */
package com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.AccessTokenAuthenticator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AccessTokenModule {
    @Provides
    @Singleton
    fun provideAccessTokenAuthenticator(rxSharedPreferences: RxSharedPreferences,
                                        apiServiceHolder: APIServiceHolder)
            : AccessTokenAuthenticator = AccessTokenAuthenticator(rxSharedPreferences,apiServiceHolder)
}
