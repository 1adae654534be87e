/*
 * Hosts a team's course list: onCreate builds a Dagger component that injects the view, presenter
 * and dialog, then subscribes to the fragment lifecycle so that the view is attached and the
 * presenter initialised on CREATE and all three are torn down on DESTROY. onCreateView must come
 * after that injection, since it returns the injected view's root. Navigation methods open course,
 * lesson, player and web screens; the result callbacks ignore what comes back. While attached, the
 * fragment listens on the default EventBus and closes its host activity on home or teams
 * navigation events. newInstance packs the team id, and optionally a deep-link route, into the
 * arguments that onCreate hands to the presenter.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.team.GoToHomeScreen
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamsScreen
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.DaggerTeamCoursesComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.TeamCoursePlayerActivity

import java.util.ArrayList

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamCoursesFragment : BaseFragment(), ErrorMessages {
    /***************************************************Hook**********************************************************/
    /**
     * Teams components
     */
    @Inject
    lateinit var mView: TeamCoursesView

    @Inject
    lateinit var mPresenter: TeamCoursesPresenter

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires; the empty callback discards whatever TeamCourseActivity
     * returns.
     */
    private val mTeamCourseActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        }

    fun showCoursesModel(
        course: CoursesModel?,
        deepLinkCourseRoute: ArrayList<CourseRoute>
    ) {
        // A null course still launches the screen, with id -1 and an empty item type; a course
        // with id 12 and type "Course" passes 12 and "Course".
        mTeamCourseActivityResultLauncher.launch(
            TeamCourseActivity.newInstance(
                context,
                course?.id ?: -1,
                course?.childCourseItemsType ?: "",
                deepLinkCourseRoute
            )
        )
    }

    fun showLessonModel(
        course: CoursesModel?,
        deepLinkCourseRoute: ArrayList<CourseRoute>
    ) {
        // Unlike showCoursesModel, the item type is always the literal "Lesson", whatever the
        // course's own childCourseItemsType is.
        mTeamCourseActivityResultLauncher.launch(
            TeamCourseActivity.newInstance(
                context,
                course?.id ?: -1,
                "Lesson",
                deepLinkCourseRoute
            )
        )
    }

    /**
     * Same launch as the deep-link overload, but no route is passed.
     */
    fun showCoursesModel(
        course: CoursesModel?
    ) {
        mTeamCourseActivityResultLauncher.launch(
            TeamCourseActivity.newInstance(
                context,
                course?.id ?: -1,
                course?.childCourseItemsType ?: ""
            )
        )
    }

    private val mTeamCoursePlayerActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        }

    fun showCoursePlayer(course: LessonModel?, nextCourse: LessonModel?) {
        // Both lessons are forwarded unchanged, so either may be null when it reaches
        // TeamCoursePlayerActivity.
        mTeamCoursePlayerActivityResultLauncher.launch(
            TeamCoursePlayerActivity.newInstance(
                context,
                course,
                nextCourse
            )
        )
    }

    fun showWebView(url: String?) {
        // Plain startActivity: no result is expected from the web screen.
        startActivity(WebActivity.newInstance(context, url))
    }
    /************************************************Override*********************************************************/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if a subscriber registers twice, so registration happens only when it is
        // not already present.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Mirrors onAttach, so the subscriber is removed whenever the fragment leaves its
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMoveTabToHomeScreen(event: GoToHomeScreen) {
        // Finishes the whole host activity, not just this fragment; the safe call does nothing if
        // no activity is attached.
        activity?.finish()
    }

    @Subscribe
    fun onMoveTabToTeamsScreen(event: GoToTeamsScreen) {
        // Handled the same way as the home-screen event.
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish here, before the lifecycle stream below and onCreateView touch
        // mView, mPresenter or mDialog. The context module receives this fragment in both of its
        // arguments.
        DaggerTeamCoursesComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .teamCoursesModule(TeamCoursesModule())
            .teamCoursesContextModule(
                TeamCoursesContextModule(
                    this,
                    this
                )
            )
            .build()
            .inject(this)

        // When DESTROY ends the stream, the upstream is disposed and doOnDispose runs: the dialog
        // is cleaned up and the presenter destroyed while the view is still attached, and only
        // then is the view detached.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                //call last to detach view
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                {
                    // Only the CREATE event does any work; every other lifecycle event passes
                    // through without effect.
                    if (it == FragmentEvent.CREATE) {
                        //attach view to lifecycle
                        mView.attachView(mView)

                        // Saved state takes priority over arguments when it holds the team id, so
                        // the presenter's init must read the team id from either bundle. Arguments
                        // may also be null when the fragment was not built through newInstance.
                        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID))
                            mPresenter.init(savedInstanceState)
                        else
                            mPresenter.init(arguments)
                    }
                }, {
                    // Errors from the lifecycle stream are shown to the user instead of being
                    // thrown.
                    showErrorDialog(it)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected view object, so the inflater and container are not
        // used here.
        return mView.view()
    }

    /**
     * Error Dialog
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)

            // Action 0 gives a single OK button. Any other value, for example 3, goes to the
            // overload that shows try and close buttons and carries 3 as the action.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else
                showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // The check runs again here, so a call routed from the one-argument overload evaluates it
        // twice.
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),

                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        try {
            // Any exception from showing the snackbar, for instance when there is no view to
            // attach it to, is swallowed and no message is shown.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignore: Exception) {
        }
    }

    companion object {
        private val TAG = TeamCoursesFragment::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }

        fun newInstance(teamId: Int): TeamCoursesFragment {
            val teamCoursesFragment = TeamCoursesFragment()

            val bundle = Bundle()
            // Stored under the same TEAM_ID key that onCreate checks in saved state before falling
            // back to these arguments.
            bundle.putInt(TeamPreviewPagerScope.TEAM_ID, teamId)
            teamCoursesFragment.arguments = bundle

            return teamCoursesFragment
        }

        fun newInstance(
            teamId: Int,
            route: ArrayList<CourseRoute>
        ): TeamCoursesFragment {
            val teamCoursesFragment = TeamCoursesFragment()

            val bundle = Bundle()
            bundle.putInt(TeamPreviewPagerScope.TEAM_ID, teamId)
            // Only this overload stores a route under DEEP_LINK_COURSE_ROUTE; the single-argument
            // newInstance leaves that key out of the arguments.
            bundle.putParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE, route)
            teamCoursesFragment.arguments = bundle

            return teamCoursesFragment
        }

    }
}
