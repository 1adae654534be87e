/*
 * Source-retained annotation whose companion holds the string values used as analytics item
 * descriptions; only the constants matter at runtime, since the annotation is kept in source only.
 */
package com.prilenix.leads._base_leadsy.service.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsItemDescription {
    companion object {

        const val CREATE_TEAM = "create_team"

        const val JOIN_TEAM = "join_team"

        const val JOIN_ORG = "join_organization"

        const val INVITATION_SENT = "invitation_sent"

        /**
         * The constant's name and value differ: LOGIN_WITH_EMAIL holds login_event.
         */
        const val LOGIN_WITH_EMAIL = "login_event"

        const val LOGIN = "login_success"

        const val CHAT_SENT_MESSAGE = "chat"

        const val SALES_ACTIVITY = "sales_activity"

    }
}
