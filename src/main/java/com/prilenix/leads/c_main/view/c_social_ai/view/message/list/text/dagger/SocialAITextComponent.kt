/*
 * Dagger component that builds the text fragment's object graph from AppComponent bindings plus
 * the context and text modules, and fills a SocialAITextFragment through inject.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment
import dagger.Component

@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SocialAITextContextModule::class, SocialAITextModule::class))
interface SocialAITextComponent {
    fun inject(context: SocialAITextFragment)

}
