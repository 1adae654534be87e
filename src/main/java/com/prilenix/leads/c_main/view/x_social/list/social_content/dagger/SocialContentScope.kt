/*
 * Declares a Dagger scope annotation and, nested in it, the Int and String constant sets for
 * social content: click actions, content types and a few shared list values. Each @IntDef or
 * @StringDef has SOURCE retention, so Android lint checks it at compile time only; at runtime the
 * values are plain Ints and Strings.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps the scope in class files for annotation processing, but it cannot be read
 * by reflection at runtime.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialContentScope {

    /**
     * Only 0 to 3 are listed, so lint accepts only those for an annotated Int; the values 4 to 7
     * below are plain constants outside that check.
     */
    @IntDef(
        value = [
            SocialPostClickAction.SOCIAL_EDIT,
            SocialPostClickAction.SOCIAL_NEW,
            SocialPostClickAction.SOCIAL_UNKNOWN,
            SocialPostClickAction.SOCIAL_EMPTY
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialPostClickAction {
        companion object {
            const val SOCIAL_EDIT = 0
            const val SOCIAL_NEW = 1
            const val SOCIAL_UNKNOWN = 2
            const val SOCIAL_EMPTY = 3

            const val SOCIAL_POST = 4
            const val SOCIAL_SAVE = 5
            const val SOCIAL_ACTIVATE = 6
            const val SOCIAL_SHOW = 7
        }
    }

    /**
     * Uses the same four numbers as the first four SocialPostClickAction values, so an Int from
     * one set compares equal to its namesake in the other.
     */
    @IntDef(
        value = [
            SocialClickAction.SOCIAL_EDIT,
            SocialClickAction.SOCIAL_NEW,
            SocialClickAction.SOCIAL_UNKNOWN,
            SocialClickAction.SOCIAL_EMPTY
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialClickAction {
        companion object {
            const val SOCIAL_EDIT = 0
            const val SOCIAL_NEW = 1
            const val SOCIAL_UNKNOWN = 2
            const val SOCIAL_EMPTY = 3
        }
    }

    /**
     * Lint allows the value -1 as an empty marker. Unlike the string set below, it has no text
     * form.
     */
    @IntDef(
        value = [
            SocialContentType.CONTENT_TYPE_EMPTY,
            SocialContentType.CONTENT_TYPE_ARTICLE,
            SocialContentType.CONTENT_TYPE_VIDEO,
            SocialContentType.CONTENT_TYPE_IMAGE,
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialContentType {
        companion object {
            const val CONTENT_TYPE_EMPTY = -1
            const val CONTENT_TYPE_ARTICLE = 0
            const val CONTENT_TYPE_VIDEO = 1
            const val CONTENT_TYPE_IMAGE = 2
        }
    }

    /**
     * The text forms of the article, video and image types; the empty type has no string here.
     */
    @StringDef(
        value = [
            SocialContentStringType.CONTENT_TYPE_ARTICLE,
            SocialContentStringType.CONTENT_TYPE_VIDEO,
            SocialContentStringType.CONTENT_TYPE_IMAGE,
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialContentStringType {
        companion object {
            const val CONTENT_TYPE_ARTICLE = "Article"
            const val CONTENT_TYPE_VIDEO = "Video"
            const val CONTENT_TYPE_IMAGE = "Image"
        }
    }

    /**
     * These are vars, not consts, so any code can reassign them at runtime and every reader then
     * sees the new value.
     */
    companion object {
        var FIRST_CARD = 1
        var CARD_LIMIT = 5

        var SOCIAL_LINE_SIZE = 2

        var SECTION_INDUSTRY_ITEM = "SECTION_INDUSTRY_ITEM"
        var SOCIAL_POSTED_ITEM = "SOCIAL_POSTED_ITEM"
    }
}
