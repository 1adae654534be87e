/*
 * PreviewFragment is the screen inside PreviewActivity. It builds a Dagger component that injects
 * a presenter, a view and a dialog. A lifecycle subscription then attaches the view and starts the
 * presenter on CREATE, and it releases all three when the fragment is destroyed. Permission
 * requests go through the host PreviewActivity, and a granted write permission (status 2) leads to
 * the presenter's fullLandingPage. Errors show either as one-button or retry/close dialogs, or as
 * snackbars. Helper methods start the web view, a given intent, and an email intent whose
 * RESULT_OK is passed back to the presenter.
 */
package com.prilenix.leads.d_landing_editor.preview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.d_landing_editor.PreviewActivity
import com.prilenix.leads.d_landing_editor.preview.core.PreviewPresenter
import com.prilenix.leads.d_landing_editor.preview.core.PreviewView
import com.prilenix.leads.d_landing_editor.preview.dagger.DaggerPreviewComponent
import com.prilenix.leads.d_landing_editor.preview.dagger.PreviewContextModule
import com.prilenix.leads.d_landing_editor.preview.dagger.PreviewModule
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import javax.inject.Inject

class PreviewFragment : BaseFragment(), PermissionListener, ErrorMessages {
    @Inject
    lateinit var mPresenter: PreviewPresenter

    @Inject
    lateinit var mView: PreviewView

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * The launcher is registered as a field initializer, so it exists before the fragment is
     * created, as the Activity Result API requires. Cancelled or failed results are ignored; only
     * RESULT_OK reaches the presenter.
     */
    private val mSendEmailActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            mPresenter.onActivityResult(101)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because its lambdas use
        // mDialog, mPresenter and mView.
        val component = DaggerPreviewComponent
                .builder()
                .appComponent(BaseApplication.appComponent)
                .previewModule(PreviewModule())
                .previewContextModule(PreviewContextModule(this, this))
                .build()
        component.inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs
        // doOnDispose once. Cleanup order is: dialog first, then presenter, and the view is
        // detached last.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        {
                            // Only the CREATE event does anything here. The presenter prefers the
                            // saved state bundle, so a recreated fragment restores from it rather
                            // than from the original card arguments.
                            if (it == FragmentEvent.CREATE) {
                                mView.attachView(mView)

                                if (savedInstanceState != null)
                                    mPresenter.init(savedInstanceState)
                                else
                                    mPresenter.init(arguments)
                            }
                        }, {
                    // Errors in the lifecycle stream open the retry/close dialog with request code
                    // 1.
                    showErrorDialog(it, 1)
                }
                )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    /**
     * Only status 2 is handled here. The cast means this fragment must be hosted by
     * PreviewActivity.
     */
    override fun requestPermission(permissionRequestStatus: Int) {
        if (activity != null) {
            when(permissionRequestStatus) {
                2 -> {
                    (activity as PreviewActivity).requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        if (activity != null) {
            when(permissionRequestStatus) {
                2 -> {
                    // If the host reports a write-permission error, a snackbar explains it.
                    // Otherwise fullLandingPage is read and its value is discarded, so only the
                    // getter's side effects matter.
                    if((activity as PermissionActivity).isVisibilityPermissionWriteError) {
                        SingletonContext.displaySnackbar(mView.snackbarView, getString(R.string.permission_is_not_valid_write) + " For create a file .vcf")
                    }else {
                        mPresenter.fullLandingPage
                    }
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        // getErrorAction decides the dialog type: 0 gives a single OK dialog. Any other value, for
        // example 3, goes to the overload below and gives a try/close dialog carrying request code
        // 3.
        if(isNeedShowErrorDialog(throwable)) {
            val requestCode = getErrorAction(throwable)
            if (requestCode == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(android.R.string.ok)
                )
            } else
                showErrorDialog(throwable, requestCode)
        }
    }

    override fun showErrorDialog(throwable: Throwable, requestCode: Int) {
        super.showErrorDialog(throwable, requestCode)

        if(isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn),
                    requestCode
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        try {
            // The whole fragment view serves as the snackbar anchor here, while the permission
            // path uses mView.snackbarView.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }catch (e: Exception) {
            // snackbar failures are ignored
        }

    }

    fun showWebView(fullLandingPage: String) {
        startActivity(WebActivity.newInstance(context, fullLandingPage))
    }

    fun showOtherAppMenu(intent: Intent) {
        startActivity(intent)
    }

    fun sendEmail(intentWithVCF: Intent) {
        // Launching through the result launcher, not startActivity, is what lets a RESULT_OK
        // return reach mPresenter.onActivityResult.
        mSendEmailActivityResultLauncher.launch(intentWithVCF)
    }

    companion object {
        /**
         * PreviewActivity's back handler finishes only when the active fragment's tag equals this
         * value.
         */
        val TAG = PreviewFragment::class.java.simpleName

        fun newInstance(landingCard: LandingCard): PreviewFragment {
            val bundle = Bundle()
            val fragment = PreviewFragment()
            // The card is stored under the same key PreviewActivity reads. The bundle later
            // reaches mPresenter.init as arguments on first creation.
            bundle.putParcelable(AppScope.LANDING_CARD, landingCard)
            fragment.arguments = bundle
            return fragment
        }
    }
}
