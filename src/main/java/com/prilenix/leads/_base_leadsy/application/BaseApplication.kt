/*
 * Starts the app's shared services when the process is created and passes memory-pressure
 * callbacks on to Glide. onCreate runs in a fixed order: plant the Timber tree, build the Dagger
 * component into the companion's appComponent, initialise Intercom with keys from string
 * resources, then fetch FirebaseAnalytics. Other code reaches the component statically through the
 * companion, so it stays null until onCreate has built it.
 */
package com.prilenix.leads._base_leadsy.application

import android.util.Log

import androidx.multidex.MultiDexApplication

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads._base_leadsy.application.builder.AppContextModule
import com.prilenix.leads._base_leadsy.application.builder.DaggerAppComponent
import com.prilenix.leads._base_leadsy.application.builder.DbModule
import com.prilenix.leads._base_leadsy.application.builder.PreferenceModule
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.AccessTokenModule

import io.intercom.android.sdk.Intercom

import timber.log.Timber

class BaseApplication : MultiDexApplication() {
    /**
     * Null until onCreate has run.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
        private set


    override fun onCreate() {
        super.onCreate()
        // Planted first so that Timber calls made by the later steps, such as the one in
        // initializeIntercomUser, already reach a tree.
        initialiseLogger()
        initAppComponent()
        initializeIntercomUser()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Timber.e("BaseApplication: onCreate")
    }

    private fun initAppComponent() {
        // Replaces the static component. The context, preference and database modules get this
        // application as their Context, while AccessTokenModule takes none.
        appComponent = DaggerAppComponent.builder()
                .appContextModule(AppContextModule(this))
                .preferenceModule(PreferenceModule(this))
                .accessTokenModule(AccessTokenModule())
                .dbModule(DbModule(this))
                .build()
    }

    private fun initialiseLogger() {
        Timber.plant(ReleaseTree())
    }

    protected fun initializeIntercomUser() {
        val apiKey = getString(R.string.interkom_key)
        val appId = getString(R.string.interkom_id)
        Intercom.initialize(this, apiKey, appId)
        Timber.d("register or update MainModel Intercom fcm registerIntercomUser +++++++++++++ 1 %s", appId)
    }

    /** A tree which forwards verbose, debug and info messages to Logcat. */
    private class ReleaseTree : Timber.Tree() {
        /**
         * Every accepted message is written with Log.d under the given tag, whatever its priority.
         * Only the message is passed on, not t.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (isLoggable(tag, priority)) {
                Log.d(tag, message)
            }
        }

        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // Only VERBOSE, DEBUG and INFO pass. WARN, ERROR and ASSERT return false, so log drops
            // them.
            return priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO
        }
    }



    companion object {
        var appComponent: AppComponent? = null
            /**
             * The JvmName gives Java callers appComponent() next to getAppComponent(). The private
             * setter leaves initAppComponent as the only writer.
             */
            @JvmName("appComponent") get
            private set

        @JvmStatic
        fun getAppComponent(): AppComponent? = appComponent

        /**
         * These flags start true on every process start, and any code may change them.
         */
        var IS_NEED_SUBSCRIBE_CHAT_SALESPRO = true
        var IS_NEED_SUBSCRIBE_CHAT_CUSTOMER = true
        var IS_NEED_SUBSCRIBE_CHAT_HISTORY = true

    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }
}
