/*
 * Declares a Dagger scope annotation and nests the constants used around the team preview pager.
 * These are string keys whose values equal their names, plus two annotation-checked sets of
 * allowed values for tab positions and lesson status.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamPreviewPagerScope {

    companion object {
        /**
         * These keys are declared var, so any code can reassign them at runtime.
         */
        var TEAM_ID = "TEAM_ID"
        var COURSE_ID = "COURSE_ID"
        var COURSE_TYPE = "COURSE_TYPE"
        var TEAM_COURSES_DISABLED = "TEAM_COURSES_DISABLED"
        var COURSE_PARCELABLE = "COURSE_PARCELABLE"
        var NEXT_COURSE_PARCELABLE = "NEXT_COURSE_PARCELABLE"
        var NEED_TO_SHOW_EXPERT_CHAT = "NEED_TO_SHOW_EXPERT_CHAT"
        var NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT = "NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT"
    }

    /**
     * Restricts an int annotated with TabType to 0, 1 or 2. With SOURCE retention, only lint and
     * the IDE enforce this, and nothing is checked at runtime.
     */
    @IntDef(TabType.CONTENT_FRAGMENT, TabType.CHAT_FRAGMENT, TabType.COURSES_FRAGMENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType  {

        companion object {
            const val CONTENT_FRAGMENT = 0
            const val CHAT_FRAGMENT = 1
            const val COURSES_FRAGMENT = 2
        }
    }

    /**
     * Restricts an annotated String to the three values below. Comparisons against them are
     * case-sensitive, so "new" does not match "New".
     */
    @StringDef(LessonStatus.NEW, LessonStatus.IN_PROGRESS, LessonStatus.COMPLETED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LessonStatus {
        companion object {
            const val NEW = "New"
            const val IN_PROGRESS = "InProgress"
            const val COMPLETED = "Completed"
        }
    }

}
