/*
 * Dagger scope annotation, kept in the class file, that also groups three sets of string
 * constants: character limits, message objectives and tones. The nested annotations use SOURCE
 * retention and so do not exist after compilation, while their companion constants stay usable as
 * plain strings.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class AiMessageScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class AICharacterLimit {
        companion object {
            /**
             * The limits are strings, not numbers, so any code comparing lengths has to parse
             * them. Three of them are "800" and one is "300".
             */
            const val AI_LIMIT_EMAIL = "800"
            const val AI_LIMIT_FACEBOOK = "800"
            const val AI_LIMIT_LINKEDIN = "300"
            const val AI_LIMIT_OTHER = "800"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AIObjectives {
        companion object {
            /**
             * These values are readable labels, with spaces and capitals, rather than codes.
             */
            const val AI_CLOSE = "Close Sale"
            const val AI_CONNECT = "Connect"
            const val AI_FOLLOW = "Follow Up"
            const val AI_MEETING = "Book Meeting"
            const val AI_PRESENT = "Present"
            const val AI_RAPPORT = "Build Rapport"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AITone {
        companion object {
            /**
             * Each constant's value is a single capitalised word.
             */
            const val AI_EXCITED = "Excited"
            const val AI_FORMAL = "Formal"
            const val AI_FRIENDLY = "Friendly"
            const val AI_HUMOROUS = "Humorous"
            const val AI_PERSUASIVE = "Persuasive"
            const val AI_PROFEESS = "Professional"
        }
    }
}
