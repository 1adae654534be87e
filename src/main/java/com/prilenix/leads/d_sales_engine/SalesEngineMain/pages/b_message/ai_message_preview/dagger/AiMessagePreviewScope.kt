package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/** Scope annotation for the AI message preview object graph.  */
@Scope
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class AiMessagePreviewScope
