/*
 * Runs the screen that turns a shared social item into a lead. onCreate builds the Dagger
 * component, injects the dialog, view holder and presenter, and then subscribes to the fragment
 * lifecycle. On CREATE that subscription attaches the view and starts the presenter from a bundle
 * holding the share type and URI. When the subscription is disposed, it cleans up the dialog,
 * presenter and view. The presenter calls back into the public methods here to open the settings,
 * web and splash screens or to show dialogs; the settings screen is reached directly on API 29 and
 * above, or after a storage permission request below it.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead

import android.content.Intent
import android.graphics.Color
import android.os.Build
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
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.OpenPermissionsDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadPresenter
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadView
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger.DaggerSharedSocial2LeadComponent
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger.SharedSocial2LeadContextModule
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger.SharedSocial2LeadModule
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.SocialAISettingsActivity
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.e_prem_web.PremWebActivity

import io.reactivex.ObservableTransformer

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import timber.log.Timber

class SharedSocial2LeadFragment : BaseFragment(), ErrorMessages, PermissionListener {
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: SharedSocial2LeadView

    @Inject
    lateinit var mPresenter: SharedSocial2LeadPresenter
    /**
     * These three fields hold the arguments of showSocialMessageAI while the permission request is
     * pending. Only the branch below API 29 sets them, and the lateinit fields must be set before
     * a status 16 result reads them.
     */
    private var mPostType = -1
    private lateinit var mLocalEvent: UpdateSocialAIMessageEvent
    private lateinit var mLocalRequest: UpdateTopicRequest
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, before it is created. The callback ignores the result and finishes the host
     * activity however the settings screen returns.
     */
    private val mSocialAISettingsActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> requireActivity().finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because the
        // subscription's callbacks and doOnDispose use mDialog, mPresenter and mView.
        DaggerSharedSocial2LeadComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .sharedSocial2LeadModule(SharedSocial2LeadModule())
            .sharedSocial2LeadContextModule(SharedSocial2LeadContextModule(this, this))
            .build()
            .inject(this)
        // bindUntilEvent ends the stream at DESTROY, which runs doOnDispose and releases the
        // dialog, presenter and view in that order. Errors in the event handler are routed to
        // showErrorDialog.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event: FragmentEvent ->
                if (event == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state takes priority over the arguments only when it holds the share
                    // keys; otherwise the original share in the arguments is used.
                    if (savedInstanceState != null && savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE)) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                } else if (event == FragmentEvent.RESUME) {
                    // RESUME only logs; no state is refreshed on resume.
                    Timber.d("")
                }
            }) { throwable: Throwable -> showErrorDialog(throwable) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is owned by the injected view holder, and showErrorMessage reuses the same
        // view as the snackbar anchor.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a single OK button. Any other value goes to the overload below,
            // which offers retry and close buttons and forwards the action code.
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val positiveButtonText = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, positiveButtonText)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val positiveButtonText = getString(R.string.try_btn)
            val negativeButtonText = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(
                false,
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is dropped, so the message is skipped instead of
        // crashing the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Plain startActivity with no result callback, so this fragment's activity keeps running
     * underneath.
     */
    fun showSocialSettingsAI(event: UpdateSocialAISettingsEvent) {
        startActivity(SocialAISettingsActivity.newInstance(context, event))
    }

    fun showSocialMessageAI(
        request: UpdateTopicRequest,
        event: UpdateSocialAIMessageEvent,
        postType: Int
    ) {
        // If the fragment is detached, the call does nothing. The cast below requires the host to
        // be a PermissionActivity; the non-null assertion throws otherwise.
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                mSocialAISettingsActivityResultLauncher.launch(
                    SocialAISettingsActivity.newInstance(context, request, event, postType)
                )
            } else {
                mLocalEvent = event
                mLocalRequest = request
                mPostType = postType
                (activity as PermissionActivity?)!!.requestPermission(
                    this,
                    "VISION_WRITE_EXTERNAL_STORAGE"
                )
            }
        }
    }

    /**
     * This PermissionListener callback is deliberately empty; results arrive through
     * onPermissionResultReceived instead.
     */
    override fun requestPermission(id: Int) {}
    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    /**
     * Both flags go unchanged to the dialog, and the dialog is shown on the activity's fragment
     * manager under a tag built from SalesMessageFragment.TAG.
     */
    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        if (activity != null) {
            val fragment = OpenPermissionsDialogFragment.newInstance(
                63,
                getString(R.string.required_permsissions),
                getString(R.string.app_requires_the_permissions),
                getString(R.string.dismiss),
                getString(R.string.settings),
                true,
                R.color.colorNowSiteStatic,
                R.color.colorNowSiteStatic,
                cameraPermission,
                galleryPermission
            )
            fragment.show(this, requireActivity().supportFragmentManager, SalesMessageFragment.TAG + " dialog ")
        }
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Status 2 asks the presenter to generate the vision content. Status 16 answers the
        // write-storage request made in showSocialMessageAI. Any other status is ignored.
        if (permissionRequestStatus == 2) {
            if (activity != null) {
                mPresenter.generateVisionAI()
            }
        } else if (permissionRequestStatus == 16) {
            // Unlike the API 29 path, this start does not use the result launcher, so the host
            // activity is not finished when settings returns. If the host reports a write error,
            // the presenter shows the permission error instead.
            if (!(activity as PermissionActivity?)!!.isVisibilityPermissionWriteError) {
                startActivity(SocialAISettingsActivity.newInstance(context, mLocalRequest, mLocalEvent, mPostType))
            } else {
                mPresenter.showPermissionError()
            }
        }
    }

    /**
     * Unlike the other dialogs here, this one is shown on the child fragment manager, so it
     * belongs to this fragment and not to the activity.
     */
    fun showErrorFileFormat(btnColor: Int) {
        val confirmFragment = ConfirmOrCancelDialogFragment.newInstance(
            getString(R.string.use_jpg_or_png_only_title),
            getString(R.string.use_jpg_or_png_only),
            getString(R.string.ok),
            true,
            false,
            true,
            btnColor
        )
        confirmFragment.show(this, childFragmentManager, PremWebActivity.TAG + " dialog ")
    }

    fun showNavServiceAccountErrorDialog() {
        // The message is resolved before the activity check. Color.parseColor throws
        // IllegalArgumentException if the model's colorPrimary string is not a parseable color.
        val message = getString(R.string.business_profile_must_have_a_sales_system)
        if (activity != null) {
            val fragment = ConfirmOrCancelDialogFragment.newInstance(
                51,
                null,
                message,
                getString(R.string.ok),
                true,
                false,
                true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
            fragment.show(this, requireActivity().supportFragmentManager, PreviewContactFragment.TAG + " dialog ")
        }
    }

    fun splashActivity(contactID: String) {
        startActivity(SplashActivity.newInstance(context, contactID))
    }

    companion object {
        val TAG: String = SharedSocial2LeadFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(sharedID: Int, sharedImageUri: String): SharedSocial2LeadFragment {
            val bundle = Bundle()
            val fragment = SharedSocial2LeadFragment()
            bundle.putInt(ShareMenuScope.SHARED_CONTENT_TYPE, sharedID)
            bundle.putString(ShareMenuScope.SHARED_CONTENT_URI, sharedImageUri)
            fragment.arguments = bundle
            return fragment
        }
    }
}
