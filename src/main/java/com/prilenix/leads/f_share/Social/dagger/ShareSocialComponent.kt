/*
 * Dagger component that builds the share-social graph from AppComponent's exposed bindings plus
 * two modules and injects ShareSocialFragment's fields.
 */
package com.prilenix.leads.f_share.Social.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_share.Social.ShareSocialFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ShareSocialContextModule::class, ShareSocialModule::class])
interface ShareSocialComponent {

    fun inject(context: ShareSocialFragment)

}
