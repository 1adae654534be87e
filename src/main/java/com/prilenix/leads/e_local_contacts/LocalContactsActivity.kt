package com.prilenix.leads.e_local_contacts

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.LocalContactsDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.e_local_contacts.core.LocalContactsPresenter
import com.prilenix.leads.e_local_contacts.core.LocalContactsView
import com.prilenix.leads.e_local_contacts.dagger.DaggerLocalContactsComponent
import com.prilenix.leads.e_local_contacts.dagger.LocalContactsContextModule
import com.prilenix.leads.e_local_contacts.dagger.LocalContactsModule
import java.text.ParseException
import javax.inject.Inject
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

/**
 * Class LocalContactsActivity displays the local contacts of the device.
 *
 * This class uses MVP architecture
 */
class LocalContactsActivity : PermissionActivity()
    , PermissionListener
    , ErrorMessages {

    // Registered as a property initializer so it exists before the activity is started, which
    // registerForActivityResult requires. Each editor result is routed to onContactResult.
    private val mContactActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onContactResult(activityResult)
        }

    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mView: LocalContactsView
    @Inject lateinit var mPresenter: LocalContactsPresenter

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, because the event and
        // dispose handlers use mView, mPresenter and mDialog.
        DaggerLocalContactsComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .localContactsContextModule(LocalContactsContextModule(this, this))
                .localContactsModule(LocalContactsModule())
                .build()
                .inject(this)

        // The stream ends at DESTROY through bindUntilEvent, and ending it disposes the upstream,
        // so onDestroyResources runs once at that point. Only CREATE is handled by
        // handleLifecycleEvent.
        mDisposableLifeCycle = lifecycle().doOnDispose { onDestroyResources() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ event: ActivityEvent -> handleLifecycleEvent(savedInstanceState, event) }
                        , { throwable: Throwable -> handleLifecycleError(throwable) })
    }

    private fun onDestroyResources() {
        mDialog.onCleanUp()
        mPresenter.onDestroy()
        mView.detachView()
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    private fun handleLifecycleEvent(bundle: Bundle?, activityEvent: ActivityEvent) {
        when (activityEvent) {
            ActivityEvent.CREATE -> {
                setContentView(mView.view())
                mView.attachView(mView)
                // Saved state takes precedence over the launch extras, so a recreated activity
                // resumes from its own state. intent.extras can be null when the Intent was built
                // without extras.
                if (bundle != null) mPresenter.init(bundle)
                else mPresenter.init(intent.extras)
            }
            else -> {}
        }
    }

    private fun handleLifecycleError(throwable: Throwable) {
        // Lifecycle errors are shown with action 1, which gives the dialog try and close buttons.
        showErrorDialog(throwable, 1)
    }

    /**
     * Request permission
     * @param permissionRequestStatus -- the request code
     */
    override fun requestPermission(permissionRequestStatus: Int) {
        when (permissionRequestStatus) {
            // Request code 7 is the only one handled and always asks for READ_CONTACTS. Other
            // codes are ignored.
            7 -> {
                requestPermission(this, Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Receives the result of the request of permission
     * @param permissionRequestStatus -- the request code
     */
    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        when (permissionRequestStatus) {
            7 -> {
                // When the contacts permission is not granted, a snackbar is shown and contacts
                // are not loaded.
                if(isVisibilityPermissionContactError){
                    SingletonContext.displaySnackbar(
                            mView.view()
                            , getString(R.string.permission_is_not_valid_contact))
                } else mPresenter.contacts
            }
        }
    }

    /**
     * Display the default message that indicates an error, the method analyze the error from the upper implementations.
     * @param throwable contain the cause of the error.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // Action 0 means nothing can be retried, so only an OK button is shown. Any other
            // action goes to the try or close dialog, which carries that action id.
            when (errorAction) {
                0 -> mDialog.onRequestDialogShow(false
                        , getErrorTitle(throwable)
                        , getErrorMessage(throwable)
                        , getString(android.R.string.ok))
                else ->  showErrorDialog(throwable, errorAction)
            }
        }
    }

    /**
     * Display the default message that indicates an error, the method analyze the error from the upper implementations.
     * @param throwable contain the cause of the error.
     * @param action -- action to eliminate the cause of the error
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false
                    , getErrorTitle(throwable)
                    , getErrorMessage(throwable)
                    , getString(R.string.try_btn)
                    , getString(R.string.close_btn)
                    , action)
        }
    }

    /**
     * This method catches the error and displays it as a snackbar
     * @param errorMessage contain the cause of the error.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // A failure while showing the snackbar is swallowed, so reporting an error never throws
        // another one.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception){
            // ignored
        }
    }

    /**
     * For receiving click events on the positive Button from DialogFragment.
     * @param option receiving positive Button identifier.
     * @param object -- required resource from dialog
     */
    override fun onOptionPositiveButtonPressed(option: Int, vararg `object`: Any?) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            7 -> {
                // Option 7 comes from the dialog built in showContactEdit. The first argument is
                // the contact id passed to show() there and must be a String.
                startEditor(`object`[0] as String)
            }
        }
    }

    /**
     * Method (listener) that receives click events from the negative
     * Button from DialogFragment.
     * @param option -- identifier Button from DialogFragment.
     */
    override fun onOptionNegativeButtonPressed(option: Int) {
        super.onOptionNegativeButtonPressed(option)
        when (option) {
            // Option 8 is the cancel button of the update dialog from showContactsUpdateDialog.
            // Pressing it stops further contact updates.
            8 -> {
                mPresenter.setNeedUpdate(false)
            }
        }
    }

    /**
     * Displays a dialog asking to edit the contact.
     * @param id -- contact identifier.
     * @param description -- text shown in the editing dialog.
     */
    fun showContactEdit(id: String, description: String) {
        // Id 7 links the positive button to option 7 in onOptionPositiveButtonPressed, which opens
        // the editor for the id passed to show().
        ConfirmOrCancelDialogFragment
                .newInstance(7
                        , getString(R.string.edit)
                        , description
                        , getString(R.string.edit)
                        , getString(android.R.string.cancel)
                        , true)
                .show(this, supportFragmentManager, "$TAG${AppScope.Companion.EDIT_LOCAL_CONTACT}", id)
    }

    /**
     * This method displays the Dialog that warns the state of updating contacts.
     * @param size -- size passed to the dialog
     * @param color -- color passed to the dialog
     * @return LocalContactsDialogFragment.class -- for upper settings
     */
    fun showContactsUpdateDialog(size: Int, color: Int): LocalContactsDialogFragment {
        // Id 8 links the cancel button to option 8 in onOptionNegativeButtonPressed.
        val dialog = LocalContactsDialogFragment
                .newInstance(8
                        , getString(R.string.preparing_the_contacts)
                        , getString(R.string.local_contacts_processing)
                        , size
                        , color
                        , getString(android.R.string.cancel)
                        , false)
        dialog.show(this, supportFragmentManager, "$TAG${AppScope.Companion.UPDATE_LOCAL_CONTACTS}")
        return dialog
    }

    /**
     * This method starts editing the contact in the phone contact book.
     * @param contactId -- contact identifier.
     */
    fun startEditContact(contactId: String) {
        startEditor(contactId)
    }

    /**
     * Reloads the contacts when the contact editor returns RESULT_OK.
     * @param result -- result of work Activity
     */
    @SuppressLint("SwitchIntDef")
    private fun onContactResult(result: ActivityResult){
        when (result.resultCode) {
            // Contacts are reloaded only when the editor reports RESULT_OK. A cancelled edit
            // changes nothing.
            Activity.RESULT_OK -> mPresenter.newContacts()
        }
    }

    /**
     * This method starts editing the contact in the phone contact book.
     * @param localContacId -- contact identifier.
     */
    private fun startEditor(localContacId: String){
        // An empty id opens nothing. A non-empty id must be numeric, because toLong() throws
        // NumberFormatException otherwise.
        if(!RawTextUtils.isEmpty(localContacId)){
            mContactActivityResultLauncher.launch(
                    Intent(Intent.ACTION_EDIT)
                    .also {
                        it.data = ContentUris.withAppendedId(
                                ContactsContract.Contacts.CONTENT_URI
                                , localContacId.toLong())
                        // Asks the contacts editor to close after saving, so the user comes back
                        // here and the result reaches onContactResult.
                        it.putExtra("finishActivityOnSaveCompleted", true)
                    }
            )
        }
    }

    companion object {
        /**
         * Used as the prefix of the dialog fragment tags so the tags stay unique to this screen.
         */
        val TAG: String = LocalContactsActivity::class.java.simpleName

        /**
         * Method for making Activity launch Intent.
         * @param context -- context of view.
         * @param sendId -- identifier for bundling.
         */
        fun newInstance(context: Context, sendId: Int): Intent {
            return Intent(context, LocalContactsActivity::class.java)
                    .also {
                        // These extras become the Bundle passed to mPresenter.init on first
                        // creation.
                        it.putExtra(AppScope.Companion.LOCAL_CONTACTS_SEND_ID, sendId)
                    }
        }

        /**
         * Method for making Activity launch Intent.
         * @param context -- context of view.
         * @param sendId -- identifier for bundling.
         * @param team -- team passed with the Intent.
         */
        fun newInstance(context: Context, sendId: Int, team: Team): Intent {
            return Intent(context, LocalContactsActivity::class.java)
                    .also {
                        it.putExtra(AppScope.Companion.LOCAL_CONTACTS_SEND_ID, sendId)
                        it.putExtra(AppScope.Companion.ORGANIZATION_TEAM, team)
                    }
        }
    }
}
