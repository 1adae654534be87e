/*
 * Hosts the sales message page: it builds its Dagger graph, hands saved state or arguments to the
 * presenter, and then serves as the presenter's outlet to Android. It pushes library, message-copy
 * and AI fragments into the container, launches attachment, share, email and SMS activities, and
 * shows confirm, edit and bottom-sheet dialogs. Dialogs are tied back to actions by integer
 * request ids: the id given to a dialog factory is the one matched in
 * onOptionPositiveButtonPressed. Every outside launch except the attachment picker and the store
 * page goes through one result launcher whose return advances the presenter to its next page.
 * EventBus registration spans onAttach to onDetach, so update events reach the presenter while the
 * fragment is attached.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogWithImagesFragment
import com.prilenix.leads._base_leadsy.dialogs.EditConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog.IOSDialogActionUtils
import com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog.IOSDialogListener
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesMessageUpdateEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessagePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.UpdateAiMessageDelegate
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.DaggerSalesMessageComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment

import java.util.Locale

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * Implements ErrorMessages to turn throwables into dialog title, message and action code, and
 * IOSDialogListener so the save bottom sheets call saveMessage and showCreateMessageCopy back on
 * this fragment.
 */
class SalesMessageFragment : BaseFragment(), ErrorMessages, IOSDialogListener {

    /**
     * Injected in onCreate; onCreateView returns this view's root, so injection must happen before
     * view creation, which the fragment lifecycle order guarantees.
     */
    @Inject
    lateinit var mView: SalesMessageView

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesMessagePresenter

    // This is the new way to call activity for result with the registerForActivityResult method.
    val mSocialPostCreatorResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Registered in a property initializer, before the fragment reaches CREATED, as
                // registerForActivityResult requires. Only an OK result that carries data reaches
                // the presenter, with the fixed request code 124; cancelled or empty results are
                // dropped.
                result.data?.let { data ->
                    mPresenter.onActivityResult(124, result.resultCode, data)
                }
            }
        }

    // This is the new way to call activity for result with the registerForActivityResult method.
    private val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs for every result code, cancel included, so coming back from any share, email, SMS
        // or messaging app moves the presenter to its next page.
        mPresenter.showNextPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard stops a second onAttach from registering again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with onAttach, so events stop once the fragment leaves its host.
        if (EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With no threadMode given, this runs on the posting thread; the presenter gets the message
     * model carried by the event.
     */
    @Subscribe
    fun onUpdateView(salesMessageUpdateEvent: SalesMessageUpdateEvent) {
        mPresenter.updateMessage(salesMessageUpdateEvent.salesMessagesModelItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Init dagger component and inject fragment
        DaggerSalesMessageComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesMessageModule(SalesMessageModule())
            .salesMessageContextModule(
                SalesMessageContextModule(this, this)
            )
            .build()
            .inject(this)

        // Perform all works in view lifecycle
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                // Disposal at DESTROY tears down in this order: dialog, presenter, then view
                // detach.
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ code ->
                when (code) {
                    // Only the CREATE event does work; every other lifecycle event falls into the
                    // empty branch.
                    FragmentEvent.CREATE -> {

                        // Attach fragment with view
                        mView.attachView(mView)
                        // Saved state wins over arguments when it carries the listener; otherwise
                        // the listener passed in newInstance is used.
                        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            // A copy, as init empties the bundle it reads.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                    }

                    else -> {
                    }
                }
            }) { throwable ->
                showErrorDialog(throwable)
            }
    }

    /**
     * Returns the root held by the injected view rather than inflating a layout here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = mView.view()

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            // Action code 0 gives a single OK dialog; any other code goes to the two-button
            // overload, which passes that code on to the dialog.
            val code = getErrorAction(throwable)
            when (code) {
                0 -> mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable),
                    getErrorMessage(throwable), getString(R.string.ok)
                )
                else -> showErrorDialog(throwable, code)
            }
        }

    }

    override fun onOptionPositiveButtonPressed(requestId: Int) {
        when (requestId) {
            // Id 58 comes from showSendToWithImagesDialog and 59 from showSendToDialog; each URL
            // is read from the presenter at the moment of the press.
            58 -> showLinkedIn(mPresenter.getLinkedInURL())
            59 -> showFacebookMessanger(mPresenter.facebookURL)
        }
    }

    /**
     * Overload for dialogs shown with extra objects; for id 49, anyObject[0] is the package id
     * given to show in showInstallApplication.
     */
    override fun onOptionPositiveButtonPressed(requestId: Int, vararg anyObject: Any?) {
        super.onOptionPositiveButtonPressed(requestId)
        when (requestId) {
            49 -> anyObject[0].let { app ->
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // ActivityNotFoundException branch opens the web details page for the same
                    // package id.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse
                                ("market://details?id=${app as String}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${app as String}")
                        )
                    )
                }
            }

            // Id 60 comes from showSendToWithEditDialog; the first value goes in as the subject
            // argument, with null turned into an empty string, while the presenter supplies the
            // modified message as body and its email as recipient.
            60 -> anyObject[0].let { address ->
                sendEmail((address as String?) ?: "", mPresenter.modMessage, mPresenter.email)
            }

            // Id 61 comes from showSendToWithEditOtherDialog; the first value must be non-null, as
            // !! throws otherwise, before the presenter sends to it.
            61 -> anyObject[0].let { phone ->
                mPresenter.sendToOther((phone as String?)!!)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // Passes action to the dialog together with the try and close labels.
            mDialog.onRequestDialogShow(
                false, getErrorTitle(throwable),
                getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        try {
            // Any exception raised while showing the snackbar is swallowed, so reporting a message
            // cannot itself throw.
            SingletonContext.displaySnackbar(mView.view(), message)
        } catch (e: Exception) {
        }
    }


    /**
     * open library fragment with action to return
     * back and continue previous function
     */
    fun showLibrary(messageListener: MessagesListener?) {
        // The navigation helpers share one pattern: do nothing when detached, since
        // requireActivity would throw, otherwise open the target in R.id.container of the host
        // activity's fragment manager.
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager,
                SalesLibraryFragment.newInstance(messageListener), true
            )
        }
    }

    /**
     * open create message module fragment with action
     * to return back and continue previous function
     */
    fun showCreateMessageCopy(messageListener: MessagesListener?, modMessage: String) {
        if (activity != null) {
            // Passes both the listener and modMessage on to NewMessageFragment.
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager,
                NewMessageFragment.newInstance(messageListener, modMessage), true
            )
        }
    }

    /**
     * open AI message generator fragment with action
     * to return back and continue previous function
     */
    fun showAiMessageGenerator(messageListener: MessagesListener?, delegate: UpdateAiMessageDelegate) {
        if (activity != null) {
            // Same guard as showLibrary; the delegate is passed to the generator unchanged.
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager,
                AiMessageFragment.newInstance(messageListener, delegate), true
            )
        }
    }

    /**
     * open AI message preview fragment with action
     * to return back and continue previous function
     */
    fun showAiMessagePreview(messageListener: MessagesListener?, delegate: UpdateAiMessageDelegate, prompt: String) {
        if (activity != null) {
            // prompt is forwarded together with the listener and delegate.
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager,
                AiMessagePreviewFragment.newInstance(messageListener, delegate, prompt), true
            )
        }
    }

    /**
     * Open the sales attachment picker, its result goes to the presenter
     */
    fun showAttachments() {
        if (activity != null) {
            // Uses the launcher whose OK result goes to the presenter, not the one that advances
            // pages.
            mSocialPostCreatorResultLauncher.launch(SalesAttachmentActivity.newInstance(context, 0))
        }
    }

    /**
     * Show dialog for other apps installation
     */
    fun showInstallApplication(app_name: String?, google_play_package_id: String?) {
        // Id 49 links this dialog to the store-opening branch; the package id is given to show as
        // the extra object that branch reads as anyObject[0]. The app name is supplied twice to
        // the description format.
        ConfirmOrCancelDialogFragment.newInstance(
            49,
            getString(R.string.appInstallRequirements),
            String.format(
                Locale.getDefault(), getString(R.string.appInstallDescription), app_name,
                app_name
            ),
            getString(R.string.appInstallOK), getString(R.string.button_cancel), true
        ).show(this, requireActivity().supportFragmentManager, "$TAG dialog ", google_play_package_id)
    }

    /**
     * Show dialog for send to facebook messenger
     */
    fun showSendToDialog(
        title: String, description: String, cancel_text: String, ok_text: String, icon: Int
    ) {
        if (activity != null) {
            // Id 59 routes a positive press to showFacebookMessanger; the same icon is passed for
            // both icon arguments.
            ConfirmOrCancelDialogFragment.newInstance(
                59,
                title, description, ok_text, cancel_text, true, icon, icon
            ).show(this, requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }

    /**
     * Show dialog with images for send to linked in
     */
    fun showSendToWithImagesDialog(
        title: String, description: String, cancel_text: String, ok_text: String,
        icon: Int, first_image_id: Int, second_image_id: Int
    ) {
        if (activity != null) {
            // Id 58 routes a positive press to showLinkedIn; the two image ids are passed after
            // the repeated icon.
            ConfirmOrCancelDialogWithImagesFragment.newInstance(
                58,
                title, description, ok_text, cancel_text, true,
                icon, icon, first_image_id, second_image_id
            ).show(this, requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }

    /**
     * Show dialog with edit text for send to email option
     */
    fun showSendToWithEditDialog(title: String, description: String, cancel_text: String, ok_text: String) {
        if (activity != null) {
            // Id 60 routes a positive press to sendEmail through the vararg overload.
            EditConfirmOrCancelDialogFragment.newInstance(
                60,
                title, description, ok_text, cancel_text, true
            ).show(this, requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }

    /**
     * Show dialog with edit text for send to other option
     */
    fun showSendToWithEditOtherDialog(title: String, description: String, hint: String, cancel_text: String, ok_text: String) {
        if (activity != null) {
            // Id 61 routes a positive press to the presenter's sendToOther; unlike the email
            // dialog, this one also takes a hint.
            EditConfirmOrCancelDialogFragment.newInstance(
                61,
                title, description, hint, ok_text, cancel_text, true
            ).show(this, requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }

    /**
     * Show facebook messanger if it installed
     */
    private fun showFacebookMessanger(message_url: String) {
        // The outer catch covers the first direct startActivity; if that throws, the URL attempt
        // below is skipped and the general message is shown.
        try {

            val sendIntent = Intent()
            with(sendIntent) {

                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "<---YOUR TEXT HERE--->.")
                type = "text/plain"
                `package` = "com.facebook.orca"
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (activity != null) {
                    startActivity(this)
                }
            }
            Timber.d("showWebPage: $message_url")
            // Second attempt: opens the presenter's URL restricted to the same package through the
            // page-advancing launcher, and its own failure shows a not-found message.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message_url))
            intent.setPackage("com.facebook.orca")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (activity != null) {
                try {
                    startActivityLauncher(intent)
                } catch (e: Throwable) {
                    showErrorMessage("No Activity found: \"com.facebook.orca\"")
                }
            }
        } catch (e: Throwable) {
            showErrorMessage(
                "Facebook messenger is installed, but there is no access to it. try to update the Facebook Messenger to last version."
            )
        }

    }

    /**
     * Show linked in app if it installed
     */
    private fun showLinkedIn(message_url: String) {
        Timber.d("showWebPage: $message_url")
        // setPackage limits resolution to that one app; if it is not installed, launch throws and
        // the catch shows a message rather than any other app opening the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message_url))
        intent.setPackage("com.linkedin.android")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (activity != null) {
            try {
                startActivityLauncher(intent)
            } catch (e: Throwable) {
                showErrorMessage("No Activity found: \"com.linkedin.android\"")
            }
        }
    }

    /**
     * Start email sending application if it installed
     */
    fun sendEmail(subject: String, message: String, email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        with(emailIntent) {
            data = Uri.parse("mailto:") // only email apps should handle this
            // EXTRA_EMAIL expects an array, so the single address is wrapped in one.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)

            // resolveActivity first checks that some app handles the intent; if none does, or the
            // fragment is detached, an error dialog built from a bare ActivityNotFoundException is
            // shown instead.
            if (activity != null && resolveActivity(requireActivity().packageManager) != null) {
                try {
                    startActivityLauncher(emailIntent)
                } catch (e: Throwable) {
                    showErrorMessage("No Activity found: \"EMAIL\"")
                }
            } else {
                showErrorDialog(ActivityNotFoundException())
            }
        }
    }

    /**
     * Start send to other (SMS) sending application if it installed
     */
    fun sendSMS(sms_body: String, phone_number: String) {
        // The number is appended as given, so "555" gives the URI smsto:555, and the body travels
        // in the sms_body extra.
        val uri: Uri = Uri.parse("smsto:" + phone_number)
        val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
        smsIntent.putExtra("sms_body", sms_body)
        // Same check as sendEmail: resolve first, falling back to the error dialog.
        if (activity != null && smsIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                startActivityLauncher(smsIntent)
            } catch (e: Throwable) {
                showErrorMessage("No Activity found: \"SMS\"")
            }
        } else {
            showErrorDialog(ActivityNotFoundException())
        }
    }

    /**
     * Start send to other (Other app) sending application if it installed
     */
    fun showOtherAppMenu(share: Intent) {
        if (activity != null) {
            try {
                // The share intent is launched as given; unlike email and SMS there is no resolve
                // check, so only the catch handles a missing app.
                startActivityLauncher(share)
            } catch (e: Throwable) {
                showErrorMessage("No Activity found: \"Other\"")
            }
        }
    }

    /**
     * Launch the intent; on return the presenter shows the next page
     */
    @Throws(Throwable::class)
    private fun startActivityLauncher(intentActivity: Intent) {
        // Every share, email, SMS and messaging launch in this class goes through here, so each
        // return triggers showNextPage.
        someActivityResultLauncher.launch(intentActivity)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////// Show IOS Dialogs on Save Save My Message and Close /////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Show modifier create message dialog IOS with basics options
     * Save message and open message creator or discart message and back
     * or continue create message
     */
    fun showSaveMyMessageDialog() {
        // Requires an attached activity, as activity!! throws otherwise; a finishing activity gets
        // no sheet. This fragment is passed as the listener, so the sheet's buttons call back into
        // saveMessage or showCreateMessageCopy.
        if (!activity!!.isFinishing) {
            IOSDialogActionUtils().showSaveMyMessageDialog(
                requireActivity(), layoutInflater, this
            )

        }
    }

    /**
     * Show modifier create message dialog IOS with basics options
     * Save message and back or cancel and continue create message
     */
    fun showSaveMessageDialog() {
        // Same precondition and listener as showSaveMyMessageDialog.
        if (!activity!!.isFinishing) {
            IOSDialogActionUtils().showSaveMessageDialog(
                requireActivity(), layoutInflater, this
            )
        }
    }

    /// Save modifier message default dialog
    override fun saveMessage() {
        // The presenter carries out the save.
        mPresenter.saveMessage()
    }

    /// Open message creator with a copy of the modified message
    override fun showCreateMessageCopy() {
        // Reads the listener and modified text from the presenter at tap time and opens the copy
        // screen through the two-argument overload.
        showCreateMessageCopy(mPresenter.messageListener, mPresenter.modMessage)
    }

    /**
     * show error dialog with not existed content on
     * links replace or attachment replace
     */
    fun showDeletedLinksDialog(notExistedContentArrayForDialog: List<String>) {
        if (activity != null) {
            // The list fills the %s through its toString form, so ["a", "b"] appears as [a, b]
            // below the missing-link text.
            ConfirmOrCancelDialogFragment.newInstance(
                getString(R.string.attention),
                String.format(
                    Locale.getDefault(),
                    "${getString(R.string.missing_link)}\n\n%s",
                    notExistedContentArrayForDialog
                ),
                getString(R.string.ok),
                true, false, true,
                SingletonContext.getColor(R.color.mainText)
            ).show(this, requireActivity().supportFragmentManager, "$TAG dialog ")
        }
    }

    companion object {
        /**
         * Used in every dialog tag here, giving "SalesMessageFragment dialog ".
         */
        val TAG: String = SalesMessageFragment::class.java.simpleName

        fun newInstance(messageListener: MessagesListener): SalesMessageFragment {
            val bundle = Bundle()
            val fragment = SalesMessageFragment()
            // The listener must implement Parcelable, or the cast throws ClassCastException;
            // onCreate hands a copy of these arguments to the presenter when no saved state holds
            // this key.
            bundle.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, messageListener as Parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
