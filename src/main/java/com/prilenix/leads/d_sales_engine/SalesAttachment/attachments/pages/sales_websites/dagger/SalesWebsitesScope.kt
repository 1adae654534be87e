/*
 * Declares the sales websites scope annotation and a nested, source-only marker for action codes,
 * CONTENT_COPY as 0 and CONTENT_ADD_TO as 1.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesWebsitesScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesWebsitesAction() {
        companion object {
            const val CONTENT_COPY: Int = 0
            const val CONTENT_ADD_TO: Int = 1
        }
    }
}
