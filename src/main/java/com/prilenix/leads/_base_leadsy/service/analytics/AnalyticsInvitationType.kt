/*
 * Source-retained annotation whose companion holds the string values naming an invitation's
 * origin.
 */
package com.prilenix.leads._base_leadsy.service.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsInvitationType {

    companion object {

        const val FROM_CONTACT = "from_contact"

        const val FROM_ORG = "from_organization"

    }

}
