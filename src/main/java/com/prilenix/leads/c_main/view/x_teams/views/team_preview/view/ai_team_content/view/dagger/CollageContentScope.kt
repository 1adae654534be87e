/*
 * Declares the Dagger scope annotation for the collage content screen and uses its companions as
 * holders for shared constants: string keys, paging numbers, card size factors and three code
 * tables. Two of the tables are numeric and one is a parallel string table, so code that reads a
 * code must use the table it came from.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * BINARY retention keeps the annotation in class files, but it is not visible through reflection
 * at runtime.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class CollageContentScope {
    companion object {
        /**
         * These keys are var, not const, so any code can reassign them at runtime; each value
         * equals its own name.
         */
        var TEAM_ID = "TEAM_ID" //not refactor!!!
        var CONTENT_ID = "CONTENT_ID" //not refactor!!!
        var CONTENT_SECTION_NAME = "CONTENT_SECTION_NAME" //not refactor!!!
        var CONTENT_FOLDER_ID = "CONTENT_FOLDER_ID" //not refactor!!!
        var CONTENT_FOLDER_LAYER = "CONTENT_FOLDER_LAYER" //not refactor!!!

        var PRELOAD = 1
        var NEXT_PAGE = 1
        var FIRST_CARD = 1
        var CARD_LIMIT = 20

        /**
         * The KEYBOARD_ set below holds the same three factors as separate fields, so changing one
         * set leaves the other as it was.
         */
        var CARD_SMALL = 0.58
        var CARD_MIDDLE = 0.87
        var CARD_BIG = 1.16

        var KEYBOARD_CARD_SMALL = 0.58
        var KEYBOARD_CARD_MIDDLE = 0.87
        var KEYBOARD_CARD_BIG = 1.16
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollageContentActionType {
        companion object {
            /**
             * This table shares -1 and 0 with CollageContentID but differs after that: inline text
             * is 3 here and 8 there.
             */
            const val ID_EMPTY = -1
            const val ID_FOLDER = 0
            const val ID_DOWNLOAD = 1
            const val ID_WEB_SHOW = 2
            const val ID_INLINE_TEXT = 3
            const val ID_LANDING_PAGE = 4
            const val ID_EMAIL = 5
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollageContentName {
        companion object {
            /**
             * Each string constant has an int counterpart with the same name in CollageContentID;
             * for example, ID_LINK is "Link" here and 6 there.
             */
            const val ID_EMPTY = ""
            const val ID_FILE = "File"
            const val ID_FILE_IMAGE = "File_Image"
            const val ID_FILE_VIDEO = "File_Video"
            const val ID_FILE_DOCUMENT = "File_Document"
            const val ID_FILE_TEXT = "File_Text"
            const val ID_LINK = "Link"
            const val ID_LINK_VIDEO = "Link_Video"
            const val ID_FOLDER = "Folder"
            const val ID_INLINE_TEXT = "InlineText"
            const val ID_LANDING_PAGE = "Template_LandingPage"
            const val ID_EMAIL = "Template_Email"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollageContentFileExtension {
        companion object {
            const val EXT_PDF = "pdf"
            const val EXT_DOC = "doc"
            const val EXT_DOCX = "docx"
            const val EXT_XLS = "xls"
            const val EXT_XLSX = "xlsx"
            const val EXT_PPT = "ppt"
            const val EXT_PPTX = "pptx"
            const val EXT_CSV = "csv"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollageContentID {
        companion object {
            const val ID_EMPTY = -1
            const val ID_FOLDER = 0
            const val ID_FILE = 1
            const val ID_FILE_IMAGE = 2
            const val ID_FILE_VIDEO = 3
            const val ID_FILE_DOCUMENT = 4
            const val ID_FILE_TEXT = 5
            const val ID_LINK = 6
            const val ID_LINK_VIDEO = 7
            const val ID_INLINE_TEXT = 8
            const val ID_LANDING_PAGE = 9
            const val ID_EMAIL = 10
        }
    }
}
