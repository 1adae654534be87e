package com.prilenix.leads.x_Test.fragment.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.x_Test.fragment.ktFragment
import dagger.Component

/**
 * Anything the two listed modules do not provide themselves has to be exposed by AppComponent.
 */
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ktContextModule::class, ktModule::class))
interface ktComponent {
    // Classes that can be injected by this Component
    fun inject(context: ktFragment)

}
