/*
 * Dagger component that joins app-level bindings with the two confirm modules to inject
 * dependencies into a ConfirmFragment.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ConfirmContextModule::class, ConfirmModule::class])
interface ConfirmComponent  {
    fun inject(context: ConfirmFragment)
}
