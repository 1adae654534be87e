/*
 * Hosts a course lesson player: onCreate builds a Dagger component and injects the dialog,
 * presenter and view, then drives them from the fragment's lifecycle event stream. On CREATE it
 * keeps the screen on, attaches the view and initializes the presenter. When the stream is
 * disposed, at DESTROY at the latest, it clears that flag and tears all three down. A
 * StopPlayerEvent stops the presenter's player, and errors are shown through the RxDialog.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player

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
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger.DaggerVinduardCoursePlayerComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger.VinduardCoursePlayerContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger.VinduardCoursePlayerModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.Subscribe

class VinduardCoursePlayerFragment: BaseSoundConnectionFragment(), ErrorMessages {

    companion object {
        val TAG = VinduardCoursePlayerFragment::class.java.simpleName

        /**
         * Packs the current lesson and the optional next one into the arguments; a null nextCourse
         * is stored as a null parcelable, so whatever reads that key must accept null.
         */
        @JvmStatic
        fun newInstance(courseItem: LessonModel, nextCourse: LessonModel?): VinduardCoursePlayerFragment {
            return VinduardCoursePlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE, courseItem)
                    putParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE, nextCourse)
                }
            }
        }
    }

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: VinduardCoursePlayerPresenter
    @Inject
    lateinit var mView : VinduardCoursePlayerView

    /**
     * By default, greenrobot EventBus calls this on the posting thread; it needs mPresenter, which
     * is lateinit and set during onCreate.
     */
    @Subscribe
    fun onStopPlayerEvent(event: StopPlayerEvent) {
        mPresenter.stopPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription, because its callbacks and
        // onCreateView read the lateinit fields.
        DaggerVinduardCoursePlayerComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .vinduardCoursePlayerModule(VinduardCoursePlayerModule())
            .vinduardCoursePlayerContextModule(VinduardCoursePlayerContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent(DESTROY) ends the stream at DESTROY and disposes the upstream, which
        // fires the doOnDispose cleanup; disposing the subscription earlier runs the same cleanup.
        setMDisposableLifeCycle(lifecycle()
            .doOnDispose {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event ->
                if (event == FragmentEvent.CREATE) {
                    // Reached only for CREATE; other lifecycle events before DESTROY do nothing.
                    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    mView.attachView(mView)

                    // A non-null savedInstanceState means the fragment is being recreated, so init
                    // gets that bundle instead of the newInstance arguments.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
            }, { showErrorDialog(it) } ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected view object; inflater and container go unused.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            // An error action of 0 shows a dialog with a single OK button; any other value, say 3,
            // goes to the two-button overload, which passes 3 to the dialog along with try and
            // close.
            when (val errorAction = getErrorAction(throwable)) {
                0 -> {
                    mDialog.onRequestDialogShow(
                        false, getErrorTitle(throwable),
                        getErrorMessage(throwable), getString(R.string.ok)
                    )
                }
                else -> {
                    showErrorDialog(
                        throwable, errorAction
                    )
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                getErrorMessage(throwable), getString(R.string.try_btn),
                getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception thrown while showing the snackbar is swallowed, so a failed message never
        // reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) { }
    }
}
