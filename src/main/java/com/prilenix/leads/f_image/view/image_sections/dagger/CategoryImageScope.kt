/*
 * Dagger scope annotation for the category image screen, kept at runtime. Its companion objects
 * hold menu item numbers and the string keys for image types.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CategoryImageScope {

    companion object {
        /**
         * These are var rather than const, so they can be reassigned at run time.
         */
        var LEFT_ITEM_MENU = 101
        var RIGHT_ITEM_MENU = 102
    }


    /**
     * Uses SOURCE retention, so the annotation is discarded at compile time and only its string
     * constants remain in use.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ImageID{
        companion object {
            const val SQUARE_IMAGE = "SQUARE"
            const val LAND_IMAGE = "LANG"

            const val SOCIAL_LAND_IMAGE = "SOCIAL_LANG"
            const val SOCIAL_ARTICLES_WITHOUT_HEADER = "SOCIAL_ARTICLES_WITHOUT_HEADER"
            const val SOCIAL_VIDEO_WITHOUT_HEADER = "SOCIAL_VIDEO_WITHOUT_HEADER"
            const val SOCIAL_LANG_WITHOUT_HEADER = "SOCIAL_LANG_WITHOUT_HEADER"

        }

    }
}
