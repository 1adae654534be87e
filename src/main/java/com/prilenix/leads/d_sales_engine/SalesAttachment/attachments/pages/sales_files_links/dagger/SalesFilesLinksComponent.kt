/*
 * Dagger component that injects a SalesFilesLinksFragment with bindings from AppComponent,
 * SalesFilesLinksContextModule and SalesFilesLinksModule.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment

import dagger.Component

@Component(
        dependencies = [
            AppComponent::class
        ],
        modules = [
            SalesFilesLinksContextModule::class,
            SalesFilesLinksModule::class
        ]
)
interface SalesFilesLinksComponent
{
    // Fills the @Inject fields of the given fragment from this graph.
    fun inject(context: SalesFilesLinksFragment)
}
