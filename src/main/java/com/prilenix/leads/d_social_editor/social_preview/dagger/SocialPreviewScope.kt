/*
 * Declares the social preview scope annotation and, nested inside it, source-only markers whose
 * companions hold integer codes for update outcomes and field errors.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialPreviewScope {

    /**
     * SOURCE retention drops the annotation itself at compile time, but the constants in its
     * companion can still be used at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialUpdateID {
        companion object {
            const val SOCIAL_UPDATE = 0
            const val SOCIAL_UPDATE_POSTED_TOAST = 1
            const val SOCIAL_UPDATE_DRAFTED_TOAST = 2
            const val SOCIAL_UPDATE_CONTENT_POSTED_TOAST = 3
            const val SOCIAL_UPDATE_CONTENT_DRAFTED_TOAST = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialErrorID {
        companion object {
            const val ERROR_DESCRIPTION = 0
            const val ERROR_URL = 1
            const val ERROR_IMAGE = 2
            const val ERROR_LANDING = 3
        }
    }
}
