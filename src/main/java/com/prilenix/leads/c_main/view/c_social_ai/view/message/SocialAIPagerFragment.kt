/*
 * Hosts one AI-generated social message page, with the work split between an injected presenter, a
 * view wrapper and a dialog helper. Dagger builds these in onCreate, and the fragment's own Rx
 * lifecycle stream drives them: CREATE attaches the view and starts the presenter, RESUME
 * refreshes it, and DESTROY tears all three down. Events posted on EventBus, activity results and
 * dialog button presses are all forwarded to the presenter. In the other direction, the presenter
 * calls the public methods near the bottom to open other screens or show dialogs. The fragment is
 * built through newInstance, which packs the page data into the arguments bundle.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.social.JustOpenSocialApp
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdatePageModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.ComplianceActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.DaggerSocialAIPagerComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.SocialAIPagerContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.SocialAIPagerModule
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.f_share.Social.ShareSocialFragment
import java.util.Locale
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The suppression covers the identity comparisons with `===` on Int and enum values below, which
 * act here as plain equality checks.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
class SocialAIPagerFragment : BaseFragment(), ErrorMessages {
    /**
     * Disposed of in the lifecycle cleanup in onCreate, together with the presenter and the view.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SocialAIPagerPresenter

    @Inject
    lateinit var mView: SocialAIPagerView

    //region Activities ResultLaunchers
    val mSocialPostCreatorResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    mPresenter.onActivityResult(
                        124,
                        it.resultCode,
                        data
                    )
                }
            }
        }

    private val mComplianceActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    mPresenter.onActivityResult(
                        126,
                        it.resultCode,
                        data
                    )
                }
            }
        }
    //endregion

    override fun onAttach(context: Context) {
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, for example if the fragment is attached again.
        super.onAttach(context)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering here pairs with onAttach, so no events reach the fragment after it is
        // detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //region Events from another classes
    @Subscribe
    fun onImageUpdated(event: SocialAIUpdatePageModel) {
        // An event bus update aimed at this page is handed straight to the presenter.
        mPresenter.updateImage(event)
    }

    @Subscribe
    fun onStartSocialApp(event: JustOpenSocialApp) {
        mPresenter.doShareIntent()
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context module receives this fragment twice, and the app-wide component is its
        // parent.
        val component = DaggerSocialAIPagerComponent.builder().appComponent(BaseApplication.appComponent)
            .socialAIPagerModule(SocialAIPagerModule(
            ))
            .socialAIPagerContextModule(
                SocialAIPagerContextModule(
                    this, this
                )
            ).build()
        component.inject(this)
        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs this
        // cleanup block exactly once. Errors from the event handlers go to showErrorDialog.
        mDisposableLifeCycle = this.lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }.compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe({ fragmentEvent: FragmentEvent ->
            if (fragmentEvent === FragmentEvent.CREATE) {
                mView.attachView(mView)
                // On first creation the presenter reads the bundle built by newInstance; after
                // recreation it reads the saved state instead.
                if (savedInstanceState != null)
                    mPresenter.init(savedInstanceState) else mPresenter.init(arguments)
            } else if (fragmentEvent === FragmentEvent.RESUME) {
                mPresenter.onResume()
            }
        }) { throwable: Throwable -> showErrorDialog(throwable) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is owned by the injected view, not inflated here, so onCreateView depends on
        // the view having been injected in onCreate.
        return mView.view()
    }

    //region Error Dialogs
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            // An action of 0 leads to a single OK-button dialog. Any other value is passed on, so
            // the dialog can report which action to retry.
            val action = getErrorAction(throwable)
            if (action == 0) {
                val cancel = getErrorTitle(throwable)
                val confirm = getErrorMessage(throwable)
                // The title and message go into the dialog text slots, in the order they are
                // declared here.
                val `try` = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, cancel, confirm, `try`)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val cancel = getErrorTitle(throwable)
            val confirm = getErrorMessage(throwable)
            val `try` = getString(R.string.try_btn)
            val closeBtn = getString(R.string.close_btn)
            // This variant always offers both a retry button and a close button, and carries the
            // action code.
            mDialog.onRequestDialogShow(false, cancel, confirm, `try`, closeBtn, action)
        }
    }
    //endregion

    override fun showErrorMessage(errorMessage: String) {
        // Any exception thrown while showing the snackbar is discarded, so this method never
        // propagates a failure to its caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int, vararg values: Any?) {
        super.onOptionPositiveButtonPressed(option)
        // Option 49 matches the dialog built in showDialogShareScreen, and values[0] is the
        // package name passed to show() there.
        if (option == 49) {
            val appPackageName = values[0] as String
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // When no app can handle the market: link, the same store page opens through the
                // web URL instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg values: Any?) {
        //stub
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        // Option 64 matches the dialog from showRetryGenerateMessageDialog; confirming it asks the
        // presenter to generate the message text again.
        if (option === 64) {
            mPresenter.retryLoadMessageText()
        }
    }

    //region View Methods
    fun showAttachments(searchText: String) {
        // When no activity is attached, the request is dropped silently. The code 3 is passed
        // through unchanged to the attachment screen.
        if (activity != null) mSocialPostCreatorResultLauncher.launch(
            SalesAttachmentActivity.newInstance(
                context,
                3,
                searchText
            )
        )
    }

    fun showCompliance(language: String, message: String, isReanalyze: Boolean) {
        // Unlike showAttachments, this launches with no check for an attached activity.
        mComplianceActivityResultLauncher.launch(
            ComplianceActivity.newInstance(
                context, language, message, isReanalyze
            )
        )
    }

    fun startActivityByIntent(intent: Intent?) {
        // A null intent throws here, so callers must pass a non-null intent.
        startActivity(intent!!)
    }

    fun showDialogShareScreen(appName: String?, appPackageName: String?) {
        val scanQrCodeInfo = getString(R.string.appInstallRequirements)
        // appName fills both format arguments of the description string.
        val deleteScanQrCodeDialogInfo = String.format(
            Locale.getDefault(),
            getString(R.string.appInstallDescription),
            appName, appName
        )
        val confirmToolTip = getString(R.string.appInstallOK)
        val cancelToolTip = getString(R.string.button_cancel)
        val confirmDialogFragment = ConfirmOrCancelDialogFragment.newInstance(
            49,
            scanQrCodeInfo,
            deleteScanQrCodeDialogInfo,
            confirmToolTip,
            cancelToolTip,
            true
        )
        // The package name travels with the dialog and comes back as values[0] in
        // onOptionPositiveButtonPressed.
        confirmDialogFragment.show(
            this,
            requireActivity().supportFragmentManager,
            ShareSocialFragment.TAG + " dialog ",
            appPackageName
        )
    }

    fun showRetryGenerateMessageDialog() {
        val confirmDialogFragment = ConfirmOrCancelDialogFragment.newInstance(
            64,
            getString(R.string.no_ai_response),
            getString(R.string.oops_looks_like_ai_didn_t_respond),
            getString(R.string.try_again),
            getString(R.string.button_cancel),
            true
        )
        // No extra value is passed here, so the positive press arrives through the overload that
        // takes only the option code.
        confirmDialogFragment.show(
            this,
            requireActivity().supportFragmentManager,
            ShareSocialFragment.TAG + " dialog "
        )
    }

    //endregion
    companion object {
        val TAG: String = SocialAIPagerFragment::class.java.simpleName

        fun newInstance(
            mPageInitRequest: UpdateTopicRequest?,
            mPageObject: UpdateSocialAIMessageEvent?,
            pagerType: Int
        ): SocialAIPagerFragment {
            val fragment = SocialAIPagerFragment()
            val args = Bundle().apply {
                // Null page data is simply left out of the bundle. The page type is always stored,
                // so a reader cannot rely on the two parcelables being present.
                mPageObject?.let {
                    putParcelable(
                        SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT,
                        mPageObject
                    )
                }
                mPageInitRequest?.let {
                    putParcelable(
                        SocialAISettingsScope.Names.SOCIALAI_MESSAGE_INIT_REQUEST,
                        mPageInitRequest
                    )
                }
                putInt(
                    SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID,
                    pagerType
                )
            }
            fragment.arguments = args
            return fragment
        }
    }
}
