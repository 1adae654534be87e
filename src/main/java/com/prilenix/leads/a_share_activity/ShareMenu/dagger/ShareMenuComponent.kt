/*
 * Dagger component in ShareMenuScope that takes its dependencies from AppComponent, adds the two
 * share-menu modules and injects the result into a ShareMenuFragment.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment
import dagger.Component

@ShareMenuScope
@Component(
        dependencies = [AppComponent::class],
        modules = [ShareMenuContextModule::class, ShareMenuModule::class]
)

interface ShareMenuComponent {
    fun inject(context: ShareMenuFragment)
}
