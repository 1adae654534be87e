/*
 * Declares a Dagger scope annotation kept in the binary, with two source-only nested annotations
 * whose companions hold constants: the labels of the required contact fields, and the integer IDs
 * of the three content errors, numbered 0 to 2.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialContentPreviewScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialRequiredItemName {
        companion object {
            const val NAME: String = "Name"
            const val EMAIL: String = "Email"
            const val PHONE: String = "Phone"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialContentErrorID {
        companion object {
            const val ERROR_POST_TITLE: Int = 0
            const val ERROR_BUTTON_TEXT: Int = 1
            const val ERROR_LANDING_PAGE: Int = 2
        }
    }
}
