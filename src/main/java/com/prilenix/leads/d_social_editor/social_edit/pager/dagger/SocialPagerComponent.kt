package com.prilenix.leads.d_social_editor.social_edit.pager.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment

import dagger.Component

/**
 * Each build() gives a new graph, in which the SocialPagerScope bindings are built once. Whatever
 * the two modules don't provide must be exposed by AppComponent.
 */
@SocialPagerScope
@Component(dependencies = [(AppComponent::class)],
        modules = [(SocialPagerContextModule::class), (SocialPagerModule::class)])
interface SocialPagerComponent {
    fun inject(context: SocialPagerFragment)
}
