/*
 * Declares a Dagger scope annotation with binary retention, whose companion object also holds a
 * string constant.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY) internal annotation class Social2LeadScope {
    companion object {
        val SUCCESS = "Success"
    }
}
