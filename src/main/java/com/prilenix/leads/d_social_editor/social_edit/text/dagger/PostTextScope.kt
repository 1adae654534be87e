/*
 * Declares a Dagger scope annotation with three nested IntDef annotations. The IntDefs limit int
 * values to fixed sets: the editor menu type, a font resource id, and a font parameter index. The
 * font id and font index sets list the same five fonts in the same order.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger

import androidx.annotation.IntDef

import com.prilenix.leads.R

import javax.inject.Scope

/**
 * BINARY retention keeps the annotation in class files for annotation processing, but it is not
 * visible through runtime reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PostTextScope {
    /**
     * SOURCE retention means these IntDef checks exist only for lint and the IDE. Nothing stops an
     * out-of-range int at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        TypeSocialEditortId.MENU_TEXT,
        TypeSocialEditortId.MENU_OVERLAY
    )
    annotation class TypeSocialEditortId {
        companion object {
            const val MENU_TEXT = 0
            const val MENU_OVERLAY = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        TypeSocialTextFontId.FONT_ARIA,
        TypeSocialTextFontId.FONT_PLAY,
        TypeSocialTextFontId.FONT_MARK,
        TypeSocialTextFontId.FONT_AMAT,
        TypeSocialTextFontId.FONT_COUR
    )
    annotation class TypeSocialTextFontId {
        companion object {

            /**
             * These values are the generated font resource ids themselves, not small indices. Code
             * annotated with this type holds a value that can be handed directly to font loading.
             */
            const val FONT_ARIA = R.font.arial_bold_italic
            const val FONT_PLAY = R.font.playfair_display_italic
            const val FONT_MARK = R.font.permanent_marker
            const val FONT_AMAT = R.font.amatic_sc
            const val FONT_COUR = R.font.courgette

        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        TypeSocialTextFontParamsId.FONT_ARIA_PARAMS_ID,
        TypeSocialTextFontParamsId.FONT_PLAY_PARAMS_ID,
        TypeSocialTextFontParamsId.FONT_MARK_PARAMS_ID,
        TypeSocialTextFontParamsId.FONT_AMAT_PARAMS_ID,
        TypeSocialTextFontParamsId.FONT_COUR_PARAMS_ID
    )
    annotation class TypeSocialTextFontParamsId {
        companion object {
            /**
             * Indices 0 to 4 follow the same font order as TypeSocialTextFontId, from arial (0)
             * through courgette (4).
             */
            const val FONT_ARIA_PARAMS_ID = 0
            const val FONT_PLAY_PARAMS_ID = 1
            const val FONT_MARK_PARAMS_ID = 2
            const val FONT_AMAT_PARAMS_ID = 3
            const val FONT_COUR_PARAMS_ID = 4
        }
    }
}
