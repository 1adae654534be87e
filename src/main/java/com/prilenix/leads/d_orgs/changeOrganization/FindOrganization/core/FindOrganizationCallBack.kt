/*
 * Declares one organization-loading hook with a nullable Unit result.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core

interface FindOrganizationCallBack {
    fun getOrganizations(): Unit?
}
