/*
 * Dagger component that builds the sales websites graph on top of AppComponent from the context
 * and screen modules, and fills the fragment's injected fields through inject.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment
import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [SalesWebsitesContextModule::class, SalesWebsitesModule::class])
interface SalesWebsitesComponent {
    fun inject(context: SalesWebsitesFragment)
}
