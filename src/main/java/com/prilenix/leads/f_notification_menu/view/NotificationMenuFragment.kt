/*
 * Wires the notification menu's view, presenter and dialog together through Dagger and the
 * fragment lifecycle stream. onCreate builds the component from the app component and two modules,
 * passing this fragment as both arguments of NotificationMenuContextModule, and injects the three
 * fields. A lifecycle subscription then attaches the view and initializes the presenter on CREATE,
 * and cleans up the dialog, presenter and view when the stream is disposed at DESTROY.
 * onCreateView returns whatever mView.view() gives, so injection must already have happened. The
 * error methods are also called through NotificationMenuModel and send failures to RxDialog or a
 * snackbar.
 */
package com.prilenix.leads.f_notification_menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuPresenter
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuView
import com.prilenix.leads.f_notification_menu.view.dagger.DaggerNotificationMenuComponent
import com.prilenix.leads.f_notification_menu.view.dagger.NotificationMenuContextModule
import com.prilenix.leads.f_notification_menu.view.dagger.NotificationMenuModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

/**
 * A simple [Fragment] subclass.
 *
 */
class NotificationMenuFragment : BaseFragment(), ErrorMessages {

    companion object {

        /**
         * NotificationMenuActivity compares the visible fragment's tag with this simple class name
         * to decide whether back finishes the activity.
         */
        val TAG: String = NotificationMenuFragment::class.java.simpleName

        /**
         * Return an instance of the NotificationMenuFragment.
         */
        fun newInstance(): NotificationMenuFragment {
            return NotificationMenuFragment()
        }
    }

    //VIEW
    @Inject
    lateinit var mView: NotificationMenuView

    //PRESENTER
    @Inject
    lateinit var mPresenter: NotificationMenuPresenter

    //dialog
    @JvmField
    @Inject
    var mDialog: RxDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs in onCreate, which comes before onCreateView, so mView exists by the time
        // the layout is requested.
        DaggerNotificationMenuComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .notificationMenuModule(NotificationMenuModule())
            .notificationMenuContextModule(
                NotificationMenuContextModule(
                    this,
                    this
                )
            )
            .build()
            .inject(this)

        // When DESTROY arrives, bindUntilEvent ends the stream and disposes its upstream, which
        // runs this cleanup in order: dialog, then presenter, then view.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog!!.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                { fragmentEvent ->
                    when (fragmentEvent) {
                        // CREATE is the only event acted on; every other event is ignored.
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // Restored state takes priority over arguments. Fragments made by
                            // newInstance carry no arguments, so a fresh start passes null to
                            // init.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {

                        }
                    }
                },
                { throwable ->
                    showErrorDialog(throwable, 1)
                }
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container are unused; the injected view supplies its own root.
        return mView.view()
    }

    /**
     * Nothing is shown unless isNeedShowErrorDialog accepts the throwable. An action of 0 gives a
     * single OK dialog, and any other action goes to the two-button overload.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                mDialog!!.onRequestDialogShow(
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
     * Shows try and close buttons, and the action code is handed to the dialog along with them.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog!!.onRequestDialogShow(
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
        super.showErrorMessage(errorMessage)
        // Any exception from displaySnackbar is caught and dropped, so a failed snackbar does not
        // reach the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }

    }

}
