/*
 * Declares the Dagger scope used by the collage component and, nested inside it, an Int annotation
 * listing the image-loading states.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger

import androidx.annotation.IntDef

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class AICollageImagesScope {

    /**
     * A source-only lint check that limits LoadImagesState-annotated Ints to these three
     * constants; flag = true lets lint also accept them combined bitwise.
     */
    @IntDef(
        flag = true,
        value = [LoadImagesState.LOAD_INITIAL,
            LoadImagesState.LOAD_MORE,
            LoadImagesState.SEARCH_FIELD]
    )

    @Retention(AnnotationRetention.SOURCE)
    annotation class LoadImagesState {

        companion object {
            const val LOAD_INITIAL = 0
            const val LOAD_MORE = 1
            const val SEARCH_FIELD = 2
        }
    }
}
