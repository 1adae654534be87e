/*
 * Declares the Dagger component for AboutFragment. It combines two modules with the bindings
 * AppComponent exposes, and injects fields into the fragment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment
import dagger.Component

@Component(modules = [AboutContextModule::class, AboutModule::class], dependencies = [AppComponent::class])

interface AboutComponent {
    fun inject(context: AboutFragment)
}
