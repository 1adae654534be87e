/*
 * Declares a Dagger component that takes bindings from AppComponent and the two main modules and
 * injects them into MainActivity.
 */
package com.prilenix.leads.c_main.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.MainActivity
import dagger.Component

@Component(
        dependencies = [(AppComponent::class)],
        modules = [(MainContextModule::class), (MainModule::class)]
)
interface MainComponent {

    fun inject(context: MainActivity)
}
