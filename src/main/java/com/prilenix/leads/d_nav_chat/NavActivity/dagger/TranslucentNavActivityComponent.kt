/*
 * Dagger component that injects TranslucentNavActivity using AppComponent's bindings plus two
 * activity modules.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [TranslucentNavActivityContextModule::class, TranslucentNavActivityModule::class]
)
interface TranslucentNavActivityComponent {
    /**
     * Fills the activity's injected members from this graph.
     */
    fun inject(context: TranslucentNavActivity?)
}
