/*
 * Dagger module that wraps the given context's default `SharedPreferences` in
 * `RxSharedPreferences` once, at construction, and provides that one instance.
 */
package com.prilenix.leads._base_leadsy.application.builder

import android.content.Context
import android.preference.PreferenceManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PreferenceModule(aContext: Context?) {
  private val mRxSharedPreferences: RxSharedPreferences

  init {
    // Built eagerly in `init`, so every provision returns this same wrapper whatever the scope
    // annotation says.
    mRxSharedPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(aContext))
  }

  @Provides
  @Singleton
  fun provideRxSharedPreferences(): RxSharedPreferences {
    return mRxSharedPreferences
  }
}
