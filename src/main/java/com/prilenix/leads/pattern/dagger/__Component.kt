/*
 * Dagger component that injects __Fragment using __ContextModule and __Module, and needs an
 * AppComponent when built.
 */
package com.prilenix.leads.pattern.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.pattern.__Fragment
import dagger.Component

@Component(modules = [__ContextModule::class, __Module::class], dependencies = [AppComponent::class])
interface __Component {
    fun inject(context: __Fragment)
}
