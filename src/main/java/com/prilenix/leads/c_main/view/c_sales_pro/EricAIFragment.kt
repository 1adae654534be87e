/*
 * Hosts a screen whose UI and logic come from an injected view and presenter, built through a
 * Dagger component in onCreate. The fragment's lifecycle stream drives both: on CREATE it attaches
 * the view and initializes the presenter from saved state or arguments, then passes every
 * lifecycle event on to the presenter. When the stream ends at DESTROY, the dialog, presenter and
 * view are cleaned up. Permission results, errors and event-bus messages are routed to the
 * presenter, an RxDialog or a snackbar.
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
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.view.BaseSoundConnectionFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_ai_eric.core.EricAIPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.DaggerEricAIComponent
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIContextModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIScope
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject

class EricAIFragment : BaseSoundConnectionFragment(), ErrorMessages, PermissionListener {

    companion object {
        val TAG: String = EricAIFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(isEricNotification: Boolean, teamId: Int?): EricAIFragment {
            val b = Bundle()
            val f = EricAIFragment()
            b.putBoolean(EricAIScope.IS_ERIC_NOTIFICATION_VALUE, isEricNotification)
            // A Bundle int cannot hold null, so a missing team id is stored as -1.
            b.putInt(EricAIScope.EXPERT_TEAM_ID_VALUE, teamId ?: -1)
            f.arguments = b
            return f
        }
    }

    @Inject
    lateinit var mPresenter: EricAIPresenter
    @Inject
    lateinit var mView: EricAIView
    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerEricAIComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .ericAIModule(EricAIModule())
            .ericAIContextModule(EricAIContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent(DESTROY) completes the stream on DESTROY, which disposes the upstream and
        // runs this cleanup exactly once per subscription.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                Timber.d("$TAG: $it")
                when (it) {
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)
                        // Saved state takes priority, so a recreated fragment restores its state
                        // instead of rereading the original arguments.
                        if (savedInstanceState != null) mPresenter.init(savedInstanceState)
                        else mPresenter.init(arguments)
                    }
                    else -> {}
                }
                // Runs for every event, including CREATE, so the presenter is already initialized
                // when it sees CREATE.
                mPresenter.activityEvent(it)
            }, {
                // Lifecycle stream errors use action marker 1, which the retry dialog carries back
                // as its actionMarker.
                showErrorDialog(it, 1)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Depends on injection in onCreate, which runs before onCreateView, so mView is set by
        // this point.
        return mView.view()
    }

    override fun onPermissionResultReceived(id: Int) {
        activity?.let {
            when (id) {
                // Only ids 1 and 13 are handled; any other id is ignored.
                1,
                13 -> {
                    // Below Android Q the host activity's write-permission error flag is checked
                    // first.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if ((activity as PermissionActivity).isVisibilityPermissionWriteError) {
                            mPresenter.showPermissionError()
                            // Returning here means onPermissionsResult is not called while the
                            // write error is visible.
                            return
                        }
                    }
                    mPresenter.onPermissionsResult()
                }
            }
        }
    }

    override fun requestPermission(id: Int) {
    }

    // DIALOGS
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        // Shows a non-cancellable dialog with retry and close buttons, tagged with the action
        // marker.
        if (this.isNeedShowErrorDialog(throwable))
            mDialog.onRequestDialogShow(
                cancellable = false,
                title = getErrorTitle(throwable),
                description = getErrorMessage(throwable),
                confirm = getString(R.string.try_btn),
                reject = getString(R.string.close_btn),
                actionMarker = action
            )
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (this.isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a plain OK dialog; any other value goes to the retry/close
            // overload, e.g. 1 gives a dialog tagged 1.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    cancellable = false,
                    title = getErrorTitle(throwable),
                    description = getErrorMessage(throwable),
                    confirm = getString(R.string.ok)
                )
            } else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar, such as a missing view, is swallowed.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // EVENTS BUS
    @Subscribe
    fun onUpdateEricNewMessage(event: WorreMessageEvent) {
        Timber.d("SORTED TEAMS - ERIC W NEW MESSAGE - CHAT 1 EVENT")
        // Called by the event bus for each WorreMessageEvent, and only updates the presenter's
        // new-message state.
        mPresenter.setNewEricMessageState()
    }
}
