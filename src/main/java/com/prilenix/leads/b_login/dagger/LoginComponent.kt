/*
 * Dagger component that injects LoginActivity, using the two login modules plus bindings exposed
 * by AppComponent.
 */
package com.prilenix.leads.b_login.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.b_login.LoginActivity
import dagger.Component

@Component(modules = [LoginContextModule::class, LoginModule::class], dependencies = [AppComponent::class])
interface LoginComponent {
    fun inject(context : LoginActivity)
}
