/*
 * Dagger component that builds the social content preview graph from the context and preview
 * modules plus the bindings AppComponent exposes, and injects them into
 * SocialContentPreviewActivity.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import dagger.Component

@Component(modules = [SocialContentPreviewContextModule::class, SocialContentPreviewModule::class], dependencies = [AppComponent::class])
interface SocialContentPreviewComponent {
    fun inject(context: SocialContentPreviewActivity)
}
