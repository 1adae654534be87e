/*
 * Dagger component that injects a HomeFragment using two fragment modules plus the bindings that
 * AppComponent exposes.
 */
package com.prilenix.leads.c_main.view.a_home.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.a_home.HomeFragment
import dagger.Component

@Component(
    modules = [HomeFragmentContextModule::class,
        HomeFragmentModule::class],
    dependencies = [AppComponent::class])
interface HomeFragmentComponent {
    fun inject(context: HomeFragment)
}
