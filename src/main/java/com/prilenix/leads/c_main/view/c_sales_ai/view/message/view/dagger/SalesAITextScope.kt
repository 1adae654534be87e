package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * creates the custom @scope for this object graph
 */

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesAITextScope
