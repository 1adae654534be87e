/*
 * Dagger scope annotation; BINARY retention keeps it in class files but hidden from reflection.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesFilesLinksAllScope
