/*
 * Dagger component that builds the sales attachments object graph from the bindings AppComponent
 * exposes plus the two listed modules, and injects them into a SalesAttachmentsFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SalesAttachmentsContextModule::class, SalesAttachmentsModule::class]
)
interface SalesAttachmentsComponent {

    fun inject(context: SalesAttachmentsFragment)

}
