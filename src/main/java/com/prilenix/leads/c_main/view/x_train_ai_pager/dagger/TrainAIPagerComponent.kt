/*
 * Dagger graph for the train-AI pager fragment: it depends on AppComponent, merges the two pager
 * modules under one scope and injects the fragment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment
import dagger.Component

@Component (dependencies = [AppComponent::class],
        modules = [TrainAIPagerContextModule::class, TrainAIPagerModule::class])
@TrainAIPagerScope
interface TrainAIPagerComponent {
    fun inject(context: TrainAIPagerFragment)
}
