/*
 * Builds its collaborators with Dagger in onCreate. On the lifecycle CREATE event it attaches the
 * injected view and initialises the presenter, using the saved state if there is one and otherwise
 * the arguments set by newInstance. From attach to detach it listens on the default EventBus: the
 * two navigation events finish the host activity, and the two course events go to the presenter.
 * The public show methods open the lesson list, the player or a web page. Errors from the
 * lifecycle stream reach showErrorDialog, and the dialog, presenter and view are released when
 * that stream is cut at DESTROY.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.team.GoToHomeScreen
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamsScreen
import com.prilenix.leads._base_leadsy.eventbus.team.NextCourseAction
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateCourseLesson
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCoursePresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger.DaggerTeamCourseComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger.TeamCourseContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger.TeamCourseModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.TeamCoursePlayerActivity

import java.util.ArrayList

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamCourseFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: TeamCourseView

    @Inject
    lateinit var mPresenter: TeamCoursePresenter

    companion object {
        val TAG: String = TeamCourseFragment::class.java.simpleName
        /**
         * Stores the course id and type under the pager-scope keys; this bundle is what
         * mPresenter.init receives when there is no saved state.
         */
        fun newInstance(courseId: Int, courseType: String?): TeamCourseFragment {
            val fragment = TeamCourseFragment()
            val args = Bundle()
            args.putInt(TeamPreviewPagerScope.COURSE_ID, courseId)
            args.putString(TeamPreviewPagerScope.COURSE_TYPE, courseType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Adds the deep-link route list as a parcelable list, so CourseRoute must be Parcelable.
         */
        fun newInstance(courseId: Int, courseType: String?, route: ArrayList<CourseRoute>): TeamCourseFragment {
            val fragment = TeamCourseFragment()
            val args = Bundle()
            args.putInt(TeamPreviewPagerScope.COURSE_ID, courseId)
            args.putString(TeamPreviewPagerScope.COURSE_TYPE, courseType)
            args.putParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE, route)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated attach from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    // ================================> Eventbus Region Start <================================
    @Subscribe
    fun onMoveTabToHomeScreen(event: GoToHomeScreen) {
        // The safe call skips finishing when the fragment currently has no host activity.
        activity?.finish()
    }

    @Subscribe
    fun onMoveTabToTeamsScreen(event: GoToTeamsScreen) {
        activity?.finish()
    }

    @Subscribe
    fun onUpdateStar(event: NextCourseAction) {
        // Hands only the event's id to the presenter.
        mPresenter.actionNextCourse(event.id)
    }

    @Subscribe
    fun onUpdateCourseLesson(event: UpdateCourseLesson) {
        mPresenter.updateCourseLesson(event)
    }
    // ================================> Eventbus Region End <================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the lifecycle subscription below, because its callbacks and
        // onCreateView use mDialog, mPresenter and mView.
        DaggerTeamCourseComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .teamCourseModule(TeamCourseModule())
            .teamCourseContextModule(TeamCourseContextModule(this, this))
            .build()
            .inject(this)

        // doOnDispose sits upstream of bindUntilEvent, so when DESTROY cuts the stream the dialog,
        // presenter and view are cleaned up in that order.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    when (event) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // Saved state wins over the original arguments, so a recreated
                            // fragment resumes from its last state; arguments can be null if the
                            // fragment was built without newInstance.
                            if (savedInstanceState != null)
                                mPresenter.init(savedInstanceState)
                            else
                                mPresenter.init(arguments)
                        }
                        else -> {
                        }
                    }
                }, { throwable ->
                    showErrorDialog(throwable)
                }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)

            // Action 0 shows a one-button OK dialog; any other value, e.g. 3, is passed to the
            // two-button overload, which shows try and close buttons and carries 3 along.
            when (errorAction) {
                0 -> {
                    mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok)
                    )
                }

                else -> showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // Repeats the filter because this overload can also be called directly.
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
        // Any exception from showing the snackbar, for example when the view is not available, is
        // swallowed so that an error message cannot crash the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    /**
     * The launchers are field initialisers, so they are registered while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires; their result
     * callbacks ignore the result.
     */
    private val mTeamCourseActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    fun showCourseLessons(course: LessonModel?) {
        val type = course?.childCourseItemsType
        // A null course still opens the screen, with id -1 and a null type.
        val id = course?.id ?: -1
        mTeamCourseActivityResultLauncher.launch(TeamCourseActivity.newInstance(context, id, type))
    }

    /**
     * Same as the overload above, but also passes the deep-link route on to the activity.
     */
    fun showCourseLessons(course: LessonModel?, deepLinkCourseRoute: ArrayList<CourseRoute>) {
        val type = course?.childCourseItemsType
        val id = course?.id ?: -1
        mTeamCourseActivityResultLauncher.launch(
            TeamCourseActivity.newInstance(
                context,
                id,
                type,
                deepLinkCourseRoute
            )
        )
    }

    private val mTeamCoursePlayerActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    /**
     * Both lessons are passed on unchanged, nulls included.
     */
    fun showCoursePlayer(course: LessonModel?, nextCourse: LessonModel?) {
        mTeamCoursePlayerActivityResultLauncher.launch(
            TeamCoursePlayerActivity.newInstance(context, course, nextCourse)
        )
    }

    fun showWebView(url: String?) {
        // Started without a result launcher, so nothing comes back from the web page.
        startActivity(WebActivity.newInstance(context, url))
    }
}
