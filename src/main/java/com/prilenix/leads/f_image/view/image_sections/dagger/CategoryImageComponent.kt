/*
 * Dagger component, held once per CategoryImageScope, that combines the context and image modules
 * with AppComponent's bindings and injects them into CategoryImagesFragment.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment

import dagger.Component

@CategoryImageScope
@Component(modules = [CategoryImageContextModule::class, CategoryImageModule::class], dependencies = [AppComponent::class])
interface CategoryImageComponent {

    fun inject(context: CategoryImagesFragment)
}
