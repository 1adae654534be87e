/*
 * Dagger component that depends on AppComponent for its bindings and injects fields into a
 * BaseRxFragmentDialog.
 */
package com.prilenix.leads._base_leadsy.dialogs.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads._base_leadsy.dialogs.BaseRxFragmentDialog

import dagger.Component

@Component(dependencies = [AppComponent::class])
interface DialogComponent {
    fun inject(context: BaseRxFragmentDialog)
}
