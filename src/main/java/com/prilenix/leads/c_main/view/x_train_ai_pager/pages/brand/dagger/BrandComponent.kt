/*
 * Dagger component that pulls bindings from AppComponent, adds the brand modules, and injects them
 * into a BrandFragment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [BrandContextModule::class, BrandModule::class])
interface BrandComponent {

    fun inject(context: BrandFragment)
}
