/*
 * Scope marker for the Social AI settings graph, with nested constants: objective labels and
 * string keys for Bundle arguments, one pair of which SocialDialogFragment uses.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialAISettingsScope {

    /**
     * Key names for objective selection
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAIObjectiveKeyNames {
        /**
         * Compile-time constants, so they are inlined at each use.
         */
        companion object {
            const val OBJ_EDUCATE = "Educate"
            const val OBJ_INSPIRE = "Inspire"
            const val OBJ_ENTERTAIN = "Entertain"
            const val OBJ_PROMOTE = "Promote"
        }
    }


    /**
     * Names for Object
     */
    object Names {
        /**
         * Declared var, so any code can reassign a key; the writer and the reader of a Bundle must
         * see the same value.
         */
        var SOCIALAI_SETTINGS_OBJECT = "SOCIALAI_SETTINGS_OBJECT"
        var SOCIALAI_MESSAGE_TYPE_ID = "SOCIALAI_MESSAGE_TYPE_ID"
        var SOCIALAI_MESSAGE_OBJECT = "SOCIALAI_MESSAGE_OBJECT"
        var SOCIALAI_MESSAGE_INIT_REQUEST = "SOCIALAI_MESSAGE_INIT_REQUEST"
        var SOCIALAI_MESSAGE_LISTENER = "SOCIALAI_MESSAGE_LISTENER"
        var SOCIALAI_DIALOG_IS_IMAGE = "SOCIALAI_DIALOG_IS_IMAGE"
        var SOCIALAI_DIALOG_IS_SOCIAL = "SOCIALAI_DIALOG_IS_SOCIAL"
    }

}
