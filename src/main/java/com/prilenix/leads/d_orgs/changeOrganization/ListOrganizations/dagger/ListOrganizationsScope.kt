/*
 * Dagger scope annotation kept in binary form, with a string key constant.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ListOrganizationsScope {
    companion object {
        const val ORGANIZATION_CHOICE = "ORGANIZATION_CHOICE"
    }
}
