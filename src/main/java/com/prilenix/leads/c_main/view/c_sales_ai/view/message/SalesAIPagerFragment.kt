/*
 * Hosts one page of the Sales AI message pager: it builds its Dagger graph, passes the page
 * arguments or saved state to the presenter and shows the view built by the injected
 * SalesAIPagerView. Public methods open the email or SMS composer, the message library, the
 * attachment screen, a new-message copy screen or a Social AI dialog. Library and attachment
 * results come back through two activity result launchers and go to the presenter under request
 * codes 125 and 124. Confirmation dialogs report their positive button through option codes 60
 * (send by email) and 49 (install an app), which onOptionPositiveButtonPressed handles. An
 * EventBus subscription, held between attach and detach, turns a JustOpenSalesApp event into the
 * presenter's share intent.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message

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
import com.prilenix.leads._base_leadsy.dialogs.EditConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.social.JustOpenSalesApp
import com.prilenix.leads._base_leadsy.eventbus.social.SocialDialogTypeModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageObject
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentScope
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerView
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger.DaggerSalesAIPagerComponent
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger.SalesAIPagerContextModule
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger.SalesAIPagerModule
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsScope
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment
import com.prilenix.leads.d_sales_engine.SalesMessage.SalesLibraryActivity
import com.prilenix.leads.f_share.Social.ShareSocialFragment

import java.util.Locale

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements ErrorMessages, so failures can show as an RxDialog or, for plain text, as a snackbar
 * on the page view.
 */
class SalesAIPagerFragment : BaseFragment(),
    ErrorMessages {

    /**
     * Injected in onCreate; it and the two fields below must not be touched before then, or
     * lateinit access throws.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesAIPagerPresenter

    @Inject
    lateinit var mView: SalesAIPagerView

    /**
     * The isRegistered check keeps a repeated attach from registering twice, which EventBus
     * rejects with an exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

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
     * Receives the event only while the fragment is attached, because the subscription ends in
     * onDetach.
     */
    @Subscribe
    fun onStartSocialApp(event: JustOpenSalesApp) {
        mPresenter.doShareIntent()
    }

    companion object {
        val TAG: String = SalesAIPagerFragment::class.java.simpleName
        /**
         * Stores the page id and the message object in the argument bundle; the presenter reads
         * this same bundle in init on a first creation.
         */
        fun newInstance(
            messageObject: UpdateSalesAIMessageObject,
            pageID: Int
        ): SalesAIPagerFragment {
            val newInstance = SalesAIPagerFragment()
            val bundle = Bundle()
            bundle.putInt(SalesAIFragmentScope.Names.SALESAI_MESSAGE_PAGE_ID, pageID)
            bundle.putParcelable(
                SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT,
                messageObject
            )
            newInstance.arguments = bundle
            return newInstance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before super callbacks reach onCreateView, so mView is ready when view()
        // is asked for.
        DaggerSalesAIPagerComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesAIPagerModule(SalesAIPagerModule())
            .salesAIPagerContextModule(SalesAIPagerContextModule(this, this))
            .build()
            .inject(this)

        // The subscription lasts until DESTROY; at that event bindUntilEvent ends the stream and
        // disposes it, which runs this cleanup of dialog, presenter and view once.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
            .compose(bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
            .subscribe(
                { fragmentEvent: FragmentEvent ->
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        // The view is attached before the presenter is initialised, so init can
                        // already use it.
                        mView.attachView(mView)
                        // After recreation a saved state that holds the message takes precedence;
                        // otherwise the presenter starts from the arguments built by newInstance.
                        if (savedInstanceState?.containsKey(SalesAISettingsScope.Names.SALESAI_MESSAGE_OBJECT) == true) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                },
                { throwable: Throwable ->
                    showErrorDialog(
                        throwable
                    )
                })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns whatever the view object built; a null result leaves the fragment without a
        // view.
        return mView.view()
    }

    /**
     * An error action of 0 gives a single OK button; any other value switches to the overload with
     * Try and Close buttons and that action.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable), getErrorMessage(
                        throwable
                    ), getString(
                        R.string.ok
                    )
                )
            } else {
                showErrorDialog(
                    throwable,
                    errorAction
                )
            }
        }
    }

    /**
     * The action code goes to the dialog together with the Try and Close labels; nothing is shown
     * when isNeedShowErrorDialog rejects the error.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) mDialog.onRequestDialogShow(
            false, getErrorTitle(throwable), getErrorMessage(
                throwable
            ), getString(
                R.string.try_btn
            ), getString(
                R.string.close_btn
            ), action
        )
    }

    override fun showErrorMessage(errorMessage: String) {
        try {
            // If the view is null the assertion throws, the catch swallows it, and the message is
            // simply not shown.
            SingletonContext.displaySnackbar(mView.view()!!, errorMessage)
        } catch (exc: Exception) {
        }
    }

    /**
     * Option 60 takes objects[0] as the email subject (null becomes empty), the presenter's cached
     * message as body and its email as recipient. Option 49 needs objects[0] to be a non-null
     * package name; a null there makes the cast throw.
     */
    override fun onOptionPositiveButtonPressed(option: Int, vararg objects: Any?) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            60 -> sendEmail((objects[0] as String?).orEmpty(), mPresenter.getCashedMessage(),
                mPresenter.getEmail())
            49 -> {
                val appPackageName = objects[0] as String
                // Tries the store app through the market scheme first and falls back to the store
                // web page when no app handles that scheme.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses option code 60, so confirming this edit dialog leads to sendEmail with the edited text
     * as subject; nothing happens when the fragment is detached.
     */
    fun showSendToWithEditDialog(
        title: String,
        message: String,
        cancelText: String,
        actionText: String
    ) {
        if (activity != null) {
            EditConfirmOrCancelDialogFragment.newInstance(
                60,
                title, message, actionText, cancelText, true
            ).show(
                this, requireActivity().supportFragmentManager,
                SalesMessageFragment.TAG + " dialog "
            )
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the choice to email apps. With no matching app or no
     * activity an error dialog is shown, and a launch failure shows a snackbar instead.
     */
    fun sendEmail(extraSubject: String, extraText: String, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")

        val arr = arrayOf(email)

        intent.putExtra(Intent.EXTRA_EMAIL, arr)
        intent.putExtra(Intent.EXTRA_SUBJECT, extraSubject)
        intent.putExtra(Intent.EXTRA_TEXT, extraText)

        return if (activity != null
            && intent.resolveActivity(requireActivity().packageManager) != null
        ) {
            try {
                startActivityLauncher(intent)
            } catch (e: Throwable) {
                showErrorMessage("No Activity found: \"" + "EMAIL" + "\"")
            }
        } else {
            showErrorDialog(ActivityNotFoundException())
        }
    }


    /**
     * The text travels in the sms_body extra; the outcomes for a missing app or a failed launch
     * are the same as in sendEmail.
     */
    fun sendSMS(message: String, phone_number: String) {

        val uri = Uri.parse("smsto:$phone_number")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", message)

        return if (activity != null
            && intent.resolveActivity(requireActivity().packageManager) != null
        ) {
            try {
                startActivityLauncher(intent)
            } catch (e: Throwable) {
                showErrorMessage("No Activity found: \"" + "SMS" + "\"")
            }
        } else {
            showErrorDialog(ActivityNotFoundException())
        }
    }

    /**
     * Registered as a field initialiser, because registerForActivityResult must be called before
     * the fragment is created.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // the result of the e-mail or SMS app is ignored
    }

    private fun startActivityLauncher(intentActivity: Intent) {
        someActivityResultLauncher.launch(intentActivity)
    }

    fun showCreateMessageCopy(listener: SalesAIMessageListener?, message: String) {
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container,
                requireActivity().supportFragmentManager,
                NewMessageFragment.Companion.newInstance(listener, message), true
            )
        }
    }

    fun showLibrary() {
        if (activity != null) {
            mSalesMessagesResultLauncher.launch(
                SalesLibraryActivity.newInstance(
                    requireContext()
                )
            )
        }
    }

    fun showAttachments() {
        if (activity != null) {
            mSocialPostCreatorResultLauncher.launch(
                SalesAttachmentActivity.newInstance(
                    context, 2
                )
            )
        }
    }

    /**
     * A null intent fails the assertion and throws instead of being ignored.
     */
    fun startActivityByIntent(intent: Intent?) {
        startActivity(intent!!)
    }
    
    /**
     * Only an OK result that carries data reaches the presenter, tagged 125; a cancel or an empty
     * result is dropped.
     */
    val mSalesMessagesResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data

            if (data != null) {
                mPresenter.onActivityResult(125, it.resultCode, data)
            }
        }
    }

    /**
     * Unlike the other screen openers this has no activity check, so calling it while detached
     * makes requireActivity throw.
     */
    fun showSocialAIDialog(event: SocialDialogTypeModel) {
        FragmentRouter.startFragment(
            R.id.container,
            requireActivity().supportFragmentManager,
            SocialDialogFragment.newInstance(event), true
        )
    }
    
    /**
     * Same filtering as the library launcher, but results from the attachment screen are tagged
     * 124.
     */
    val mSocialPostCreatorResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data

            if (data != null) {
                mPresenter.onActivityResult(124, it.resultCode, data)
            }
        }
    }

    /**
     * The app name fills both placeholders of the description, and the package name goes to show,
     * which is how the option 49 handler can read it from objects[0].
     */
    fun showDialogShareScreen(appName: String?, appPackageName: String?) {
        ConfirmOrCancelDialogFragment.newInstance(
            49,
            getString(R.string.appInstallRequirements),
            String.format(Locale.getDefault(), getString(R.string.appInstallDescription), appName, appName),
            getString(R.string.appInstallOK),
            getString(R.string.button_cancel),
            true
        ).show(
            this, requireActivity().supportFragmentManager,
            ShareSocialFragment.TAG + " dialog ",
            appPackageName
        )
    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg objects: Any?) {

    }
}
