/*
 * Dagger component that builds the Help Me Reply graph from two modules and AppComponent's exposed
 * bindings, then injects a HelpMeReplyFragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment

import dagger.Component

@Component(
    modules = [HelpMeReplyContextModule::class, HelpMeReplyModule::class],
    dependencies = [AppComponent::class]
)
interface HelpMeReplyComponent {
    fun inject(context: HelpMeReplyFragment)
}
