/*
 * Declares a Dagger scope annotation that also works as a namespace for this feature's constants:
 * click-action codes, two-letter request codes, numeric ids and display names. Each language's
 * code, id and name are linked only by matching constant names. Adding a language therefore means
 * updating every nested companion and LANGUAGE_COUNT together.
 */
package com.prilenix.leads.e_language_choose.view.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LanguageChooseScope {

    /**
     * These are source-retained markers holding Int codes for whether a tapped language was
     * active.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LanguageChooseClickAction {
        companion object {
            const val LANGUAGE_ACTIVE: Int = 0
            const val LANGUAGE_NOT_ACTIVE: Int = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LanguageRequestID {
        companion object {
            const val LANGUAGE_ENGLISH_RID: String = "en"
            const val LANGUAGE_FRENCH_RID: String = "fr"
            const val LANGUAGE_DEUTSCH_RID: String = "de"
            const val LANGUAGE_SPANISH_RID: String = "es"
        }
    }

    /**
     * Ids run from 0 to 3 in the order English, French, Deutsch, Spanish, which fits a
     * LANGUAGE_COUNT of 4.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LanguageID {
        companion object {
            const val LANGUAGE_ENGLISH_ID: Int = 0
            const val LANGUAGE_FRENCH_ID: Int = 1
            const val LANGUAGE_DEUTSCH_ID: Int = 2
            const val LANGUAGE_SPANISH_ID: Int = 3
        }
    }

    /**
     * The names are declared in a different order from the ids, so only the constant names pair
     * them up.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LanguageName {
        companion object {
            const val LANGUAGE_ENGLISH: String = "English"
            const val LANGUAGE_SPANISH: String = "Español"
            const val LANGUAGE_FRENCH: String = "Français"
            const val LANGUAGE_DEUTSCH: String = "Deutsch"
        }
    }

    companion object {
        var LANGUAGE: String = "LANGUAGE"
        /**
         * Equals the number of ids and request codes declared above.
         */
        var LANGUAGE_COUNT: Int = 4
    }
}
