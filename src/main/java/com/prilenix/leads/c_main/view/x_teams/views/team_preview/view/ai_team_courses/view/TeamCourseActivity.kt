/*
 * Hosts one TeamCourseFragment for a single course inside R.id.container. The Intent built by
 * either newInstance carries a course id, a course type and optionally a CourseRoute list;
 * onCreate reads them and opens the fragment, or finishes when no usable id is present. Back
 * presses close the activity when the course fragment is on top and otherwise pop the fragment
 * back stack.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope

import java.util.ArrayList

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages

/**
 * Активити для отображения курса команды.
 * Содержит в себе Fragment для отображения курса.
 */
class TeamCourseActivity : PermissionActivity(), ErrorMessages {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Registered before the early return, so the back handling also applies after the activity
        // is recreated.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragManager = this@TeamCourseActivity.supportFragmentManager
                val topFragment = FragmentRouter.getActiveFragment(fragManager)
                // When the course fragment itself is active there is nothing to go back to inside
                // the activity, so it finishes; any other fragment, or none, is popped from the
                // back stack.
                topFragment?.let {
                    if (!RawTextUtils.isEmpty(topFragment.tag)
                            && topFragment.tag == TeamCourseFragment.TAG) {
                        this@TeamCourseActivity.finish()
                    } else {
                        this@TeamCourseActivity.supportFragmentManager.popBackStack()
                    }
                } ?: this@TeamCourseActivity.supportFragmentManager.popBackStack()
            }
        })

        // On recreation the fragment manager restores the course fragment by itself.
        if (savedInstanceState != null) return

        var extras = savedInstanceState;
        var isExists = extras != null
        // Past the early return savedInstanceState is null, so the arguments come from the
        // launching Intent's extras.
        if (!isExists) {
            val bundle = intent.extras
            if (bundle != null) {
                extras = intent.extras
                isExists = true
            }
        }

        // Without a course id key the activity has nothing to show and finishes.
        if (isExists && extras != null
                && extras.containsKey(TeamPreviewPagerScope.COURSE_ID)) {

            // The key may hold -1, which newInstance writes when courseId is null; e.g.
            // newInstance(context, null, type) ends in finish() below.
            val courseId = extras.getInt(TeamPreviewPagerScope.COURSE_ID, -1)
            val courseType = extras.getString(TeamPreviewPagerScope.COURSE_TYPE)

            // A missing route list is treated as empty.
            val mRoute = extras.getParcelableArrayList<CourseRoute>(TeamsScope.DEEP_LINK_COURSE_ROUTE)
                    ?: arrayListOf()
            if (courseId != -1) {
                // Only a non-empty route is passed on; an empty one uses the fragment factory
                // without a route.
                if (mRoute.size > 0) {
                    FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                            TeamCourseFragment.newInstance(courseId, courseType, mRoute))
                } else {
                    FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                            TeamCourseFragment.newInstance(courseId, courseType))
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Возвращает инстанс для запуска активити из других мест приложения.
         *
         * @param context Контекст.
         * @return Инстанс для запуска активити.
         */
        @JvmStatic
        fun newInstance(context: Context?, courseId: Int?, courseType: String?): Intent {
            val intent = Intent(context, TeamCourseActivity::class.java)
            val args = Bundle()
            // A null id becomes -1, the value onCreate treats as no course, and a null type
            // becomes an empty string.
            args.putInt(TeamPreviewPagerScope.COURSE_ID, courseId ?: -1)
            args.putString(TeamPreviewPagerScope.COURSE_TYPE, courseType ?: "")
            intent.putExtras(args)
            return intent
        }

        /**
         * Возвращает инстанс для запуска активити из других мест приложения.
         *
         * @param context Контекст.
         * @return Инстанс для запуска активити.
         */
        @JvmStatic
        fun newInstance(context: Context?, courseId: Int?, courseType: String?,
                        route: ArrayList<CourseRoute>?): Intent {
            val intent = Intent(context, TeamCourseActivity::class.java)
            val args = Bundle()
            args.putInt(TeamPreviewPagerScope.COURSE_ID, courseId ?: -1)
            args.putString(TeamPreviewPagerScope.COURSE_TYPE, courseType ?: "")
            // A null route is stored as is; onCreate reads it back as an empty list and opens the
            // course without a route.
            args.putParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE, route)
            intent.putExtras(args)
            return intent
        }
    }
}
