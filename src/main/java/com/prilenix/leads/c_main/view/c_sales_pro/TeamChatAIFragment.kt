/*
 * Hosts a team AI chat screen whose view, dialog and presenter are injected by a Dagger component
 * in onCreate. Fragment lifecycle events are streamed to the presenter: on CREATE the view is
 * attached and the presenter is initialised from saved state or arguments, and when the stream
 * ends at DESTROY the dialog, presenter and view are released. Permission results, stop-player
 * events and errors are routed to the presenter, the RxDialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.c_sales_pro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.app.StopPlayerEvent
import com.prilenix.leads._base_leadsy.view.BaseSoundConnectionFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.DaggerTeamChatAIComponent
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamChatAIContextModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamChatAIModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core.TeamChatAIPresenter
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class TeamChatAIFragment : BaseSoundConnectionFragment(), ErrorMessages, PermissionListener {
    @Inject
    lateinit var mView: TeamChatAIView

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: TeamChatAIPresenter

    /**
     * Runs when a StopPlayerEvent is delivered through the greenrobot EventBus, and only while
     * this fragment is registered with it.
     */
    @Subscribe
    fun onStopPlayerEvent(event: StopPlayerEvent) {
        mPresenter.stopPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the lifecycle subscription below, because its callbacks
        // use mView, mPresenter and mDialog.
        DaggerTeamChatAIComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .teamChatAIModule(TeamChatAIModule())
            .teamChatAIContextModule(TeamChatAIContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent completes the stream at DESTROY, which disposes upstream and fires
        // doOnDispose, so cleanup runs once at that point. Any error in the stream is shown as a
        // retry dialog with action 1.
        mDisposableLifeCycle = lifecycle()
            // Release dialog, presenter and view when the lifecycle stream ends
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent ->
                Timber.d("EricAIFragment: $fragmentEvent")
                if (fragmentEvent == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state takes priority, so a recreated fragment restores its own state.
                    // On a first launch the Bundle built by newInstance is used instead.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
                // This runs for every event, after the CREATE setup above, so the presenter
                // receives CREATE only once it is initialised.
                mPresenter.activityEvent(fragmentEvent)
            }, { e -> showErrorDialog(e, 1) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    override fun requestPermission(id: Int) {
    }

    override fun onPermissionResultReceived(id: Int) {
        // Only ids 1 and 13 are handled. Below Android Q, a write-permission error flagged on the
        // host takes priority: it shows the error and skips onPermissionsResult. The host activity
        // must be a PermissionActivity for the cast.
        if (activity != null && (id == 1 || id == 13)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val permissionActivity = activity as PermissionActivity
                if (permissionActivity.isVisibilityPermissionWriteError) {
                    mPresenter.showPermissionError()
                    return
                }
            }
            mPresenter.onPermissionsResult()
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 gets a single OK button. Any other value goes to the two-button overload,
            // which carries the action.
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val okCaption = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, okCaption)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val tryCaption = getString(R.string.try_btn)
            val closeCaption = getString(R.string.close_btn)
            // The action is passed with the try and close captions so the dialog can tie a retry
            // to it.
            mDialog.onRequestDialogShow(false, title, message, tryCaption, closeCaption, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // The snackbar is anchored on the injected view's root, and any exception it throws is
            // swallowed.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            // snackbar failures are ignored
        }
    }

    companion object {
        val TAG: String = TeamChatAIFragment::class.java.simpleName

        /**
         * The three values stored here are the arguments the presenter is initialised from when
         * there is no saved state.
         */
        fun newInstance(teamId: Int, isTeamLeaderNotification: Boolean, isNeedToShowExpert: Boolean): TeamChatAIFragment {
            val fragment = TeamChatAIFragment()
            val bundle = Bundle()
            bundle.putInt(TeamPreviewPagerScope.TEAM_ID, teamId)
            bundle.putBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT, isTeamLeaderNotification)
            bundle.putBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_EXPERT_CHAT, isNeedToShowExpert)
            fragment.arguments = bundle
            return fragment
        }
    }
}
