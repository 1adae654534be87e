/*
 * Source-retained annotation whose companion holds the string keys for analytics item parameters,
 * each naming a value such as a team, organization, channel or login detail.
 */
package com.prilenix.leads._base_leadsy.service.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsItemDescriptionName {

    companion object {

        const val ACCOUNT_ID = "account_id"

        const val SALES_ACTIVITY_TYPY = "sales_activity_type"

        const val TEAM_NAME = "team_name"

        const val INVITATION_TYPE = "invitation_type"

        const val ORG_NAME = "organization_name"

        const val CHANNEL_ID = "channel_id"

        /**
         * These two constants' names differ from their values, which both carry a login_ prefix.
         */
        const val USER_EMAIL = "login_email"

        const val CURRENT_TIME = "login_time"

    }

}
