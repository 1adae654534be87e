/*
 * A Dagger component that injects the tutorial activity, taking shared bindings from AppComponent
 * and screen bindings from the context and tutorial modules.
 */
package com.prilenix.leads._tutorial.social.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity
import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [(SocialPostTutorialContextModule::class), (SocialPostTutorialModule::class)])
interface SocialPostTutorialComponent {

    fun inject(context: SocialPostTutorialActivity)
}
