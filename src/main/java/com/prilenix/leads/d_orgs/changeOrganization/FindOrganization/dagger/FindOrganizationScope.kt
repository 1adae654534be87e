/*
 * Declares a Dagger scope annotation that is kept in class files but is not visible to reflection.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FindOrganizationScope
