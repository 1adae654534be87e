/*
 * Runs the teams screen. onCreate builds the Dagger graph, and onCreateView returns the injected
 * view's root. The public show methods open other screens: team preview, web page, empty-teams
 * placeholder and input method settings. Start-up data reaches the presenter from saved state or
 * from the arguments Bundle filled by the newInstance factories, keyed by TeamsScope constants.
 * While attached, GoToTeamScreen events from the default EventBus go to the presenter, and the
 * dialog, presenter and view are torn down when the lifecycle subscription is disposed at DESTROY.
 */
package com.prilenix.leads.c_main.view.x_teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamScreen
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.x_teams.core.TeamsPresenter
import com.prilenix.leads.c_main.view.x_teams.core.TeamsView
import com.prilenix.leads.c_main.view.x_teams.dagger.DaggerTeamsComponent
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsContextModule
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsModule
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewActivity
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment

import java.util.ArrayList

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamsFragment(

) : BaseFragment(), ErrorMessages {

    /**
     * Set only by the Dagger inject call in onCreate; reading this or the other lateinit fields
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mView: TeamsView

    @Inject
    lateinit var mPresenter: TeamsPresenter

    @Inject
    lateinit var mDialog: RxDialog

    //-----------------------------


    companion object {

        val TAG: String = TeamsFragment::class.java.simpleName

        /**
         * Sets no arguments, so on a first create presenter.init receives null.
         */
        fun newInstance(): TeamsFragment {
            return TeamsFragment()
        }

        /**
         * Only non-null values are written, so a null parameter leaves its key absent from the
         * Bundle rather than storing a default.
         */
        @JvmStatic
        fun newInstance(
            notificationNewMessageTeamId: Int?,
            eventTeamId: Int?,
            isNotificationEvent: Boolean?,
            isExpertEvent: Boolean?,
        ): TeamsFragment {
            val fragment = TeamsFragment()
            val bundle = Bundle()
            notificationNewMessageTeamId?.let {
                bundle.putInt(TeamsScope.NOTIFICATION_TEAM_ID, it)
            }
            eventTeamId?.let {
                bundle.putInt(TeamsScope.EVENT_TEAM_ID, it)
            }
            isNotificationEvent?.let {
                bundle.putBoolean(TeamsScope.IS_NOTIFICATION_EVENT, it)
            }
            isExpertEvent?.let {
                bundle.putBoolean(TeamsScope.IS_EXPERT_EVENT, it)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A null route yields an empty but non-null arguments Bundle.
         */
        fun newInstance(courseRoute: ArrayList<CourseRoute>?): TeamsFragment {
            val fragment = TeamsFragment()
            val bundle = Bundle()
            courseRoute?.let {
                bundle.putParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE, it)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the four-parameter factory except that IS_EXPERT_EVENT is never written.
         */
        @JvmStatic
        fun newInstance(
            notificationNewMessageTeamId: Int?,
            eventTeamId: Int?,
            isNotificationEvent: Boolean?,
        ): TeamsFragment {
            val fragment = TeamsFragment()
            val bundle = Bundle()
            notificationNewMessageTeamId?.let {
                bundle.putInt(TeamsScope.NOTIFICATION_TEAM_ID, it)
            }
            eventTeamId?.let {
                bundle.putInt(TeamsScope.EVENT_TEAM_ID, it)
            }
            isNotificationEvent?.let {
                bundle.putBoolean(TeamsScope.IS_NOTIFICATION_EVENT, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onAttach from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onTeamOpenIDChanged(event: GoToTeamScreen) {
        // A null teamID is passed on as -1.
        mPresenter.openTeamByTeamExpertID(
            event.teamID ?: -1,
            isAvatar = event.isAvatar,
            isNotificationEvent = event.isNotificationEvent
        )
    }

    /**
     * Launchers are created as field initializers because registerForActivityResult must be called
     * before the fragment is created; results from both are ignored.
     */
    private val mTeamPreviewResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //do nothing
    }
    private val mInputMethodResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //do nothing
    }


    //-----------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the lifecycle subscription, because its callbacks use
        // mDialog, mPresenter and mView.
        super.onCreate(savedInstanceState)

        //INJECT
        DaggerTeamsComponent.builder().appComponent(BaseApplication.appComponent)
            .teamsModule(TeamsModule())
            .teamsContextModule(TeamsContextModule(this, this))
            .build().inject(this)

        //LIFECYCLE
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    // Runs once the subscription ends at DESTROY. The dialog is cleaned up first,
                    // then the presenter, then the view is detached.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({

                    // Other lifecycle events reaching this subscriber are ignored, so init happens
                    // at most once per subscription.
                    if (it == FragmentEvent.CREATE) {

                        mView.attachView(mView)

                        //INITIALIZE DATA ON CREATE
                        if (savedInstanceState != null) {
                            // Saved state wins over arguments, so a recreated fragment restores
                            // its own state instead of rereading the factory values.
                            mPresenter.init(savedInstanceState)
                        } else mPresenter.init(arguments)
                    }
                }, {
                    // Errors in the lifecycle stream go to the two-button overload with action 1.
                    showErrorDialog(it, 1)
                })
        )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This same root is reused as the snackbar anchor in showErrorMessage.
        return mView.view()
    }

    //
    //DIALOG
    //
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // When isNeedShowErrorDialog rejects the throwable, only the superclass handling runs.
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 gives a single OK-button dialog. Any other value, say 3, goes to the
            // overload below, which shows try and close buttons and passes 3 along.
            if (action == 0)
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok))
            else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so the message is silently
        // dropped.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    fun showTeamContent(
        team: NewTeamItem?,
        needToShowAnnouncementChat: Boolean,
        needToShowExpert: Boolean
    ) {
        // A null team sends null for both the id and the courses-not-available flag.
        mTeamPreviewResultLauncher.launch(
            TeamPreviewActivity.newInstance(
                requireContext(),
                team?.id,
                team?.isCoursesNotAvailable(),
                needToShowAnnouncementChat,
                needToShowExpert
            )
        )
    }

    fun showTeamRoute(
        team: NewTeamItem?,
        route: ArrayList<CourseRoute>
    ) {
        // Same launcher as showTeamContent, but passes the course route instead of the chat and
        // expert flags.
        mTeamPreviewResultLauncher.launch(
            TeamPreviewActivity.newInstance(
                requireContext(),
                team?.id,
                team?.isCoursesNotAvailable(),
                route
            )
        )
    }

    fun showEmptyTeams() {
        activity?.let {
            // Replaces the content of fl_fragmentTeams through the activity's fragment manager;
            // when the fragment has no activity, nothing happens.
            FragmentRouter.startFragment(
                R.id.fl_fragmentTeams,
                it.supportFragmentManager,
                TeamsNotAvailableFragment.newInstance()
            )
        }
    }

    fun showInputMethod() {
        // Opens the system input method settings screen.
        mInputMethodResultLauncher.launch(
            Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS)
        )
    }
}
