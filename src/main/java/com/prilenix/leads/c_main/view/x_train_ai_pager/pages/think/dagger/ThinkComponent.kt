/*
 * Dagger component that builds the think page's object graph from the app-wide AppComponent plus
 * ThinkContextModule and ThinkModule, then fills ThinkFragment's injected fields through inject.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment
import dagger.Component

@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        ThinkContextModule::class,
        ThinkModule::class
    ]
)
interface ThinkComponent {
    fun inject(context: ThinkFragment)
}
