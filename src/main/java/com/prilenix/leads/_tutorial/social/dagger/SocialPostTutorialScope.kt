/*
 * Declares a Dagger scope annotation with a nested IntDef annotation that limits tutorial page ids
 * to the constants 0 through 4.
 */
package com.prilenix.leads._tutorial.social.dagger

import androidx.annotation.IntDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * BINARY retention keeps the scope in class files.
 */
@Scope
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class SocialPostTutorialScope() {
    /**
     * SOURCE retention means lint checks page values only at compile time; at runtime they are
     * plain Ints, so other values can still arrive.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [
        SocialPostTutorialScope.TutorialPage.TU_FIRST_PAGE,
        SocialPostTutorialScope.TutorialPage.TU_SECOND_PAGE,
        SocialPostTutorialScope.TutorialPage.TU_THIRD_PAGE,
        SocialPostTutorialScope.TutorialPage.TU_FOURTH_PAGE,
        SocialPostTutorialScope.TutorialPage.TU_FIFTH_PAGE
    ])
    annotation class TutorialPage(){
        companion object {
            /**
             * These values match the pager positions, in the order the fragments are added.
             */
            const val TU_FIRST_PAGE = 0
            const val TU_SECOND_PAGE = 1
            const val TU_THIRD_PAGE = 2
            const val TU_FOURTH_PAGE = 3
            const val TU_FIFTH_PAGE = 4
        }
    }
}
