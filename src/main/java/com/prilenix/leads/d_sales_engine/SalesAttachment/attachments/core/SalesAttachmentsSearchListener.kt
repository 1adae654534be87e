/*
 * Declares one callback that updates the search for a page position.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core

interface SalesAttachmentsSearchListener {

    fun updateSearch(pagePosition: Int)
}
