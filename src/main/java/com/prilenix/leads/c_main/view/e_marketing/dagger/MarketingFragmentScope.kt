/*
 * Defines a Dagger scope annotation whose companion also carries the Bundle keys that
 * MarketingActivity writes and reads. A nested annotation lists the event IDs that pick which
 * screen MarketingActivity opens.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class MarketingFragmentScope {

    companion object {

        var NOTIFICATION_CHAT_PHONE = "NOTIFICATION_CHAT_PHONE"

        var NOTIFICATION_CHAT_ID = "NOTIFICATION_CHAT_ID"

        var NOTIFICATION_SUGGESTED_READY = "NOTIFICATION_SUGGESTED_READY"

        var NOTIFICATION_SHARED_CONTENT = "NOTIFICATION_SHARED_CONTENT"

        var IS_NEED_OPEN_CONTENT = "IS_NEED_OPEN_CONTENT"

        var IS_FROM_CHATS = "IS_FROM_CHATS"

        var MARKETING_EVENT_FRAGMENT_ID = "MARKETING_EVENT_FRAGMENT_ID"

    }

    /**
     * These constants are compared against the MARKETING_EVENT_FRAGMENT_ID extra.
     * SHOW_SMS_MESSAGES also decides whether a chat value is stored under the phone key or the
     * chat ID key.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MarketingEventType {
        companion object {
            const val SHOW_JOINED_CONTENT = "SHOW_JOINED_CONTENT"
            const val SHOW_CUSTOMER_CONTENT = "SHOW_CUSTOMER_CONTENT"
            const val SHOW_TEAM_MESSAGES = "SHOW_TEAM_MESSAGES"
            const val SHOW_CUSTOMER_MESSAGES = "SHOW_CUSTOMER_MESSAGES"
            const val SHOW_SMS_MESSAGES = "SHOW_SMS_MESSAGES"
            const val SHOW_SOCIAL = "SHOW_SOCIAL"
            const val SHOW_WEBSITES = "SHOW_WEBSITES"
        }
    }

}
