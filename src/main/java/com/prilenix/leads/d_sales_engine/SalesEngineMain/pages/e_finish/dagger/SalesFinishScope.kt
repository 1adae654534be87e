/*
 * Declares a Dagger scope annotation kept in class files, with a companion string key equal to its
 * own name.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesFinishScope {
    companion object {
        var SALES_ENGINE_CLOSE_CONTACT_IF_EXIST: String = "SALES_ENGINE_CLOSE_CONTACT_IF_EXIST"
    }
}
