/*
 * Dagger component that injects PDFWithScaleActivity, with PDFModule and dependencies exposed by
 * AppComponent.
 */
package com.prilenix.leads.e_prem_pdf

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PDFModule::class])
interface PDFComponent {
    fun inject(context: PDFWithScaleActivity)
}
