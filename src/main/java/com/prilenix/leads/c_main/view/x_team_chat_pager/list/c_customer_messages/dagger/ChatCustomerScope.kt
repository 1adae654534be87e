/*
 * Declares a Dagger scope annotation for the customer chat graph, kept in class files.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ChatCustomerScope
