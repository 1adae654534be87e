/*
 * Dagger component that injects a PostTextFragment, taking its bindings from
 * PostTextContextModule, PostTextModule and whatever AppComponent exposes.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        PostTextContextModule::class,
        PostTextModule::class
    ]
)
interface PostTextComponent {
    fun inject(context: PostTextFragment)
}
