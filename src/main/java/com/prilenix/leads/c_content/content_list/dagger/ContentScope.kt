/*
 * Groups the constants of the content list screen under a Dagger scope annotation. Each nested
 * annotation is an IntDef or StringDef, so lint can check that only its listed constants are
 * passed where it is applied. The type strings are matched against the value each TeamContent
 * returns from getType.
 */
package com.prilenix.leads.c_content.content_list.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ContentScope {

    companion object {
        /**
         * Column count of each section's nested content grid, read by DragDropContentAdapter when
         * it builds the GridLayoutManager. It is a var, so any assignment changes the column count
         * of grids built afterwards.
         */
        var SPAN_COUNT = 2
    }

    /**
     * Action ids for a tapped content item: -1 means nothing to show, 0 a web file, 1 the bottom
     * menu.
     */
    @IntDef(InsideContentActionId.SHOW_EMPTY, InsideContentActionId.SHOW_WEB_FILE, InsideContentActionId.SHOW_BOTTOM_MENU)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InsideContentActionId {
        companion object {
            const val SHOW_EMPTY = -1
            const val SHOW_WEB_FILE = 0
            const val SHOW_BOTTOM_MENU = 1
        }
    }

    /**
     * DragDropContentAdapter counts a section as having content only if an item has one of the
     * Website, Email, ExternalContent or SocialMarketing types. Sections with only Any or
     * SharableImage items get the empty-state description instead.
     */
    @StringDef(InsideContentFileType.FILE_TYPE_ANY, InsideContentFileType.FILE_TYPE_WEBSITE, InsideContentFileType.FILE_TYPE_EMAIL,
            InsideContentFileType.FILE_TYPE_FILE_OR_URL, InsideContentFileType.FILE_TYPE_IMAGE, InsideContentFileType.SOCIAL_MARKETING_ITEM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InsideContentFileType {
        companion object {
            const val FILE_TYPE_ANY = "Any"
            const val FILE_TYPE_WEBSITE = "Website"
            const val FILE_TYPE_EMAIL = "Email"
            const val FILE_TYPE_FILE_OR_URL = "ExternalContent"
            const val FILE_TYPE_IMAGE = "SharableImage"
            const val SOCIAL_MARKETING_ITEM = "SocialMarketing"
        }
    }

    /**
     * Keep each constant's string as it is and compare by constant name, since code using these
     * compares the strings.
     */
    @StringDef(InsideContentFileTypeExtension.FILE_TYPE_EMPTY, InsideContentFileTypeExtension.FILE_TYPE_NULL, InsideContentFileTypeExtension.FILE_TYPE_JPG, InsideContentFileTypeExtension.FILE_TYPE_JPEG,
            InsideContentFileTypeExtension.FILE_TYPE_BMP, InsideContentFileTypeExtension.FILE_TYPE_PNG)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InsideContentFileTypeExtension {
        companion object {
            const val FILE_TYPE_EMPTY = ""
            const val FILE_TYPE_NULL = "EMPTY_EXTENSION"
            const val FILE_TYPE_JPG = "png"
            const val FILE_TYPE_JPEG = "jpeg"
            const val FILE_TYPE_BMP = "bmp"
            const val FILE_TYPE_PNG = "jpg"
        }
    }

    /**
     * Template ids: 1 for a social media template, 0 for a social content template.
     */
    @IntDef(TemplateJsonID.SOCIAL_MEDIA_TEMPLATE, TemplateJsonID.SOCIAL_CONTENT_TEMPLATE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TemplateJsonID {
        companion object {
            const val SOCIAL_MEDIA_TEMPLATE = 1
            const val SOCIAL_CONTENT_TEMPLATE = 0
        }
    }
}
