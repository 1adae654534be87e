/*
 * Shows the share menu for one shared item and sends the user on to the screen for the chosen
 * action. onCreate builds a Dagger component, injects a presenter, a view and a dialog, then
 * subscribes to the fragment lifecycle. On the CREATE event it attaches the view and starts the
 * presenter from saved state or arguments. On DESTROY it releases the dialog, presenter and view.
 * Child screens are launched for a result, and on return the presenter's clearState and
 * isShareComplete decide whether to restart at the splash screen or stay on the menu.
 */
package com.prilenix.leads.a_share_activity.ShareMenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuPresenter
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuView
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.DaggerShareMenuComponent
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuContextModule
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuModule
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity
import com.prilenix.leads.a_splash.SplashActivity
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber
import javax.inject.Inject

class ShareMenuFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG = ShareMenuFragment::class.java.simpleName
        /**
         * The URI travels as a string under SHARED_CONTENT_URI, and the presenter reads it back
         * through init(arguments).
         */
        fun newInstance(sharedImageURI: String?): ShareMenuFragment {
            val bundle = Bundle()
            val fragment = ShareMenuFragment()
            bundle.putString(ShareMenuScope.Companion.SHARED_CONTENT_URI, sharedImageURI)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: ShareMenuPresenter

    @Inject
    lateinit var mView: ShareMenuView

    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mPresenter, mView and mDialog. This fragment serves as both the context and the dialog
        // listener.
        DaggerShareMenuComponent.builder()
                .appComponent(BaseApplication.Companion.appComponent)
                .shareMenuModule(ShareMenuModule())
                .shareMenuContextModule(ShareMenuContextModule(this, this as DialogListener))
                .build()
                .inject(this)
        // doOnDispose runs the cleanup when bindUntilEvent ends the stream at DESTROY, so the
        // dialog, presenter and view are released once per fragment instance.
        setMDisposableLifeCycle(lifecycle().doOnDispose({
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ fragmentEvent: FragmentEvent ->
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // After recreation, the saved bundle takes priority over the original
                        // arguments, so restored presenter state is used instead of the first
                        // share.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, { throwable: Throwable -> showErrorDialog(throwable) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // No layout is inflated here, and the root view comes from the injected view object.
        return mView.view()
    }

    fun showSplashScreen() {
        if (activity != null) {
            // finishAffinity closes this activity and the others below it with the same affinity
            // before the splash screen starts, so the app begins fresh.
            requireActivity().finishAffinity()
            startActivity(SplashActivity.newInstance(context))
        }
    }

    fun showSharedSocialAIScreen(sharedID: Int, sharedImageUri: String) {
        // Category 6 is handled by the help-me-reply screen
        if (sharedID == 6) {
            mSharedSocialAIActivityResultLauncher.launch(SharedHelpMeReplyActivity.newInstance(context, sharedImageUri, sharedID))
        } else {
            mSharedSocialAIActivityResultLauncher.launch(TranslucentSharedSocialAIActivity.newInstance(context, sharedImageUri, sharedID))
        }
    }

    fun splashActivity(shareId: Int, shareUrl: String) {
        startActivity(SplashActivity.newInstance(context, shareId, shareUrl))
    }

    /**
     * This launcher is registered in a field initializer, during construction, as the Activity
     * Result API requires before the fragment is created. The result code is ignored, and only the
     * presenter's isShareComplete decides the outcome.
     */
    private val mSharedSocialAIActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        mPresenter.clearState()
        if (mPresenter.isShareComplete()) {
            requireActivity().finishAffinity()
            startActivity(SplashActivity.newInstance(context))
            Timber.d("mSharedSocialAIActivityResultLauncher: SHOW HOME")
        } else {
            Timber.d("mSharedSocialAIActivityResultLauncher: SHOW MENU")
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // An action of 0 gives a single OK button, and any other value gives a retry and close
            // dialog that carries the action back to the listener.
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is swallowed, so the message is simply not
        // shown.
        try {
            SingletonContext.Companion.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
}
