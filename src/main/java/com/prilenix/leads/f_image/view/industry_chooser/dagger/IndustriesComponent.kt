/*
 * Dagger component that injects an IndustriesFragment, built from IndustriesModule and
 * IndustriesContextModule on top of what AppComponent exposes.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment
import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [IndustriesModule::class, IndustriesContextModule::class])
interface IndustriesComponent
{
	fun inject(context: IndustriesFragment)
}
