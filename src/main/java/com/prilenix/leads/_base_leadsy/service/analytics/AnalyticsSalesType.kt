/*
 * Source-retained annotation whose companion holds string values, each naming one kind of sales
 * activity to record.
 */
package com.prilenix.leads._base_leadsy.service.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class AnalyticsSalesType {
    companion object {
        const val TRACK_SMS = "track_sms"

        const val TRACK_EMAIL = "track_email"

        const val TRACK_PHONE = "track_phone"

        const val TRACK_CONTACT_IMPORT = "track_contact_import"

        const val TRACK_DEAL_WON = "track_deal_won"

        /**
         * This is the only value here without the track_ prefix.
         */
        const val ADD_NEW_CONTACT = "add_new_contact"

    }
}
