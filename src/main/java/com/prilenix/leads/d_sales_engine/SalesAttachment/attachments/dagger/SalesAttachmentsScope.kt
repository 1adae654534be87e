/*
 * Declares a Dagger scope annotation with nested string keys and typed constant sets for the
 * attachments screens. Each nested annotation has SOURCE retention with an @IntDef or @StringDef.
 * Lint can therefore flag a parameter carrying one of them when it gets a value outside the listed
 * constants. Nothing of these nested annotations remains at runtime, while the scope itself keeps
 * BINARY retention.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesAttachmentsScope {

    /**
     * These are plain String vars, not consts, so they can be reassigned at runtime and cannot be
     * used where a compile-time constant is required, such as annotation arguments.
     */
    object Names{
        var SALESAI_ATTACHMENTS_LISTENER: String = "SALESAI_ATTACHMENTS_LISTENER"
        var ATTACHMENTS_SEARCH_TEXT: String = "ATTACHMENTS_SEARCH_TEXT"
        var ATTACHMENTS_TYPE: String = "ATTACHMENTS_TYPE"
        var SALES_FILES_LINKS_TYPE: String = "SALES_FILES_LINKS_TYPE"
    }
    /**
     * Attachment kinds numbered 0 to 3, with ALL at 0.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(AttachmentsType.ALL, AttachmentsType.IMAGES, AttachmentsType.LINKS, AttachmentsType.AI_IMAGES)
    annotation class AttachmentsType{

        /**
         * Attachments Type
         */
        companion object {
            const val ALL = 0
            const val IMAGES = 1
            const val LINKS = 2
            const val AI_IMAGES = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SalesContentAction.CONTENT_DELETE,
        SalesContentAction.CONTENT_COPY,
        SalesContentAction.CONTENT_ADD_TO
    )
    annotation class SalesContentAction {
        companion object {
            const val CONTENT_DELETE = 0
            const val CONTENT_COPY = 1
            const val CONTENT_ADD_TO = 2
        }
    }

    /**
     * TAB_INIT is -1, outside the page indices 0 and 1, so it never equals SALES_FILES or
     * SALES_LINKS.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SalesAttachmentsPageID.TAB_INIT,
        SalesAttachmentsPageID.SALES_FILES,
        SalesAttachmentsPageID.SALES_LINKS
    )
    annotation class SalesAttachmentsPageID {
        companion object {
            const val TAB_INIT = -1
            const val SALES_FILES = 0
            const val SALES_LINKS = 1
        }
    }


    /**
     * Values 0 to 5 follow the same order as the six entries of
     * SalesAttachmentsPagerAdapter.mTabTitles, so one of these constants lines up with a pager and
     * tab position there.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SalesEngineAttachmentPage.ATTACHMENTS_IMAGES,
        SalesEngineAttachmentPage.ATTACHMENTS_LIBRARY,
        SalesEngineAttachmentPage.ATTACHMENTS_PIXABAY,
        SalesEngineAttachmentPage.ATTACHMENTS_FILES,
        SalesEngineAttachmentPage.ATTACHMENTS_LINKS,
        SalesEngineAttachmentPage.ATTACHMENTS_WEBSITES
    )
    annotation class SalesEngineAttachmentPage {
        companion object {
            const val ATTACHMENTS_IMAGES = 0
            const val ATTACHMENTS_LIBRARY = 1
            const val ATTACHMENTS_PIXABAY = 2
            const val ATTACHMENTS_FILES = 3
            const val ATTACHMENTS_LINKS = 4
            const val ATTACHMENTS_WEBSITES = 5
        }
    }

    /**
     * Its single value 0 is the only position SalesLinksAttachmentsPagerAdapter has.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SalesLinksEngineAttachmentPage.ATTACHMENTS_LINKS
    )
    annotation class SalesLinksEngineAttachmentPage {
        companion object {
            const val ATTACHMENTS_LINKS = 0
        }
    }

    /**
     * Uses the same numbers, 0 to 2, as the first three constants of SalesEngineAttachmentPage.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SocialEngineAttachmentPage.ATTACHMENTS_IMAGES,
        SocialEngineAttachmentPage.ATTACHMENTS_LIBRARY,
        SocialEngineAttachmentPage.ATTACHMENTS_PIXABAY
    )
    annotation class SocialEngineAttachmentPage {
        companion object {
            const val ATTACHMENTS_IMAGES = 0
            const val ATTACHMENTS_LIBRARY = 1
            const val ATTACHMENTS_PIXABAY = 2
        }
    }

    /**
     * Here the numbering shifts: ATTACHMENTS_AI_PIXABAY takes 0 and the other three move up by
     * one. Same-named constants therefore differ between sets; for example, ATTACHMENTS_LIBRARY is
     * 2 here but 1 in SocialEngineAttachmentPage.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SocialAIEngineAttachmentPage.ATTACHMENTS_AI_PIXABAY,
        SocialAIEngineAttachmentPage.ATTACHMENTS_IMAGES,
        SocialAIEngineAttachmentPage.ATTACHMENTS_LIBRARY,
        SocialAIEngineAttachmentPage.ATTACHMENTS_PIXABAY
    )
    annotation class SocialAIEngineAttachmentPage {
        companion object {
            const val ATTACHMENTS_AI_PIXABAY = 0
            const val ATTACHMENTS_IMAGES = 1
            const val ATTACHMENTS_LIBRARY = 2
            const val ATTACHMENTS_PIXABAY = 3
        }
    }

    /** Image orientation values
     *
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        ImageOrientation.SQUARE,
        ImageOrientation.LAND,
        ImageOrientation.PORT,
        ImageOrientation.ALL
    )
    /**
     * Unlike the int sets above, these are strings, so lint checks String parameters against these
     * four exact texts, including their letter case.
     */
    annotation class ImageOrientation {
        companion object{
            const val SQUARE: String = "Square"
            const val LAND: String = "Landscape"
            const val PORT: String = "Portrait"
            const val ALL: String = "All orientations"
        }
    }
}
