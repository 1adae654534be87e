/*
 * Holds the scope annotation for the sales AI pager and three sets of constants used for its
 * channel tabs. The constants are tab positions, channel method keys, and text instructions for
 * message generation. Each set is wrapped in an annotation so that lint checks that arguments come
 * from that set.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps the scope in compiled classes, where Dagger can read it, but not at
 * runtime.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesAIPagerScope {

    /**
     * With SOURCE retention this exists only for lint, which flags any int outside the listed tab
     * values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SalesAITabType.FACEBOOK,
        SalesAITabType.INSTAGRAM,
        SalesAITabType.LINKEDIN,
        SalesAITabType.TWITTER,
        SalesAITabType.TIKTOK,
        SalesAITabType.WATHSAPP,
        SalesAITabType.TELEGRAM,
        SalesAITabType.EMAIL,
        SalesAITabType.SMS,
        SalesAITabType.YOUTUBE
    )
    /**
     * Tab positions run from 0 to 9 in the order listed, so FACEBOOK is the first tab and YOUTUBE
     * the tenth.
     */
    annotation class SalesAITabType {
        companion object {
            const val FACEBOOK = 0
            const val INSTAGRAM = 1
            const val LINKEDIN = 2
            const val TWITTER = 3
            const val TIKTOK = 4
            const val WATHSAPP = 5
            const val TELEGRAM = 6
            const val EMAIL = 7
            const val SMS = 8
            const val YOUTUBE = 9
        }
    }

    /**
     * This set has twelve keys: one for each of the ten tab channels, plus FACEBOOK_MESSENGER and
     * OTHER, which have no tab position.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        SalesAITabMethod.FACEBOOK,
        SalesAITabMethod.INSTAGRAM,
        SalesAITabMethod.LINKEDIN,
        SalesAITabMethod.TWITTER,
        SalesAITabMethod.TIKTOK,
        SalesAITabMethod.WATHSAPP,
        SalesAITabMethod.TELEGRAM,
        SalesAITabMethod.EMAIL,
        SalesAITabMethod.SMS,
        SalesAITabMethod.YOUTUBE,
        SalesAITabMethod.FACEBOOK_MESSENGER,
        SalesAITabMethod.OTHER
    )
    /**
     * The key for TWITTER is "x", and the keys use mixed case such as "linkedIn", so any
     * comparison must match the exact strings.
     */
    annotation class SalesAITabMethod {
        companion object {
            const val FACEBOOK = "facebook"
            const val INSTAGRAM = "instagram"
            const val LINKEDIN = "linkedIn"
            const val TWITTER = "x"
            const val TIKTOK = "tikTok"
            const val WATHSAPP = "whatsApp"
            const val TELEGRAM = "telegram"
            const val EMAIL = "email"
            const val SMS = "sms"
            const val YOUTUBE = "youTube"
            const val FACEBOOK_MESSENGER = "facebookMessenger"
            const val OTHER = "other"
        }
    }

    /**
     * These strings are generation instructions for each channel, and their values are also the
     * values that lint accepts.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        SalesAITabMessage.FACEBOOK,
        SalesAITabMessage.INSTAGRAM,
        SalesAITabMessage.LINKEDIN,
        SalesAITabMessage.TWITTER,
        SalesAITabMessage.TIKTOK,
        SalesAITabMessage.WATHSAPP,
        SalesAITabMessage.TELEGRAM,
        SalesAITabMessage.EMAIL,
        SalesAITabMessage.SMS,
        SalesAITabMessage.YOUTUBE,
        SalesAITabMessage.EMAIL_SUBJECT
    )
    /**
     * Every channel asks for 1-2 sentences except EMAIL, which asks for 4-5. EMAIL_SUBJECT asks
     * for a subject line and has no tab of its own.
     */
    annotation class SalesAITabMessage {
        companion object {
            const val FACEBOOK = "Optimize the message for Facebook. Respond in 1-2 sentences"
            const val INSTAGRAM = "Optimize the message for Instagram. Respond in 1-2 sentences"
            const val LINKEDIN = "Optimize the message for LinkedIn. Respond in 1-2 sentences"
            const val TWITTER = "Optimize the message for Twitter. Respond in 1-2 sentences"
            const val TIKTOK = "Optimize the message for TikTok. Respond in 1-2 sentences"
            const val WATHSAPP = "Optimize the message for WhatsApp. Respond in 1-2 sentences"
            const val TELEGRAM = "Optimize the message for Telegram. Respond in 1-2 sentences"
            const val EMAIL = "Optimize the message for email. Please respond in 4-5 sentences"
            const val SMS = "Optimize the message for SMS. Respond in 1-2 sentences"
            const val YOUTUBE = "Optimize the message for YouTube. Respond in 1-2 sentences"
            const val EMAIL_SUBJECT =
                "Generate a short email subject line optimized for compliance and conversion. avoid spam words"
        }
    }

}
