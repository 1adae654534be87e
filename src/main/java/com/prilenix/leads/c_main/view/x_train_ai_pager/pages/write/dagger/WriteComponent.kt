/*
 * Dagger component for the write page: it combines AppComponent's bindings with the write page's
 * two modules and injects them into WriteFragment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [WriteContextModule::class, WriteModule::class])
interface WriteComponent {
    fun inject(fragment: WriteFragment)
}
