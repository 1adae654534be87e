/*
 * Runs the join-team screen. onCreate builds a Dagger component that injects a dialog, a view and
 * a presenter. A lifecycle subscription then attaches the view and starts the presenter when
 * CREATE arrives. While the fragment is attached it listens on the default EventBus for
 * join-update events and tells the presenter to clear its data. Errors reported by the model come
 * back through the showError methods here and become dialogs or a snackbar. At DESTROY the dialog,
 * presenter and view are torn down in that order.
 */
package com.prilenix.leads.d_orgs.joinTeam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinUpdateActionModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamPresenter
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamView
import com.prilenix.leads.d_orgs.joinTeam.dagger.DaggerJoinTeamComponent
import com.prilenix.leads.d_orgs.joinTeam.dagger.JoinTeamContextModule
import com.prilenix.leads.d_orgs.joinTeam.dagger.JoinTeamModule

import javax.inject.Inject

import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class JoinTeamFragment : BaseFragment() {
    companion object {
        val TAG: String = JoinTeamFragment::class.java.simpleName
        fun newInstance(): JoinTeamFragment {
            return JoinTeamFragment()
        }
    }

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mView: JoinTeamView
    @Inject
    lateinit var mPresenter: JoinTeamPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check keeps a repeated onAttach from registering twice, which EventBus rejects with
        // an exception.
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

    /**
     * Each EventJoinUpdateActionModel posted while the fragment is attached resets the search
     * text, the loaded teams and the query.
     */
    @Subscribe
    fun onContentListChanged(event: EventJoinUpdateActionModel) {
        mPresenter.clearData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, because its handlers
        // and cleanup use mDialog, mView and mPresenter.
        DaggerJoinTeamComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .joinTeamModule(JoinTeamModule())
                .joinTeamContextModule(JoinTeamContextModule(this, this as DialogListener))
                .build()
                .inject(this)
        // When DESTROY arrives, bindUntilEvent disposes the upstream, which runs this doOnDispose
        // block once to release the dialog, the presenter and the view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ fragmentEvent: FragmentEvent ->
                    when (fragmentEvent) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // A saved bundle takes precedence over arguments, so a recreated
                            // fragment restores the presenter from its saved state rather than
                            // from its original arguments.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {

                        }
                    }
                }, { throwable ->
                    showErrorDialog(throwable!!)
                })
    }

    /**
     * Nothing is inflated here. The root comes from the injected JoinTeamView, which owns the
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    /**
     * An action of 0 means there is nothing to retry, so a single OK dialog is shown. Any other
     * action goes to the two-button overload.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)

            if (action == 0) {
                val errorTitle = getErrorTitle(throwable)

                val errorMessage = getErrorMessage(throwable)

                val okText = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, okText)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Shows a try/close dialog that carries the action. Like the one-argument version, it shows
     * nothing when isNeedShowErrorDialog rejects the throwable.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)

            val errorMessage = getErrorMessage(throwable)

            val tryText = getString(R.string.try_btn)
            val closeText = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, tryText, closeText, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so reporting an error message
        // never raises a second error.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            //nothing to do
        }
    }
}
