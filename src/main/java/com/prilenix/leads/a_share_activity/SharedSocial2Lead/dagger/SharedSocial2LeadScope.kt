/*
 * Dagger scope annotation for the share-to-lead screen, which also holds a status string constant.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@Scope
annotation class SharedSocial2LeadScope {
    companion object {
        val SUCCESS = "Success"
    }
}
