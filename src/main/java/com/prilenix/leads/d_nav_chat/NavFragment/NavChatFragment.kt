/*
 * Hosts the chat navigation screen as a fragment that injects a presenter, view and dialog through
 * Dagger in onCreate and then drives them from an Rx lifecycle stream. On the CREATE event the
 * view is attached and the presenter is initialized, either from saved state or, on a fresh start,
 * from the arguments. When DESTROY ends the stream, the dialog, presenter and view are torn down
 * in that order. Between onAttach and onDetach the fragment listens on the default EventBus and
 * forwards active-profile updates to the presenter. Errors go to dialogs or a snackbar, and
 * openActiveProfiles starts another activity whose result is discarded.
 */
package com.prilenix.leads.d_nav_chat.NavFragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.nav.NavActiveProfileUpdateEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.NavChatContextModule
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatPresenter
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatView
import com.prilenix.leads.d_nav_chat.NavFragment.dagger.DaggerNavChatComponent
import com.prilenix.leads.d_nav_chat.NavFragment.dagger.NavChatModule
import com.prilenix.leads.d_nav_chat.activitys.NavActivitiesActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NavChatFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: NavChatPresenter

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: NavChatView

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; only the launch itself may happen later.
     */
    private val mNavActivitysActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        //do nothing
    }

    private var mSelfieUri: Uri? = null

    companion object {
        val TAG = NavChatFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): NavChatFragment {

            // The bundle stays empty, so on a fresh start mPresenter.init receives a non-null but
            // empty Bundle.
            val args = Bundle()

            val fragment = NavChatFragment().apply {
                arguments = args
            }
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard matters because greenrobot EventBus throws if the same subscriber is
        // registered twice.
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
     * Uses the default POSTING thread mode, so it runs on whichever thread posted the event; a
     * null activeProfileID is passed on as -1.
     */
    @Subscribe
    fun onNavActiveProfileUpdated(event: NavActiveProfileUpdateEvent) {
        mPresenter.updateActiveProfileEvent(event.activeProfileID ?: -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerNavChatComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .navChatModule(NavChatModule())
            .navChatContextModule(NavChatContextModule(this, this))
            .build()
            .inject(this)

        // doOnDispose sits above bindUntilEvent, so when DESTROY ends the stream the upstream is
        // disposed and cleanup runs in this order: dialog, presenter, view.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                if (it == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state takes precedence over arguments, so a recreated fragment
                    // restores its state rather than starting over.
                    savedInstanceState?.let {
                        mPresenter.init(savedInstanceState)
                    } ?: run {
                        mPresenter.init(arguments)
                    }
                }
            }, {
                // A failure in the lifecycle stream shows the two-button try/close dialog with
                // action 1.
                showErrorDialog(it, 1)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the injected view, so inflater and container go unused.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // Action 0 gives a single OK button; any other value, such as 2, falls through to the
            // try/close dialog carrying that action.
            if (errorAction == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val owBtnText = getString(R.string.ok)
                mDialog.onRequestDialogShow(
                    false,
                    errorTitle, errorMessage,
                    owBtnText
                )
            } else showErrorDialog(throwable, errorAction)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val owBtnText = getString(R.string.try_btn)
            val cancelBtnText = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(
                false,
                errorTitle,
                errorMessage, owBtnText, cancelBtnText, action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so the message can be lost without
        // notice.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (_: Exception) {
            //empty
        }
    }

    fun openActiveProfiles(navID: Int) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        mNavActivitysActivityResultLauncher.launch(NavActivitiesActivity.newInstance(requireContext(), navID))
    }
}
