/*
 * Declares the sales plan Dagger scope annotation and, nested in it, the status strings that
 * SalesPlanAdapter compares against item status, plus a key string.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesPlanScope {
    object Names {

        var SALES_PLAN_STATE_COMPLITED = "Completed"
        var SALES_PLAN_STATE_NEW = "New"

        var SALES_PLAN_OBJECT = "SALES_PLAN_OBJECT"

    }
}
