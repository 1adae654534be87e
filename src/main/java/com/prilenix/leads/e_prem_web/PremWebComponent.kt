/*
 * Dagger component that injects PremWebActivity, using AppComponent dependencies and
 * PremWebModule.
 */
package com.prilenix.leads.e_prem_web

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PremWebModule::class])
interface PremWebComponent {
    fun inject(context: PremWebActivity)
}
