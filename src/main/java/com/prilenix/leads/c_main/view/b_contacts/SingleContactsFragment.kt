/*
 * Hosts a contacts screen whose presenter, view and error dialog come from a Dagger component
 * built in onCreate. The presenter is started with either the saved state or the launch arguments,
 * and the injected view supplies the layout. From attach to detach the fragment listens on the
 * default EventBus and turns contact open, delete, change and view-update events into presenter
 * calls. Navigation methods start other activities through result launchers; an OK result either
 * refreshes contacts through the presenter or posts further bus events. At DESTROY the lifecycle
 * subscription is disposed, which cleans up the dialog, destroys the presenter and detaches the
 * view, in that order.
 */
package com.prilenix.leads.c_main.view.b_contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactsChangedEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.DeleteContactsEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.OpenContactEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.OpenContactsPageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsPresenter
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsView
import com.prilenix.leads.c_main.view.b_contacts.dagger.DaggerSingleContactsComponent
import com.prilenix.leads.c_main.view.b_contacts.dagger.SingleContactsContextModule
import com.prilenix.leads.c_main.view.b_contacts.dagger.SingleContactsModule
import com.prilenix.leads.c_main.view.b_contacts.dagger.SingleContactsScope
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_event_editor.EventPreviewActivity
import com.prilenix.leads.e_local_contacts.LocalContactsActivity

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

import javax.inject.Inject

/**
 * Implements ErrorMessages by sending errors to the injected RxDialog and plain messages to a
 * snackbar.
 */
class SingleContactsFragment: BaseFragment(), ErrorMessages {

    companion object {
        val TAG: String = SingleContactsFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(notificationContactId: String?, notificationContactEmail: String?): SingleContactsFragment {
            val fragment =
                SingleContactsFragment()
            val bundle = Bundle()
            notificationContactId?.let {
                bundle.putString(SingleContactsScope.NOTIFICATION_CONTACT_ID, it)
            }
            notificationContactEmail?.let {
                bundle.putString(SingleContactsScope.NOTIFICATION_CONTACT_EMAIL, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The three injected fields are set only by inject in onCreate, so nothing may read them
     * before onCreate has run.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SingleContactsPresenter

    @Inject
    lateinit var mView: SingleContactsView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard is needed because EventBus throws if the same subscriber
        // registers twice.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering in onDetach pairs with onAttach, so bus events reach this fragment for its
        // whole attachment, including times when it has no view.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateView(sendUpdateViewEvent: SendUpdateViewEvent) {
        // Only updateId 2 acts here; an event with updateId 1, for example, is ignored.
        if(sendUpdateViewEvent.updateId == 2) {
            mPresenter.scrollOnResume()
        }
    }

    @Subscribe
    fun onOpenContactAction(event: OpenContactEvent) {
        mPresenter.showContactDetails(event.contactID)
    }

    @Subscribe
    fun onContactDeleted(event: DeleteContactsEvent) {
        mPresenter.deleteContact(event.contactID)
    }

    @Subscribe
    fun onContactsUpdated(event: ContactsChangedEvent) {
        mPresenter.updateContacts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed twice to the context module, filling both of its parameters.
        DaggerSingleContactsComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .singleContactsModule(
                SingleContactsModule()
            )
            .singleContactsContextModule(
                SingleContactsContextModule(
                    this,
                    this
                )
            )
            .build()
            .inject(this)
        // When DESTROY arrives, bindUntilEvent ends the stream and disposes upstream, which runs
        // the doOnDispose cleanup exactly where the fragment is destroyed.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                { event ->
                    when (event) {
                        // This branch relies on the lifecycle stream delivering CREATE to a
                        // subscriber attached inside onCreate; every other event is ignored.
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            when {
                                // Saved state takes precedence, so after recreation the
                                // notification contact id and email in the arguments are not read
                                // again.
                                savedInstanceState != null -> mPresenter.init(savedInstanceState)
                                else -> mPresenter.init(arguments)
                            }
                        }
                        else -> {
                        }
                    }
                },
                { error ->
                    showErrorDialog(error)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected view, not from the inflater.
        return mView.view()
    }

    /**
     * An action of 0 gives a single OK-button dialog; any other action, say 3, goes to the
     * two-button overload, which carries that action into the dialog.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        if(isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if(action == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val okMessage = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, okMessage)
            }
            else showErrorDialog(throwable, action)
        }
    }

    /**
     * Shows Try and Close buttons and passes the action to the dialog along with them.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        if(isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryMessage = getString(R.string.try_btn)
            val closeMessage = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, tryMessage, closeMessage, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception thrown while showing the snackbar is caught here and not rethrown.
            SingletonContext.displaySnackbar(mView.view(),errorMessage)
        }
        catch (e:Exception) {
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)

        when(option) {
            // The same 56 is the first argument passed to the dialog by showNoResultsDialog; every
            // other option does nothing here.
            56 -> Timber.d("OPTION_CONTACT_TARGETING")
            else -> {
            }
        }
    }

    /**
     * Title, description and button text come from resources; the three flags and btnColor are
     * forwarded unchanged, and the dialog is shown in the child fragment manager with this
     * fragment as its first argument.
     */
    fun showNotAvailableProspectsDialog(btnColor : Int) {
        val dialogFragment = ConfirmOrCancelDialogFragment.newInstance(
            getString(R.string.prispects_dialog_title),
            getString(R.string.prispects_dialog_description),
            getString(R.string.ok),
            true,
            false,
            true,
            btnColor)
        dialogFragment.show(this,childFragmentManager, "$TAG dialog ")
    }

    fun showNoResultsDialog(btnColor : Int) {
        // Differs from the prospects dialog by the leading option 56 and its texts.
        val dialogFragment = ConfirmOrCancelDialogFragment.newInstance(
            56,
            getString(R.string.empty_result),
            getString(R.string.targeting_description),
            getString(R.string.ok),
            true,
            false,
            true,
            btnColor)
        dialogFragment.show(this,childFragmentManager, "$TAG dialog ")
    }

    fun gotoContactDetails(contactID: String?) {
        // Opens the contact preview on page 2; an OK result resets the filter and reloads contacts
        // through mContactActivityResultLauncher.
        val contactDetailsIntent = PreviewContactActivity.newInstance(
            context = context,
            contactID = contactID,
            page = 2
        )
        mContactActivityResultLauncher.launch(contactDetailsIntent)
    }

    fun gotoContactSortScreen() {
        // Reuses the contact preview activity with page 4 and no contact id, sharing the same
        // result handling as contact details.
        val contactSortIntent = PreviewContactActivity.newInstance(
            context = context,
            page = 4
        )
        mContactActivityResultLauncher.launch(contactSortIntent)
    }

    fun gotoLeadInfo(event: EventsItem?) {
        // The event id is always the fixed string "LeadAlertEvent"; the chosen event item travels
        // alongside it.
        val eventPreviewIntent = EventPreviewActivity.newInstance(
            context = context,
            eventID = "LeadAlertEvent",
            event = event
        )
        mEventActivityResultLauncher.launch(eventPreviewIntent)
    }

    fun gotoLocalContacts() {
        // Uses requireContext, which throws if the fragment is not attached, while the other
        // navigation methods pass the nullable context.
        val contactsIntent = LocalContactsActivity.newInstance(
            context = requireContext(),
            sendId = 0
        )
        mLocalContactActivityResultLauncher.launch(contactsIntent)
    }

    fun gotoSocial2Lead(sharedImageUri: String) {
        // The URI arrives as a string, normally from the gallery result handler below.
        val socialIntent = Social2LeadActivity.newInstance(
            context = context,
            sharedURL = sharedImageUri
        )
        mSocial2LeadActivityResultLauncher.launch(socialIntent)
    }

    /**
     * Launchers are registered as property initializers so registration happens at construction,
     * before the fragment is created, as registerForActivityResult requires.
     */
    private val mContactActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == AppCompatActivity.RESULT_OK) {
            mPresenter.updateByFilterResetContacts()
        }
    }

    private val mEventActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == AppCompatActivity.RESULT_OK) {
            result.data?.let { data ->
                // Open the contacts page for the returned contact ID, if requested
                var contactId : String? = null
                // Both extras keys must be present; the goto flag defaults to false and the id
                // must not be empty. For example, flag true with id "" posts nothing.
                if(data.extras != null &&
                    data.extras!!.containsKey(AppScope.SALES_ENGINE_GOTO_CONTACT) &&
                    data.extras!!.containsKey(AppScope.SALES_ENGINE_CONTACT_ID)) {
                    contactId = data.getStringExtra(AppScope.SALES_ENGINE_CONTACT_ID)
                    val isNeedGotoContact = data.getBooleanExtra(AppScope.SALES_ENGINE_GOTO_CONTACT, false)
                    if(isNeedGotoContact && !RawTextUtils.isEmpty(contactId)) {
                        // Posting OpenContactsPageEvent leaves the navigation to whatever
                        // subscriber handles that event.
                        EventBus.getDefault().post(OpenContactsPageEvent(contactId!!))
                    }
                }
            }
        }
    }

    private val mLocalContactActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == AppCompatActivity.RESULT_OK) {
            // This fragment receives the posted event itself in onContactsUpdated, which calls
            // updateContacts on the presenter.
            EventBus.getDefault().post(ContactsChangedEvent())
        }
    }

    private val mSocial2LeadActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == AppCompatActivity.RESULT_OK) {
            // Same extraction as the event result: both keys must exist, the flag must be true and
            // the id non-empty before OpenContactsPageEvent is posted.
            result.data?.let { data ->
                // Open the contacts page for the returned contact ID, if requested
                var contactId : String? = null
                if(data.extras != null &&
                    data.extras!!.containsKey(AppScope.SALES_ENGINE_GOTO_CONTACT) &&
                    data.extras!!.containsKey(AppScope.SALES_ENGINE_CONTACT_ID)) {
                    contactId = data.getStringExtra(AppScope.SALES_ENGINE_CONTACT_ID)
                    val isNeedGotoContact = data.getBooleanExtra(AppScope.SALES_ENGINE_GOTO_CONTACT, false)
                    if(isNeedGotoContact && !RawTextUtils.isEmpty(contactId)) {
                        EventBus.getDefault().post(OpenContactsPageEvent(contactId!!))
                    }
                }
            }
        }
    }

    private val mGalleryActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == AppCompatActivity.RESULT_OK) {
            // Cancelled results and results without a data URI are dropped; otherwise the picked
            // URI string is handed to gotoSocial2Lead.
            result.data?.let { data ->
                data.data?.let { uri ->
                    gotoSocial2Lead(uri.toString())
                }
            }
        }
    }

    /**
     * Starts a chain: the gallery result feeds gotoSocial2Lead, whose own result may post
     * OpenContactsPageEvent.
     */
    fun selectImageGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The image wildcard MIME type limits the picker to images of any format.
        intent.type = "image/*"
        mGalleryActivityResultLauncher.launch(intent)
    }
}
