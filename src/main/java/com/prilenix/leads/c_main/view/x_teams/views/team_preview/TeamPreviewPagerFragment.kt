/*
 * Hosts the team preview screen: it injects a presenter, view and dialog, then drives them from
 * the fragment's Rx lifecycle stream. When the CREATE event arrives, the view is attached and the
 * presenter is initialised from saved state or from the arguments packed by newInstance; on
 * DESTROY the stream is disposed and all three are cleaned up. The fragment is registered on
 * EventBus only while attached, and a GoToTeamsScreen event closes the host activity. Errors
 * raised through the ErrorMessages overrides end up as mDialog dialogs or as a snackbar on the
 * view.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview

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
import com.prilenix.leads._base_leadsy.eventbus.team.GoToTeamsScreen
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.DaggerTeamPreviewPagerComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamPreviewPagerFragment : BaseFragment(), ErrorMessages {

    /**
     * Presenter, view and dialog are filled by inject(this) in onCreate; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TeamPreviewPagerPresenter

    @Inject
    lateinit var mView: TeamPreviewPagerView

    @Inject
    lateinit var mDialog: RxDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The isRegistered guard stops a repeated attach from calling register twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()

        // Unregistering on detach means events no longer reach this fragment once it has left its
        // activity; the guard skips the call when it was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Any GoToTeamsScreen posted while this fragment is attached finishes the hosting activity;
     * the event's contents are not read.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onMoveTabToTeamsScreen(event: GoToTeamsScreen) {
        activity?.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is passed both as context and as DialogListener, so dialog callbacks come
        // back here; the cast throws ClassCastException at creation if the class hierarchy does
        // not implement DialogListener.
        DaggerTeamPreviewPagerComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .teamPreviewPagerModule(TeamPreviewPagerModule())
                .teamPreviewPagerContextModule(TeamPreviewPagerContextModule(this, this as DialogListener))
                .build()
                .inject(this)

        // bindUntilEvent(DESTROY) ends the stream on destroy, and doOnDispose then releases the
        // dialog, presenter and view in that order; an error in the stream is shown through
        // showErrorDialog instead.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe( { fragmentEvent ->
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // Saved state wins over arguments, so a recreated fragment initialises
                        // from its saved bundle rather than from the original newInstance values.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }) { throwable ->
                    showErrorDialog(throwable as Throwable)
                }
    }

    /**
     * The layout comes from the injected view object, so inflater and container are unused; this
     * runs after onCreate, so mView is already set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    /**
     * Only throwables that pass isNeedShowErrorDialog are shown. An action of 0 gives a single OK
     * dialog, and any other value is handed to the two-button overload below.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val okText = getString(android.R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, okText)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Shows Try and Close buttons and passes the action code to the dialog along with them.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryText = getString(R.string.try_btn)
            val closeText = getString(R.string.close_btn)

            mDialog.onRequestDialogShow(false, errorTitle, errorMessage,
                    tryText, closeText, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while displaying the snackbar is discarded, so reporting a message
        // never interrupts the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }catch (ex: Exception){}
    }

    /**
     * Created in a property initializer, so registration happens while the fragment is being
     * constructed, before CREATED as registerForActivityResult requires; the returned result is
     * ignored.
     */
    private val mTeamInfoActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { _ ->
    }

    /**
     * A null teamID is sent to TeamMembersActivity as -1.
     */
    fun showInfoTeam(teamID: Int?) {
        mTeamInfoActivityResultLauncher.launch(TeamMembersActivity.newInstance(context, teamID ?: -1))
    }

    companion object {

        val TAG = TeamPreviewPagerFragment::class.java.simpleName

        /**
         * Builds the bundle that onCreate hands to mPresenter.init when there is no saved state;
         * most keys come from TeamPreviewPagerScope, but the route key comes from TeamsScope.
         */
        fun newInstance(teamId: Int, coursesDisabled: Boolean, needToShowAnnouncementChat: Boolean,
                        route: ArrayList<CourseRoute>, needToShowExpertChat: Boolean) : TeamPreviewPagerFragment {
            val fragment = TeamPreviewPagerFragment()
            val bundle = Bundle()
            bundle.putInt(TeamPreviewPagerScope.TEAM_ID, teamId)
            bundle.putBoolean(TeamPreviewPagerScope.TEAM_COURSES_DISABLED, coursesDisabled)
            bundle.putBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT, needToShowAnnouncementChat)
            bundle.putParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE, route)
            bundle.putBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_EXPERT_CHAT, needToShowExpertChat)
            fragment.arguments = bundle
            return fragment
        }

    }

}
