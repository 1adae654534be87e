/*
 * Dagger module supplying a new PremWebModel, built from the graph's RxSharedPreferences, on each
 * request.
 */
package com.prilenix.leads.e_prem_web

import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.Module
import dagger.Provides

@Module
class PremWebModule {
    @Provides
    fun provideModel(rxSharedPreferences: RxSharedPreferences): PremWebModel {
        return PremWebModel(rxSharedPreferences)
    }
}
