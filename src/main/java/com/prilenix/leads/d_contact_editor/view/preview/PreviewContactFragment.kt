/*
 * Shows a single contact's preview and carries out the presenter's navigation and dialog requests.
 * onCreate builds the Dagger component and injects the presenter, view and dialog, then on the
 * CREATE lifecycle event attaches the view and initialises the presenter from saved state or from
 * the arguments set by newInstance. The presenter calls the public goto and show methods, which
 * launch other activities or show ConfirmOrCancelDialogFragment dialogs tagged with option codes,
 * and dialog button presses come back through the onOption callbacks, which map those codes to
 * presenter actions. EventBus events, received between onAttach and onDetach, refresh the contact
 * or start analysis. On DESTROY the lifecycle subscription's dispose hook cleans up the dialog,
 * the presenter and the view.
 */
package com.prilenix.leads.d_contact_editor.view.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactChanged
import com.prilenix.leads._base_leadsy.eventbus.contact.SendMessage
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.ContactChangedShowTheAnalysis
import com.prilenix.leads._base_leadsy.utility.action.ElementActionHelper
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIActivity
import com.prilenix.leads.d_contact_editor.core.ShowDialogCallBack
import com.prilenix.leads.d_contact_editor.view.analysis.ContactAnalysisActivity
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactPresenter
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactView
import com.prilenix.leads.d_contact_editor.view.preview.dagger.DaggerPreviewContactComponent
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactContextModule
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactModule
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.view.EditorContactActivity
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanActivity
import com.prilenix.leads.d_contact_editor.view.short_analysis.ShortAnalysisActivity
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import com.prilenix.leads.e_prem_pdf.PDFWithScaleActivity

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the PermissionListener for the call action, the ShowDialogCallBack for tapped phone
 * elements, and the ErrorMessages sink that turns throwables into dialogs or snackbars.
 */
class PreviewContactFragment : BaseFragment(), PermissionListener, ShowDialogCallBack, ErrorMessages {
    /**
     * Set by the Dagger inject call in onCreate. Reading any of the three injected fields earlier
     * throws, and onCreateView depends on mView, which works because onCreate always runs before
     * onCreateView.
     */
    @Inject
    lateinit var mPresenter: PreviewContactPresenter

    @Inject
    lateinit var mView: PreviewContactView

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Shared by gotoListContacts, gotoNoteContacts and gotoEditorContact. These launchers are
     * registered as property initialisers because registerForActivityResult has to be called
     * before the fragment is created.
     */
    private val mContactActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            // On RESULT_OK the returned intent is handed to the presenter under the fixed code
            // 101. Any other result code, including a cancel, makes the model finish the host
            // activity.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                mPresenter.onActivityResult(101, data)
            } else {
                mPresenter.mModel.finishActivity()
            }
        } catch (throwable: Throwable) {

        }
    }
    /**
     * Only a RESULT_OK from the short-analysis screen makes the presenter show the full analysis.
     * Any other result leaves the screen as it is.
     */
    private val mContactAnalysisActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mPresenter.showAnalysisAfterShortPreview()
        }
    }
    /**
     * Used by the SalesAIActivity overload of showSalesAI. Its result is received but not used.
     */
    private val mHelpMeReplyActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> }
    /**
     * Used by the SalesPlanActivity overload of showSalesAI. Its result is received but not used.
     */
    private val mSalesPlanActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> }
    /**
     * Used by showNavActivity. The callback only reads the result code and does nothing with it.
     */
    private val mNavActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> result.resultCode }

    /**
     * Set by showDialog from the tapped element's value, so it can be null. It is read later in
     * onPermissionResultReceived to place the call once a permission result arrives.
     */
    private var mPhoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the lifecycle subscription below, because both the CREATE
        // handler and the dispose hook use mDialog, mPresenter and mView.
        DaggerPreviewContactComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .previewContactModule(PreviewContactModule())
            .previewContactContextModule(PreviewContactContextModule(this, this)).build()
            .inject(this)

        // bindUntilEvent(DESTROY) ends the stream through takeUntil, which disposes the upstream.
        // That runs doOnDispose and cleans up in a fixed order: the dialog, then the presenter,
        // then the view detach.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(
                bindUntilEvent(
                    FragmentEvent.DESTROY
                )
            )
            .subscribe(Consumer<FragmentEvent> { fragmentEvent ->
                if (fragmentEvent == FragmentEvent.CREATE) {
                    // Only the CREATE event triggers attach and init, and every other event is
                    // ignored. Saved state takes priority over the arguments, so after recreation
                    // the presenter restores from the bundle and does not reload from the original
                    // contact ID.
                    mView.attachView(mView)
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(getArguments())
                    }
                }
            },
                Consumer<Throwable> { throwable ->
                    showErrorDialog(
                        throwable,
                        1
                    )
                })
    }

    @Subscribe
    fun onPublicProfileChanged(sendMessage: SendMessage) {
        // A null message is ignored. Otherwise the text is shown as a snackbar on the injected
        // view.
        if (sendMessage.message != null) {
            SingletonContext.displaySnackbar(mView.view(), sendMessage.message)
        }
    }

    @Subscribe
    fun onContactChanged(contactChanged: ContactChanged) {
        // When the event asks for it, analysis is started before the refresh. The refresh itself
        // runs for every event.
        if (contactChanged.isNeedRunAnalysis) {
            mPresenter.analysisAction()
        }
        mPresenter.refreshContact()
    }

    /**
     * Overloads the other onContactChanged. EventBus dispatches by parameter type, so each method
     * receives only its own event class.
     */
    @Subscribe
    fun onContactChanged(contactChangedShowTheAnalysis: ContactChangedShowTheAnalysis) {
        // An empty personality list skips the short analysis, but the contact is still refreshed.
        if (!contactChangedShowTheAnalysis.personalityInfoList.isEmpty()) {
            mPresenter.showShortAnalysis(contactChangedShowTheAnalysis.personalityInfoList)
        }
        mPresenter.refreshContact()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, for example if the fragment is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The guard mirrors onAttach, so that unregistering a subscriber that was never registered
        // is never attempted.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Left empty, so this fragment starts no permission request of its own through this interface.
     */
    override fun requestPermission(id: Int) {}

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Only status 6 is acted on. The host activity must be a PermissionActivity, because the
        // cast below fails otherwise, and the call is placed only when that activity reports no
        // visibility error and showDialog has stored a number.
        if (permissionRequestStatus == 6) {
            if (activity != null) {
                val activity: PermissionActivity = getActivity() as PermissionActivity
                if (!activity.isVisibilityPermissionCallError) {
                    if (mPhoneNumber != null) {
                        ElementActionHelper.actionFax(
                            mPhoneNumber!!,
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * Resolves the error's action through ErrorMessages. Action 0 shows a single OK dialog, while
     * any non-zero action, such as 1, is handed to the two-button overload so the dialog carries
     * that code. Nothing is shown when isNeedShowErrorDialog refuses.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                val title = getErrorTitle(throwable);
                val errorMessage = getErrorMessage(throwable);
                val positiveButton = getString(R.string.ok)
                mDialog.onRequestDialogShow(
                    false,
                    title, errorMessage, positiveButton
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Shows a try/close dialog and passes the action code to mDialog, so the response can be
     * matched to the failed operation.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val positiveButton = getString(R.string.try_btn)
            val negativeButton = getString(R.string.close_btn)

            mDialog.onRequestDialogShow(
                false, title, errorMessage,
                positiveButton, negativeButton, action
            )
        }
    }

    /**
     * Any exception thrown while showing the snackbar is caught, so a failure here drops the
     * message instead of propagating.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected PreviewContactView, not from the inflater, so
        // inflater and container are not used.
        return mView.view()
    }

    /**
     * Codes match the dialogs built below: 11 comes from showContactDeleteDialog, 30 from
     * showContactDeleteFromListDialog and 50 from showDialogCompliteStepOne. Codes 51 to 55 reach
     * this method but have no branch, so their positive button only closes the dialog.
     */
    override fun onOptionPositiveButtonPressed(option: Int) {
        when (option) {
            11 -> mPresenter.removeContact()
            30 -> mPresenter.removeContactFromList()
            50 -> mPresenter.enhancementAction()
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int, vararg item: Any?) {
        // Code 10 comes from showDialog, which passes the element value as item[0]. The positive
        // button carries the "send a text message" label, so a value such as "5551234" is sent as
        // text and tracked as track_sms. Empty values are skipped.
        if (option == 10 && item.size > 0) {
            val value: String = item[0].toString()
            if (!RawTextUtils.isEmpty(value)) {
                ElementActionHelper.sendText(value, this)
                mPresenter.sendAnalytics("track_sms")
            }
        }
    }

    override fun onOptionNegativeButtonPressed(option: Int, vararg item: Any?) {
        // Same code 10 and value as the positive path. The negative button carries the "make a
        // phone call" label, so this branch calls actionFax with the value and tracks track_phone.
        if (option == 10 && item.size > 0) {
            val value: String = item[0].toString()
            if (!RawTextUtils.isEmpty(value)) {
                ElementActionHelper.actionFax(value, this)
                mPresenter.sendAnalytics("track_phone")
            }
        }
    }

    override fun showDialog(item: Element?) {
        // The number is stored before the dialog is shown, so a later permission result can still
        // use it after the dialog has closed.
        mPhoneNumber = item?.value
        mDialog.onRequestDialogShow(
            getString(R.string.dialog_text_or_call_title),
            getString(R.string.dialog_text_or_call_description),
            getString(
                R.string.send_a_text_message
            ),
            getString(
                R.string.make_a_phone_call
            ),
            10,
            item?.value
        )
    }

    /**
     * Opens the editor with mode value 5 and the contact ID. Its result goes through
     * mContactActivityResultLauncher, like the two methods below.
     */
    fun gotoListContacts(contact: Contact) {
        val intent: Intent = EditorContactActivity.newInstance(context,
            5, contact.id)
        mContactActivityResultLauncher.launch(intent)
    }

    /**
     * Passes mode value 6 together with the contact ID and an optional note ID.
     */
    fun gotoNoteContacts(contactID: String, noteID: String?) {
        val intent: Intent = EditorContactActivity.newInstance(context,
            6, contactID, noteID)
        mContactActivityResultLauncher.launch(intent)
    }

    /**
     * Opens the editor with only the contact ID and no mode value.
     */
    fun gotoEditorContact(contact: Contact) {
        val intent: Intent = EditorContactActivity.newInstance(context, contact.id)
        mContactActivityResultLauncher.launch(intent)
    }

    fun gotoContactShortAnalysisInfo(info: ContactEnhancementInfo) {
        // Uses requireContext, which throws if the fragment is detached, whereas most other
        // launches pass the nullable context.
        val intent: Intent = ShortAnalysisActivity.newInstance(requireContext(), info)
        mContactAnalysisActivityResultLauncher.launch(intent)
    }

    fun showPDFReader(fileName: String?) {
        // Started with plain startActivity, so the PDF screen returns no result to this fragment.
        // The same holds for the two methods below.
        val intent: Intent = PDFWithScaleActivity.newInstance(context, fileName)
        startActivity(intent)
    }

    fun gotoContactInfo(info: ContactEnhancementInfo?) {
        val intent: Intent = ContactAnalysisActivity.newInstance(context, info)
        startActivity(intent)
    }

    fun showTutorialEnhance(type: Int, contact: Contact, searchResource: String?) {
        // Copies the contact's ID, name and analysis and enrichment flags into the intent, so the
        // tutorial screen works from that snapshot and not from the contact object.
        val intent: Intent = ContactEnhanceTutorialActivity.newInstance(
            context,
            type,
            contact.id,
            contact.fullName,
            contact.isAnalysisUnused,
            contact.isEnriched,
            searchResource
        )
        startActivity(intent)
    }

    /**
     * Two overloads share the name showSalesAI. This one opens SalesAIActivity, while the
     * SalesPlanResponse overload below opens SalesPlanActivity.
     */
    fun showSalesAI(actionID: Int, contactID: String, diskType: String) {
        val intent: Intent = SalesAIActivity.newInstance(context, actionID, contactID, diskType)
        mHelpMeReplyActivityResultLauncher.launch(intent)
    }

    fun showSalesAI(salesPlan: SalesPlanResponse?) {
        val intent: Intent = SalesPlanActivity.newInstance(context, salesPlan)
        mSalesPlanActivityResultLauncher.launch(intent)
    }

    fun showNavActivity() {
        val intent: Intent = TranslucentNavActivity.newInstance(requireContext())
        mNavActivityResultLauncher.launch(intent)
    }

    fun showContactDeleteDialog() {
        // Shown only while attached to an activity. The positive press returns option 11, which
        // onOptionPositiveButtonPressed maps to removeContact. The tag combines TAG with a scope
        // constant, so it is distinct from the generic dialog tag.
        if (activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(
                11,
                getString(
                    R.string.delete_contact_title
                ),
                getString(
                    R.string.delete_contact_description
                ),
                getString(R.string.delete_action),
                getString(R.string.button_cancel),
                true
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + PreviewContactScope.DELETE_CONTACT
                )
        }
    }

    fun showContactDeleteFromListDialog() {
        // Option 30 maps to removeContactFromList. The dialog uses the same confirm and cancel
        // labels as the delete dialog, but a different tag constant.
        if (activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(
                30,
                getString(
                    R.string.remove_contact_from_list_title
                ),
                getString(
                    R.string.remove_contact_from_list_description
                ),
                getString(R.string.delete_action),
                getString(R.string.button_cancel),
                true
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + PreviewContactScope.DELETE_CONTACT_FROM_LIST
                )
        }
    }

    fun showDialogNotEnoughDataForAnalysis() {
        val title: String = getString(R.string.d_title_more_information)
        val subTitle: String = getString(R.string.d_description_more_information_analysis)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Code 51 is shared by several info-only dialogs that have no positive action. The
            // primary colour must be a String that Color.parseColor accepts, for example
            // "#1A73E8". Otherwise reading or parsing it throws. All of these dialogs share the
            // tag TAG + " dialog ".
            ConfirmOrCancelDialogFragment.newInstance(
                51,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogCompliteStepOne() {
        val title: String = getString(R.string.d_title_step_one)
        val subTitle: String = getString(R.string.d_description_step_one)
        val positiveActionTitle: String = getString(R.string.d_action_enhance_contact)

        if (activity != null) {
            // Option 50 is the only code in the 50 to 55 range that onOptionPositiveButtonPressed
            // handles, and it runs enhancementAction.
            ConfirmOrCancelDialogFragment.newInstance(
                50,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogCompliteStepOneReturnToContact() {
        val title: String = getString(R.string.d_title_step_one)
        val subTitle: String = getString(R.string.d_description_step_one)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Same text as showDialogCompliteStepOne, but code 55 and a return-to-contact button,
            // so a positive press triggers no presenter action.
            ConfirmOrCancelDialogFragment.newInstance(
                55,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogAfterYear() {
        val title: String = getString(R.string.enhancement_completed)
        val subTitle: String = getString(R.string.enhancement_completed_description)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Reuses the shared code 51 and the "dialog" tag, so it behaves like the other info
            // dialogs.
            ConfirmOrCancelDialogFragment.newInstance(
                51,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogNotEnoughData() {
        val title: String = getString(R.string.d_title_more_information)
        val subTitle: String = getString(R.string.d_description_more_information)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Differs from showDialogNotEnoughDataForAnalysis only in its description string. Both
            // use code 51.
            ConfirmOrCancelDialogFragment.newInstance(
                51,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogAnalysisOnPanding() {
        val title: String = getString(R.string.d_title_on_panding)
        val subTitle: String = getString(R.string.d_description_on_panding)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Code 52 is used only by this pending-analysis dialog, and the positive handler has
            // no branch for it.
            ConfirmOrCancelDialogFragment.newInstance(
                52,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogAnalysisDone() {
        val title: String = getString(R.string.d_title_analysis_done)
        val subTitle: String = getString(R.string.d_description_analysis_done)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Code 53 is used only by this dialog, and a positive press just closes it.
            ConfirmOrCancelDialogFragment.newInstance(
                53,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogEmptyCredits() {
        val title: String = getString(R.string.d_title_empty_credits)
        val subTitle: String = getString(R.string.d_description_empty_credits)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Code 54 is shared with showDialogEmptyCreditsFreeUser. Only the strings distinguish
            // the paid and free variants.
            ConfirmOrCancelDialogFragment.newInstance(
                54,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showDialogEmptyCreditsFreeUser() {
        val title: String = getString(R.string.d_title_empty_credits_free_user)
        val subTitle: String = getString(R.string.d_description_empty_credits_free_user)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Free-user variant of the empty-credits dialog, with the same code 54 and the same
            // tag.
            ConfirmOrCancelDialogFragment.newInstance(
                54,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showNotSelectedBusinessProfileDialog() {
        val title: String = getString(R.string.select_business_profile)
        val subTitle: String = getString(R.string.to_activate_nav_please_select_a_business_profile)
        val positiveActionTitle: String = getString(R.string.d_action_return_to_contact)

        if (activity != null) {
            // Code 51 again, shown when a business profile has to be selected before the nav flow
            // can start.
            ConfirmOrCancelDialogFragment.newInstance(
                51,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showNavLimitErrorDialog() {
        val title: String = getString(R.string.leads_limit_exceeds)
        val subTitle: String = getString(R.string.the_number_of_leads_exceeds_the_allowed_limit)
        val positiveActionTitle: String = getString(R.string.ok)

        if (activity != null) {
            // Uses OK as its button text, not return-to-contact, while keeping code 51.
            ConfirmOrCancelDialogFragment.newInstance(
                51,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    fun showNavServiceAccountErrorDialog() {
        // The title is deliberately null, so this dialog shows only the description and the OK
        // button.
        val title: String? = null
        val subTitle: String = getString(R.string.business_profile_must_have_a_sales_system)
        val positiveActionTitle: String = getString(R.string.ok)

        if (activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(
                51,
                title, subTitle, positiveActionTitle, true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
                .show(
                    this,
                    requireActivity().getSupportFragmentManager(),
                    TAG + " dialog "
                )
        }
    }

    companion object {
        val TAG: String = PreviewContactFragment::class.java.simpleName

        /**
         * Stores the contact ID under AppScope.CONTACT_ITEM_ID, and a null ID is stored as null.
         * On first creation the presenter reads it through init(getArguments()), while after
         * recreation the saved state is used instead.
         */
        fun newInstance(contactID: String?): PreviewContactFragment {
            val fragment = PreviewContactFragment()
            val args = Bundle()
            args.putString(AppScope.CONTACT_ITEM_ID, contactID)
            fragment.setArguments(args)
            return fragment
        }
    }
}
