/*
 * Dagger component that builds the refer screen's graph from its two modules plus the bindings
 * AppComponent exposes, then injects a ReferFragment.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.e_refer.ReferFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [(ReferFragmentContextModule::class), (ReferFragmentModule::class)])
interface ReferFragmentComponent {
    fun inject(context: ReferFragment)
}
