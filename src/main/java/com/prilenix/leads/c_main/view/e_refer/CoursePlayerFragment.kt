/*
 * Hosts a course lesson player screen. onCreate builds a Dagger component that injects the view,
 * presenter and dialog, then subscribes to the fragment's lifecycle events: setup runs on CREATE
 * and teardown runs when the binding ends at DESTROY. On recreation the presenter is initialised
 * from the saved state, otherwise from the arguments written by newInstance. The screen is kept
 * awake while the fragment lives, lifecycle errors go through the ErrorMessages dialogs, and an
 * EventBus StopPlayerEvent stops playback through the presenter.
 */
package com.prilenix.leads.c_main.view.e_refer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.app.StopPlayerEvent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseSoundConnectionFragment
import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger.CoursePlayerContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger.CoursePlayerModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger.DaggerCoursePlayerComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe

class CoursePlayerFragment : BaseSoundConnectionFragment(),
    ErrorMessages {

    //fields
    @Inject
    lateinit var mView: CoursePlayerView

    /**
     * Initialised from a bundle on CREATE, and released through onDestroy in the dispose handler
     * before the view is detached.
     */
    @Inject
    lateinit var mPresenter: CoursePlayerPresenter

    /**
     * Shared by both showErrorDialog overloads and released through onCleanUp in the dispose
     * handler.
     */
    @Inject
    lateinit var mDialog: RxDialog

    /**
     * EventBus calls this when a StopPlayerEvent is posted while this fragment is registered, and
     * the presenter stops playback.
     */
    @Subscribe
    fun onStopPlayerEvent(event: StopPlayerEvent) {
        mPresenter.stopPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Dagger
        DaggerCoursePlayerComponent.builder().appComponent(BaseApplication.appComponent)
            .coursePlayerModule(CoursePlayerModule())
            .coursePlayerContextModule(CoursePlayerContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent(DESTROY) ends the stream at DESTROY. Because doOnDispose sits upstream of
        // it, ending the binding disposes the source, and the teardown block runs.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    // Undoes the keep-screen-on flag set on CREATE. The safe calls skip this when
                    // no activity is attached.
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    when (it) {
                        // Only CREATE triggers setup, and every other event is ignored.
                        FragmentEvent.CREATE -> {
                            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            mView.attachView(mView)
                            // A non-null bundle means the fragment is being recreated, so saved
                            // state takes precedence over the original arguments.
                            // savedInstanceState is the one captured from this onCreate call.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            }
                            else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {}
                    }
                }, {
                    showErrorDialog(it)
                })
        )
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The injected view owns the layout, so the inflater and container go unused.
        return mView.view()
    }
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a single OK dialog. Any other value goes to the two-button
            // overload, which forwards that action code to RxDialog.
            if (action == 0) {

                mDialog
                    .onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok)

                    )
            }
            else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Does nothing when isNeedShowErrorDialog rejects the throwable. Otherwise it shows try and
     * close buttons that carry the action.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {

            mDialog
                .onRequestDialogShow(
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
        // Any Exception raised while showing the snackbar is swallowed, so reporting a message
        // cannot throw to the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {

        }
    }

    //static
    companion object {
        val TAG: String = CoursePlayerFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(courseItem: LessonModel, nextCourse: LessonModel?): CoursePlayerFragment {
            val args = Bundle()
            val fragment = CoursePlayerFragment()
            // Both lessons are stored under TeamPreviewPagerScope keys in the bundle the presenter
            // receives on first creation. A null nextCourse is stored as a null entry.
            args.putParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE,
                courseItem)
            args.putParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE,
                nextCourse)
            fragment.arguments = args
            return fragment
        }
    }
}
