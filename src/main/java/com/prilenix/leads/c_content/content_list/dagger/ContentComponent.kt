/*
 * Declares the Dagger component that builds the content list screen from the app component and the
 * two content modules, then injects its fragment.
 */
package com.prilenix.leads.c_content.content_list.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_content.content_list.ContentFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ContentContextModule::class, ContentModule::class])
interface ContentComponent {

    fun inject(context: ContentFragment)
}
