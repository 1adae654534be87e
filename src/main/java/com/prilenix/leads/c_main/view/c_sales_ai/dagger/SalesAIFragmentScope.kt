/*
 * Groups the sales AI screen's constants inside a Dagger scope annotation: bundle key names in
 * Names, plus fixed values for platform, tone, formality, humor, drama, emoji use, length and post
 * type. The nested annotations have SOURCE retention, so they serve only as holders for their
 * companion constants and are dropped from compiled classes.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * BINARY retention keeps the scope in class files for annotation processing but does not expose it
 * to reflection at runtime.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesAIFragmentScope {

    /**
     * SALESAI_MESSAGE_PAGE_ID is the bundle key under which SalesAISettingsActivity stores an Int
     * page ID.
     */
    object Names {
        @JvmField
        var SALESAI_MESSAGE_LISTENER = "SALESAI_MESSAGE_LISTENER"
        @JvmField
        var SALESAI_MESSAGE_PAGE_ID = "SALESAI_MESSAGE_PAGE_ID"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesPlatformName {
        companion object {
            const val Facebook = "facebook"
            const val FacebookMessanger = "facebookMessenger"
            const val Instagram = "instagram"
            const val LinkedIn = "linkedIn"
            const val TikTok = "tikTok"
            const val Twitter = "x"
            const val YouTube = "youTube"
            const val Other = "other"
            const val Whatsapp = "whatsApp"
            const val Telegram = "telegram"
            const val Email = "shortTextPost"
            const val sms = "shortTextPost"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAiTonesType {
        companion object {
            const val Friendly = "Friendly"
            const val Neutral = "Neutral"
            const val Expert = "Expert"
            const val VeryFriendly = "Very Friendly"
            const val AuthoritativeExpert = "Authoritative Expert"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAiFormalitysType {
        companion object {
            const val Neutral = "Neutral"
            const val Formal = "Formal"
            const val Informal = "Informal"
            const val VeryFormal = "Very Formal"
            const val VeryInformal = "Very Informal"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAiHumorType {
        companion object {
            const val Never = "Never"
            const val Sometimes = "Sometimes"
            const val Often = "Often"
            const val Constantly = "Constantly"
            const val Rarely = "Rarely"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAiDramaticType {
        companion object {
            const val Never = "Never"
            const val Sometimes = "Sometimes"
            const val Often = "Often"
            const val Constantly = "Constantly"
            const val Rarely = "Rarely"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAiEmojisType {
        companion object {
            const val Never = "Never"
            const val Sometimes = "Sometimes"
            const val Often = "Often"
            const val Constantly = "Constantly"
            const val Rarely = "Rarely"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAiLengthType {
        companion object {
            const val VeryShort = "Very short"
            const val Short = "Short"
            const val Average = "Average"
            const val Long = "Long"
            const val VeryLong = "Very Long"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PostType {
        companion object {
            const val CSP = 0
            const val SAC = 1
            const val COR = 2
        }
    }

}
