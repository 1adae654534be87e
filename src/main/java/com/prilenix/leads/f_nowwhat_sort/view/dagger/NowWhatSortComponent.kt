/*
 * Dagger component that injects a NowWhatSortFragment, using AppComponent's bindings plus this
 * screen's context and screen modules.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [NowWhatSortContextModule::class, NowWhatSortModule::class])
interface NowWhatSortComponent {
    fun inject(context: NowWhatSortFragment)
}
