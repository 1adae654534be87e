/*
 * Dagger component that builds the sales images graph on top of the app component and its two
 * modules, then injects SalesImagesFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment

import dagger.Component

@Component(
        dependencies = [AppComponent::class],
        modules = [SalesImagesContextModule::class, SalesImagesModule::class]
)
interface SalesImagesComponent {
    fun inject(context: SalesImagesFragment)
}
