/*
 * Dagger component that builds the splash graph on top of AppComponent and injects SplashActivity.
 */
package com.prilenix.leads.a_splash.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_splash.SplashActivity

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SplashContextModule::class, SplashModule::class])
interface SplashComponent {
    fun inject(context: SplashActivity)
}
