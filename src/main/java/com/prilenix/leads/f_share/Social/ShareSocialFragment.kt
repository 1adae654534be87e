/*
 * Shows the sharing screen for one ShareObject through a Dagger-injected view, presenter and
 * RxDialog. A lifecycle subscription set up in onCreate does three things: on CREATE it attaches
 * the view and passes the arguments bundle to the presenter, on RESUME it calls onResume, and when
 * it ends at DESTROY it tears all three down. Storage permission requests go through
 * ShareActivity, and a granted result triggers doPost. An install-app dialog with option 49 either
 * opens the store page or disables the package. Error dialogs are built from the ErrorMessages
 * helpers. ShareActivity reads the web view's visibility here to decide back-press behaviour.
 */
package com.prilenix.leads.f_share.Social

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.f_share.ShareActivity
import com.prilenix.leads.f_share.Social.core.ShareSocialPresenter
import com.prilenix.leads.f_share.Social.core.ShareSocialView
import com.prilenix.leads.f_share.Social.dagger.DaggerShareSocialComponent
import com.prilenix.leads.f_share.Social.dagger.ShareSocialContextModule
import com.prilenix.leads.f_share.Social.dagger.ShareSocialModule
import java.util.Locale
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber

class ShareSocialFragment : BaseFragment(), PermissionListener, ErrorMessages {

    /**
     * These lateinit fields are filled by inject() in onCreate; reading them earlier throws.
     */
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: ShareSocialPresenter
    @Inject lateinit var mView: ShareSocialView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ShareSocialFragment: onCreate")
        DaggerShareSocialComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .shareSocialModule(ShareSocialModule())
            .shareSocialContextModule(ShareSocialContextModule(this, this))
            .build()
            .inject(this)
        // doOnDispose sits before bindUntilEvent, so the cleanup runs when the DESTROY event ends
        // the subscription and disposes the upstream.
        mDisposableLifeCycle =
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    {
                        // CREATE is only seen here if lifecycle() replays its latest event, since
                        // this subscription is made after super.onCreate.
                        if (it == FragmentEvent.CREATE) {
                            mView.attachView(mView)
                            // Nothing is saved into the state bundle, so after recreation the
                            // presenter is initialised from the original ShareObject too.
                            mPresenter.init(arguments)
                        } else if (it == FragmentEvent.RESUME) {
                            mPresenter.onResume()
                        }
                    },
                    { showErrorDialog(it, 1) }
                )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mView.view()
    }

    /**
     * Only status 2 is acted on; other values are ignored, as is any call while the fragment is
     * detached and activity is null.
     */
    override fun requestPermission(permissionRequestStatus: Int) {
        if (activity != null) {
            // status 2: write access to external storage is needed
            if (permissionRequestStatus == 2) {
                val activity = activity as ShareActivity
                activity.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        if (activity != null) {
            if (permissionRequestStatus == 2) {
                val activity = activity as PermissionActivity
                // With the activity's flag false the presenter posts; with it true a snackbar
                // shows the write-permission message and nothing is posted.
                if (!activity.isVisibilityPermissionWriteError) {
                    mPresenter.doPost()
                } else {
                    SingletonContext.displaySnackbar(
                        mView.snackbarView,
                        getString(R.string.permission_is_not_valid_write)
                    )
                }
            }
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int, vararg objects: Any?) {
        super.onOptionPositiveButtonPressed(option)
        // option 49: the "install app" dialog, objects[0] holds the package name
        if (option == 49) {
            try {
                val packageName = objects[0] as String
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                val packageName = objects[0] as String
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg objects: Any?) {
        super.onOptionNegativeButtonPressed(option, *objects)
        // Declining the install dialog passes the package name from objects[0] to the presenter's
        // disabledByPackageName.
        if (option == 49) {
            val packageName = objects[0] as String
            mPresenter.disabledByPackageName(packageName)
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            // Action 0 gives a single OK button with no retry; any other action, e.g. 3, is routed
            // to the two-button try/close dialog carrying that action.
            when (val errorAction = getErrorAction(throwable)) {
                0 -> mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(android.R.string.ok)
                )
                else -> showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // Like the single-argument overload this shows nothing when isNeedShowErrorDialog rejects
        // the throwable; the lifecycle error handler in onCreate calls it with action 1.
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

    override fun showErrorMessage(msg: String) {
        // Any exception from building or showing the snackbar is swallowed, so a failed message is
        // dropped silently.
        try {
            SingletonContext.displaySnackbar(mView.view(), msg)
        } catch (ignored: Exception) {
        }
    }

    fun startActivityByIntent(intent: Intent) {
        startActivity(intent)
    }

    fun showDialogShareScreen(appName: String, appPackageName: String) {
        // Uses option 49, the value both button handlers above check, and supplies appName to both
        // format arguments of the description string.
        val f = ConfirmOrCancelDialogFragment.newInstance(
            49,
            getString(R.string.appInstallRequirements),
            String.format(
                Locale.getDefault(),
                getString(R.string.appInstallDescription),
                appName,
                appName
            ),
            getString(R.string.appInstallOK),
            getString(R.string.button_cancel),
            true
        )
        f.show(
            this,
            requireActivity().supportFragmentManager,
            "$TAG dialog ",
            appPackageName
        )
    }

    /**
     * Called from ShareActivity.onDestroy, after that activity has already run super.onDestroy.
     */
    fun onDestroyCallbackManager() {
        mPresenter.onDestroyCallbackManager()
    }

    val isWebviewActive: Boolean
        get() {
            // Only VISIBLE counts as active; INVISIBLE and GONE both read as inactive.
            return mView.webview.visibility == View.VISIBLE
        }

    fun hideLogin() {
        // GONE makes isWebviewActive false, so the next back press handled by ShareActivity
        // finishes the activity instead of hiding the view again.
        mView.webview.visibility = View.GONE
    }

    @Deprecated(
        message = "Deprecated in Java",
        replaceWith = ReplaceWith("mPresenter.onActivityResult(requestCode, resultCode, data)")
    )
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to the presenter unfiltered by request or result code.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        val TAG: String = ShareSocialFragment::class.java.simpleName

        /**
         * The bundle key matches ShareActivity's extra key, and a null shareObject is stored as
         * null; the whole bundle later reaches mPresenter.init on CREATE.
         */
        fun newInstance(shareObject: ShareObject?): ShareSocialFragment {
            val bundle = Bundle()
            val f = ShareSocialFragment()
            bundle.putParcelable("SHARE_OBJECT", shareObject)
            f.arguments = bundle
            return f
        }
    }
}
