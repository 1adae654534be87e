/*
 * Builds the social preview screen's Dagger graph from AppComponent's bindings and two screen
 * modules, then injects the activity.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity
import dagger.Component

@Component(dependencies = [AppComponent::class],
        modules = [
            SocialPreviewContextModule::class,
            SocialPreviewModule::class
        ])
interface SocialPreviewComponent {

    fun inject(context: SocialPreviewActivity)
}
