/*
 * The home screen fragment connects a Dagger-injected presenter and view, passes EventBus events
 * to the presenter, and opens the feature activities the view layer asks for. Injection runs first
 * in onCreate. A lifecycle subscription then attaches the view and initialises the presenter on
 * CREATE. When that subscription ends at DESTROY, it cleans up the dialog, presenter and view.
 * EventBus registration lasts from onAttach to onDetach. Each destination has its own result
 * launcher, and only the local-contacts, social-to-lead and gallery launchers act on what comes
 * back, either by posting an event or by opening a further screen.
 */
package com.prilenix.leads.c_main.view.a_home

import android.app.Activity
import android.content.Context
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
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateAccountAvatar
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactsChangedEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.OpenContactsPageEvent
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenSalesAIEvent
import com.prilenix.leads._base_leadsy.eventbus.sales.UpdateSalesContactID
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentPresenter
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentView
import com.prilenix.leads.c_main.view.a_home.dagger.DaggerHomeFragmentComponent
import com.prilenix.leads.c_main.view.a_home.dagger.HomeFragmentContextModule
import com.prilenix.leads.c_main.view.a_home.dagger.HomeFragmentModule
import com.prilenix.leads.c_main.view.c_ai_chat.ChatAIActivity
import com.prilenix.leads.c_main.view.c_ai_eric.EricAIActivity
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIActivity
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamExpertAIScope
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadActivity
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIActivity
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import com.prilenix.leads.e_prem_web.PremWebActivity

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * Implements ErrorMessages so that presenter errors can be shown as an OK dialog, a retry/close
 * dialog or a snackbar.
 */
class HomeFragment : BaseFragment(), ErrorMessages {

    companion object Companion {
        val TAG: String = HomeFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(isEricNotificationExist: Boolean): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            args.putBoolean(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE, isEricNotificationExist)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: HomeFragmentPresenter
    @Inject lateinit var mView: HomeFragmentView

    /**
     * Launchers are registered as field initialisers, so registration happens while the fragment
     * is constructed, before it is created, as the Activity Result API requires. This one is
     * shared by showSalesAI and showSocialAI, and its callback ignores every result.
     */
    private val mHelpMeReplyActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    private val mTrainActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val mChatActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val mEricActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    /**
     * Both result codes fall into empty branches, so returning from contact details changes
     * nothing here.
     */
    private val mContactActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {}
            Activity.RESULT_CANCELED -> {
            }
        }
    }
    private val mLocalContactActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            // Posting ContactsChangedEvent lets other subscribers reload contacts after the local
            // contacts screen reports success. A cancel posts nothing.
            Activity.RESULT_OK -> {
                EventBus.getDefault().post(ContactsChangedEvent())
            }
            Activity.RESULT_CANCELED -> {
            }
        }
    }

    private val mSocial2LeadActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Both extras must be present before either is read. For example, GOTO_CONTACT
                // true with CONTACT_ID "42" posts OpenContactsPageEvent("42"). GOTO_CONTACT false,
                // an empty id or a missing key posts nothing.
                if (result.data != null && result.data!!.extras != null && result.data!!.extras!!.containsKey(AppScope.SALES_ENGINE_GOTO_CONTACT) &&
                        result.data!!.extras!!.containsKey(AppScope.SALES_ENGINE_CONTACT_ID)) {
                    val contact_id = result.data!!.getStringExtra(AppScope.SALES_ENGINE_CONTACT_ID)
                    if (result.data!!.getBooleanExtra(AppScope.SALES_ENGINE_GOTO_CONTACT, false) && !RawTextUtils.isEmpty(contact_id)) {
                        EventBus.getDefault().post(OpenContactsPageEvent(contact_id!!))
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
            }
        }
    }

    /**
     * A picked image is passed on to Social2Lead as its URI string. That activity's result then
     * goes through the social-to-lead launcher above, which can end by opening a contact page. A
     * result with no URI, or a cancel, does nothing.
     */
    private val mGalleryActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        when (result!!.resultCode) {
            Activity.RESULT_OK -> {
                val data: Intent? = result.data
                if (data?.data != null) {
                    val image_uri = data.data!!.toString() //data.data is not empty
                    gotoSocial2Lead(image_uri)
                }
            }
            Activity.RESULT_CANCELED -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if an already-registered subscriber registers again, so the check allows
        // onAttach to run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The check avoids unregistering an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onUpdateAccountAvatar(event: UpdateAccountAvatar) {
        mPresenter.updateAvatar()
    }

    @Subscribe
    fun onOpenSalesAI(event: OpenSalesAIEvent?){
        // Only marks that the sales AI page should be opened; opening it is left to the presenter.
        mPresenter.needOpenSalesAIPage(true)
    }

    @Subscribe
    fun onUpdateSalesAIContact(event: UpdateSalesContactID){
        // Passes the contact id and disk type from the event straight to the presenter, which
        // decides how to open the sales AI page.
        mPresenter.openSalesAIPage(event.contactID, event.diskType)
    }

    @Subscribe
    fun onUpdateEricNewMessage(event: WorreMessageEvent){
        Timber.d("SORTED TEAMS - ERIC W NEW MESSAGE - HOME 1 EVENT")
        mPresenter.setNewEricMessageState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the lifecycle subscription, because both its CREATE handler and
        // its dispose action use the lateinit fields.
        DaggerHomeFragmentComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .homeFragmentModule(HomeFragmentModule())
                .homeFragmentContextModule(HomeFragmentContextModule(this, this))
                .build().inject(this)

        // bindUntilEvent(DESTROY) ends the stream at destroy, which disposes the upstream and runs
        // doOnDispose. Cleanup therefore happens once, in dialog, presenter, view order.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    when (event) {
                        // The view is attached before init so the presenter can render into it.
                        // Events other than CREATE are ignored.
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // Saved state wins over arguments. After recreation the presenter
                            // restores from the bundle, while a first launch gets the newInstance
                            // flag.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {
                        }
                    }
                }, { t: Throwable ->
                    this.showErrorDialog(t)
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The layout comes from the injected view object, so the inflater and container are not
        // used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 means a plain dialog with only an OK button. Any other value goes to
            // the retry/close variant with that action.
            if (action == 0) {
                val tTitle = getErrorTitle(throwable)
                val tMessage = getErrorMessage(throwable)
                mDialog.onRequestDialogShow(false, tTitle,
                        tMessage, getString(R.string.ok))
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val tTitle = getErrorTitle(throwable)
            val tMessage = getErrorMessage(throwable)
            // The action id is passed to the dialog so the retry button can report which operation
            // to repeat.
            mDialog.onRequestDialogShow(false, tTitle,
                    tMessage, getString(R.string.try_btn),
                    getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is caught and dropped, so a failed message never
        // reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    //********************************************** Open new activity ****************************************//
    fun showSalesAI(actionID: Int, contactID: String, diskType: String) {
        // Shares its launcher with showSocialAI, so results from either activity get the same
        // empty handling.
        mHelpMeReplyActivityResultLauncher.launch(
                SalesAIActivity.newInstance(context, actionID, contactID, diskType))
    }

    fun showSocialAI(actionSurprise: Boolean, pageSelected: Int, isQuickPost: Boolean, isGMSP: Boolean) {
        mHelpMeReplyActivityResultLauncher.launch(
                SocialAIActivity.newInstance(requireContext(), actionSurprise, pageSelected, isQuickPost, isGMSP))
    }

    fun showTrainAI() {
        mTrainActivityResultLauncher.launch(TrainAIActivity.newInstance(context))
    }

    fun showChatAI(isNewChatAI: Boolean) {
        mChatActivityResultLauncher.launch(ChatAIActivity.newInstance(context, isNewChatAI))
    }

    fun showEricAI(isNotificationMessage: Boolean, teamId: Int?) {
        mEricActivityResultLauncher.launch(EricAIActivity.newInstance(requireContext(), isNotificationMessage, teamId))
    }

    fun gotoContactDetails(contactID: String?) {
        // The constant 2 is passed through unchanged to PreviewContactActivity.newInstance.
        mContactActivityResultLauncher.launch(PreviewContactActivity.newInstance(context, contactID, 2))
    }

    fun gotoLocalContacts() {
        // Results go to the local-contacts launcher, which posts ContactsChangedEvent on
        // RESULT_OK.
        mLocalContactActivityResultLauncher.launch(LocalContactsActivity.newInstance(requireContext(), 0))
    }

    fun gotoSocial2Lead(sharedImageUri: String) {
        mSocial2LeadActivityResultLauncher.launch(Social2LeadActivity.newInstance(context, sharedImageUri))
    }

    fun selectImageGallery() {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.type = "image/*"
        mGalleryActivityResultLauncher.launch(pickIntent)
    }

    fun showSocialAINotAvailableDialog(parseColor: Int, title: String, description: String, action: String) {
        // The dialog is only shown while the fragment has an activity. It is hosted in the child
        // fragment manager under a tag built from PremWebActivity.TAG.
        if (activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(title, description, action,
                    true, false, true,
                    parseColor).show(this, childFragmentManager, "${PremWebActivity.TAG} dialog ")
        }
    }

}
