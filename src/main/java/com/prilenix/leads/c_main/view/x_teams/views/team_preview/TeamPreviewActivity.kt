/*
 * Shows a team preview in a single container, built from intent extras. Both factory methods pack
 * a team id, with -1 when it is null, and a courses-disabled flag into a Bundle. One also adds two
 * chat flags and the other a course route list. onCreate reads them back under the same keys and
 * defaults, and starts TeamPreviewPagerFragment only when the id is not -1. A back-press callback
 * finishes the activity when the pager fragment is active and otherwise pops the fragment back
 * stack.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages

class TeamPreviewActivity : PermissionActivity(), ErrorMessages {

    companion object {

        @JvmStatic
        fun newInstance(context: Context,
                        teamID: Int?,
                        coursesDisabled: Boolean?,
                        needToShowAnnouncementChat: Boolean?, needToShowExpert: Boolean?): Intent =
            Intent(context, TeamPreviewActivity::class.java).apply {
                val i = Bundle()
                // A null teamID is stored as -1, the same value onCreate treats as "no team" and
                // answers with finish().
                i.putInt(TeamPreviewPagerScope.TEAM_ID, teamID ?: -1)
                i.putBoolean(TeamPreviewPagerScope.TEAM_COURSES_DISABLED, coursesDisabled
                    ?: false)
                i.putBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT, needToShowAnnouncementChat
                    ?: false)
                i.putBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_EXPERT_CHAT, needToShowExpert
                    ?: false)
                putExtras(i)
            }

        /**
         * This overload writes no chat flags, so onCreate reads both as false. The other overload
         * writes no route, which onCreate turns into an empty list.
         */
        @JvmStatic
        fun newInstance(context: Context,
                        teamID: Int?,
                        coursesDisabled: Boolean?,
                        route: ArrayList<CourseRoute>?): Intent =
            Intent(context, TeamPreviewActivity::class.java).apply {
                val i = Bundle()
                i.putInt(TeamPreviewPagerScope.TEAM_ID, teamID ?: -1)
                i.putBoolean(TeamPreviewPagerScope.TEAM_COURSES_DISABLED, coursesDisabled
                    ?: false)
                // A null route is stored as null; onCreate then gets null back and falls back to
                // an empty ArrayList.
                i.putParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE, route)
                putExtras(i)
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Registered against this activity's lifecycle and enabled from the start, so every back
        // press goes through this callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                when {
                    // With no active fragment, or one without a tag, the back stack is popped
                    // rather than the activity finished.
                    activeFragment == null || RawTextUtils.isEmpty(activeFragment.tag) -> {
                        supportFragmentManager.popBackStack()
                    }
                    // The pager fragment is the base screen here, so back from it closes the
                    // activity instead of popping the container empty.
                    activeFragment.tag == TeamPreviewPagerFragment.TAG -> finish()
                    else -> supportFragmentManager.popBackStack()
                }
            }
        })
        // On recreation the fragment manager restores the pager fragment. Otherwise TEAM_ID must be
        // present in the intent extras, or the activity finishes.
        if (savedInstanceState != null) return
        val i = intent.extras
        if (i != null && i.containsKey(TeamPreviewPagerScope.TEAM_ID)) {
            // The default of -1 matches the sentinel the factories write for a null id, so a
            // missing value and a null id both lead to finish().
            val teamID = i.getInt(TeamPreviewPagerScope.TEAM_ID, -1)
            val coursesDisabled = i.getBoolean(TeamPreviewPagerScope.TEAM_COURSES_DISABLED, false)
            val needToShowAnnouncementChat = i.getBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT, false)
            val needToShowExpert = i.getBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_EXPERT_CHAT, false)
            // A missing route becomes an empty list, so the fragment is always handed a non-null
            // list.
            val routeWay = i.getParcelableArrayList<CourseRoute>(TeamsScope.DEEP_LINK_COURSE_ROUTE) ?: ArrayList()
            if (teamID != -1) {
                FragmentRouter.startFragment(R.id.container,
                    supportFragmentManager,
                    TeamPreviewPagerFragment.newInstance(teamID,
                        coursesDisabled,
                        needToShowAnnouncementChat, routeWay, needToShowExpert))
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

}
