/*
 * Dagger component that fills SalesFilesLinksAllFragment's fields, building its bindings from the
 * two listed modules and taking anything else they need from AppComponent.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment

import dagger.Component


@Component(dependencies = [AppComponent::class],
    modules = [SalesFilesLinksAllContextModule::class, SalesFilesLinksAllModule::class])
interface SalesFilesLinksAllComponent {
    fun inject(context: SalesFilesLinksAllFragment)
}
