/*
 * Dagger component for the login-check fragment; it takes bindings from AppComponent and the two
 * modules, then fills the fragment's injected fields.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment

import dagger.Component

@Component(
        dependencies = [AppComponent::class],
        modules = [LoginCheckContextModule::class, LoginCheckModule::class])
interface LoginCheckComponent {
    fun inject(context: LoginCheckFragment)
}
