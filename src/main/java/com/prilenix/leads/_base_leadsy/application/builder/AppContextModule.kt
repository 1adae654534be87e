/*
 * Dagger module that initialises `SingletonContext` from the application when the module is built,
 * then provides the application `Context` it returns.
 */
package com.prilenix.leads._base_leadsy.application.builder

import android.content.Context
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import dagger.Module
import dagger.Provides

@Module
class AppContextModule(aContext: BaseApplication?) {
  private val mContext: Context

  init {

    // `!!` throws `NullPointerException` at construction if the module is given null.
    SingletonContext.init(aContext!!)
    mContext = SingletonContext.getApplicationContext()
  }

  @Provides
  fun provideAppContext(): Context {
    return mContext
  }
}
