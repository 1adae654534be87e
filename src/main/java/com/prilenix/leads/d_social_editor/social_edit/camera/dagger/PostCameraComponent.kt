/*
 * Dagger component that builds the post camera graph from its two modules plus bindings exposed by
 * AppComponent, and injects them into PostCameraFragment.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment

import dagger.Component

@Component(
    modules = [PostCameraContextModule::class, PostCameraModule::class],
    dependencies = [AppComponent::class]
)
interface PostCameraComponent {

    fun inject(context: PostCameraFragment)
}
