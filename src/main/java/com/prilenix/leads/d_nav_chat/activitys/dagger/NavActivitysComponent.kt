/*
 * Dagger component that takes shared bindings from AppComponent and, with the context and feature
 * modules, injects NavActivitysFragment.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [NavActivitysContextModule::class, NavActivitysModule::class])
interface NavActivitysComponent {
    fun inject(context: NavActivitysFragment)
}
