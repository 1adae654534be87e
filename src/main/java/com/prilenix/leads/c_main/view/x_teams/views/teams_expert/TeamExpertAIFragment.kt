/*
 * Hosts the team expert AI screen and wires it to an injected presenter, view and dialog. In
 * onCreate it builds the Dagger graph, then subscribes to its own lifecycle stream until DESTROY.
 * When CREATE arrives it attaches the view and initialises the presenter from saved state or, on a
 * fresh start, from the arguments. Every lifecycle event is then passed on to the presenter. Error
 * output goes to a dialog or a snackbar, and permission results and EventBus messages are
 * forwarded to the presenter.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.view.BaseSoundConnectionFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.DaggerTeamExpertAIComponent
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamExpertAIContextModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamExpertAIModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamExpertAIScope
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core.TeamExpertAIPresenter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject

class TeamExpertAIFragment : BaseSoundConnectionFragment(), ErrorMessages, PermissionListener {

    @Inject
    lateinit var mPresenter: TeamExpertAIPresenter
    @Inject
    lateinit var mView: TeamExpertAIView
    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mDialog, mPresenter and mView.
        DaggerTeamExpertAIComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .teamExpertAIModule(TeamExpertAIModule())
            .teamExpertAIContextModule(TeamExpertAIContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent ends the subscription at DESTROY, and that disposal triggers doOnDispose,
        // which tears down the dialog, the presenter and the view in that order.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ activityEvent ->
                Timber.d("EricAIFragment: $activityEvent")
                // Only CREATE attaches and initialises. A non-null savedInstanceState takes
                // precedence over the arguments set in newInstance.
                if (activityEvent == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
                // Runs for every event that reaches the subscriber, including CREATE after
                // initialisation, so the presenter sees each lifecycle step.
                mPresenter.activityEvent(activityEvent)

            }, { throwable ->
                showErrorDialog(throwable, 1)
            })

    }

    /**
     * The inflater and container are not used; the layout comes entirely from the injected view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    companion object {
        @JvmStatic
        fun newInstance(isEricNotification: Boolean) = TeamExpertAIFragment().apply {
            val args = Bundle()
            args.putBoolean(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE, isEricNotification)
            arguments = args
        }

        val TAG: String = TeamExpertAIFragment::class.java.simpleName
    }

    /**
     * Reacts only to ids 1 and 13, and only while attached to an activity. Before Android 10 (Q),
     * a write-permission error flagged on the activity shows the permission error and skips
     * onPermissionsResult. The cast fails if the host is not a PermissionActivity.
     */
    override fun onPermissionResultReceived(id: Int) {
        if (activity != null && (id == 1 || id == 13)) {
            if (Build. VERSION. SDK_INT < Build. VERSION_CODES. Q) {
                if ((activity as PermissionActivity).isVisibilityPermissionWriteError) {
                    mPresenter.showPermissionError()
                    return
                }
            }
            mPresenter.onPermissionsResult()
        }
    }

    /**
     * Action 0 gives a dialog with a single OK button. Any other action, for example 3, is
     * delegated to the retry/close overload with that action.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Two-button dialog (retry and close) that carries the action code back with the user's
     * choice. The lifecycle error handler uses action 1.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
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

    /**
     * Shows the message as a snackbar anchored to the injected view's root.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            // Failures while showing the snackbar are ignored
        }
    }

    /**
     * EventBus callback for WorreMessageEvent that marks a new message in the presenter.
     */
    @Subscribe
    fun onUpdateEricNewMessage(event: WorreMessageEvent) {
        Timber.d("SORTED TEAMS - ERIC W NEW MESSAGE - CHAT 1")
        mPresenter.setNewEricMessageState()
    }

    override fun requestPermission(id: Int) {}
}
