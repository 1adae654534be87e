/*
 * Dagger module providing one `AppRxSchedulers` instance as the component-wide `RxSchedulers`.
 */
package com.prilenix.leads._base_leadsy.application.builder

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kom.raw.base_app.utilits.rx.AppRxSchedulers
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SchedulerModule {

  @Provides
  @Singleton
  fun provideRxSchedulers(): RxSchedulers {
    return AppRxSchedulers()
  }
}
