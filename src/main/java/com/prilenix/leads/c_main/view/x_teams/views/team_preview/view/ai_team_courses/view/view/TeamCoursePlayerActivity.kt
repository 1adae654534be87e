/*
 * Hosts a lesson player. The intent from newInstance carries the current and next LessonModel, and
 * onCreate reads them back, from the intent or after recreation from the saved state. It then
 * places either the YouTube player fragment or the course player fragment into R.id.container.
 * onSaveInstanceState copies the intent extras into the saved bundle so that second read finds the
 * same keys. A back-press callback inspects the active fragment and decides whether to finish, to
 * post GoToTeamsScreen and finish, or to pop the fragment back stack.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamsScreen
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment

import java.util.Locale

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class TeamCoursePlayerActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newInstance(
            context: Context?,
            course: LessonModel?,
            nextCourse: LessonModel?
        ): Intent {
            val intent = Intent(context, TeamCoursePlayerActivity::class.java)
            val args = Bundle()
            args.putParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE, course)
            args.putParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE, nextCourse)
            intent.putExtras(args)
            // If an instance of this activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP
            // clears the activities above it rather than stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The callback is bound to this activity's lifecycle and enabled from the start, so each
        // system back press reaches this handler instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any throwable from the lookup, the casts or the model access is caught and
                // dropped, and that back press then has no effect.
                try {
                    val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                    if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                        // Each player branch reads the lesson from the fragment's presenter model.
                        // A lesson flagged hideFromTeamMemberView also posts GoToTeamsScreen
                        // before finishing; otherwise the activity just finishes.
                        if (fragment.tag.equals(CoursePlayerFragment.TAG)) {
                            val playerFragment = fragment as CoursePlayerFragment
                            val lessonModel = playerFragment.mPresenter.mModel.courseItem
                            if (lessonModel != null && lessonModel.hideFromTeamMemberView) {
                                Timber.d("Hide all screens: CoursePlayerFragment")
                                EventBus.getDefault().post(GoToTeamsScreen())
                                finish()
                            } else {
                                finish()
                            }
                        } else if (fragment.tag.equals(YouTubeCoursePlayerFragment.TAG)) {
                            val playerFragment = fragment as YouTubeCoursePlayerFragment
                            val lessonModel = playerFragment.mPresenter.mModel.courseItem
                            if (lessonModel != null && lessonModel.hideFromTeamMemberView) {
                                Timber.d("Hide all screens: YouTubeCoursePlayerFragment")
                                EventBus.getDefault().post(GoToTeamsScreen())
                                finish()
                            } else {
                                finish()
                            }
                        } else {
                            // Any other tagged fragment, and a missing or untagged one, pops the
                            // back stack instead of finishing.
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } catch (throwable: Throwable) {
                    // NOP
                }
            }
        })

        // A fresh launch reads the intent extras. A recreated activity reads savedInstanceState,
        // which holds the same keys because onSaveInstanceState copies the extras into it.
        val args = if (savedInstanceState == null) intent.extras else savedInstanceState
        if (args != null && args.containsKey(TeamPreviewPagerScope.COURSE_PARCELABLE)) {
            // API 33 and later use the typed getParcelable overload, and older versions use the
            // untyped one.
            val course: LessonModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(
                    TeamPreviewPagerScope.COURSE_PARCELABLE,
                    LessonModel::class.java
                ) else args.getParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE)
            val nextCourse: LessonModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(
                    TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE,
                    LessonModel::class.java
                ) else args.getParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE)

            if (course != null) {
                // The YouTube fragment is chosen only when videoSource is non-null and,
                // lowercased, lacks "vimeo". For "YouTube", contains returns false and the
                // comparison is true. For null, the chain yields null, null == false is false, and
                // the course player fragment is used, just as for "Vimeo".
                if (course.videoSource?.lowercase(Locale.ROOT)
                        ?.contains("vimeo") == false
                ) {
                    FragmentRouter.startFragment(
                        R.id.container, supportFragmentManager,
                        YouTubeCoursePlayerFragment.newInstance(course, nextCourse)
                    )
                } else {
                    FragmentRouter.startFragment(
                        R.id.container, supportFragmentManager,
                        CoursePlayerFragment.newInstance(course, nextCourse)
                    )
                }
            } else {
                // Without a lesson the activity closes; the same happens below when the course key
                // is absent.
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent.extras?.let { outState.putAll(it) }
    }
}
