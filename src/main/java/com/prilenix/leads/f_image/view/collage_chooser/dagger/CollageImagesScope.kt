/*
 * Dagger scope annotation kept in the class file as BINARY retention. Its companion holds mutable
 * paging values that any code can change at runtime, and its nested annotation holds the image
 * source ids.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class CollageImagesScope {
    companion object {
        var PRELOAD: Int = 1
        var NEXT_PAGE: Int = 1
        var FIRST_CARD: Int = 1
        var CARD_LIMIT = 20
    }

    /**
     * SOURCE retention drops this annotation at compile time, leaving only its int constants in
     * use.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CollageImageID {
        companion object {
            const val ID_MI_IMAGES = 0
            const val ID_PIXABAY = 1
            const val ID_TEAM_IMAGES = 2
            const val ID_AI_PIXABAY = 3
        }
    }
}
