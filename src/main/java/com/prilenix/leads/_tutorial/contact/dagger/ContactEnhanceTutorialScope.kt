/*
 * Declares a Dagger scope annotation with two nested IntDef annotations restricting ints to the
 * tutorial type and page constants. The type values 0 and 1 are the same literals the view
 * switches on in initView.
 */
package com.prilenix.leads._tutorial.contact.dagger

import androidx.annotation.IntDef

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps the annotation in class files for annotation processing, though it is not
 * visible through reflection at runtime.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ContactEnhanceTutorialScope {

    @IntDef(EnhanceTutorialType.TU_ENHANCE, EnhanceTutorialType.TU_ANALYZE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class EnhanceTutorialType {
        companion object {
            const val TU_ENHANCE = 0X00000000
            const val TU_ANALYZE = 0X00000001
        }
    }

    /**
     * Page values 0 to 2 match the order in which initView adds fragments to the adapter.
     */
    @IntDef(EnhanceTutorialPage.TU_FIRST_PAGE, EnhanceTutorialPage.TU_SECOND_PAGE, EnhanceTutorialPage.TU_THIRD_PAGE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class EnhanceTutorialPage {
        companion object {
            const val TU_FIRST_PAGE = 0X00000000
            const val TU_SECOND_PAGE = 0X00000001
            const val TU_THIRD_PAGE = 0X00000002
        }
    }
}
