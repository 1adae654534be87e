/*
 * Shows the screen for when no teams are available and ties its injected dialog, view and
 * presenter to the fragment lifecycle. onCreate first builds the Dagger component, which fills the
 * three fields, and then subscribes to lifecycle events: on CREATE it attaches the view and starts
 * the presenter, and at DESTROY it tears the three down. onCreateView only hands back the layout
 * that the view inflated during injection. Errors from the lifecycle stream and from the model end
 * in the ErrorMessages methods, which show a one-button or a two-button dialog.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailablePresenter
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableView
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger.DaggerTeamsNotAvailableComponent
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger.TeamsNotAvailableContextModule
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger.TeamsNotAvailableModule


import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

/**
 * The model forwards its three error calls to the ErrorMessages methods here.
 */
class TeamsNotAvailableFragment : BaseFragment(), ErrorMessages {

    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mView: TeamsNotAvailableView
    @Inject lateinit var mPresenter: TeamsNotAvailablePresenter

    companion object {
        val TAG = TeamsNotAvailableFragment::class.java.simpleName
        fun newInstance(): TeamsNotAvailableFragment {
            return TeamsNotAvailableFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the lifecycle subscription below, because both of that
        // subscription's handlers use the injected fields. The fragment is passed twice, once as
        // context and once cast to DialogListener.
        DaggerTeamsNotAvailableComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .teamsNotAvailableModule(TeamsNotAvailableModule())
                .teamsNotAvailableContextModule(TeamsNotAvailableContextModule(this, this as DialogListener))
                .build()
                .inject(this)

        // bindUntilEvent ends the stream at DESTROY and disposes the upstream, which runs the
        // doOnDispose block above it. That block also runs if mDisposableLifeCycle is disposed
        // earlier.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose({
                    // Teardown order is dialog, then presenter, then the view's ButterKnife
                    // unbinding.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    // This relies on lifecycle() delivering CREATE to a subscription made after
                    // super.onCreate. Every other event is ignored.
                    when (it) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // A restored fragment starts the presenter from its saved bundle. A
                            // new one uses arguments, and newInstance() sets none, so in that case
                            // init receives null.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> return@subscribe
                    }
                }, {
                    // A failure in the lifecycle stream goes through the same error-dialog path as
                    // model errors.
                    showErrorDialog(it)
                })
    }

    /**
     * The container is not used. The View returned is the one inflated in TeamsNotAvailableView's
     * constructor, so every call returns the same instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    /**
     * Action code 0 selects a single OK button. Any other code, for example 5, is passed to the
     * two-button overload with that same code.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val dialogAction = getErrorAction(throwable)
            if (dialogAction == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val btnText = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, btnText)
            } else {
                showErrorDialog(throwable, dialogAction)
            }
        }
    }

    /**
     * Builds a dialog with try and close buttons and sends the caller's action code along with it.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val btn1Text = getString(R.string.try_btn)
            val btn2Text = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, btn1Text, btn2Text, action)
        }
    }

    /**
     * The message is shown as a snackbar anchored on this screen's root view. Any exception thrown
     * while showing it is caught here and does not reach the caller.
     */
    override fun showErrorMessage(errorMessage: String) {
        try {
            SingletonContext.displaySnackbar(mView.view() ,errorMessage)
        } catch (ex: Exception) {}
    }
}
