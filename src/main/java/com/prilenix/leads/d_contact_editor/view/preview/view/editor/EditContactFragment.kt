/*
 * Hosts the contact editor screen and wires an injected view, presenter and dialog helper
 * together, forwarding Android callbacks to the presenter. Dagger injection happens in onCreate,
 * and a lifecycle stream then attaches the view and initialises the presenter from saved state or
 * from the arguments. While the fragment is attached, EventBus events about the contact, its
 * elements and header images are handed to the presenter. Picking a picture goes from a permission
 * request (API 23 and up) to a system chooser and then to the presenter, while cropper results and
 * dialog button actions also come back through presenter calls.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactsChangedEvent
import com.prilenix.leads._base_leadsy.eventbus.contact.SendContact
import com.prilenix.leads._base_leadsy.eventbus.contact.SendElement
import com.prilenix.leads._base_leadsy.eventbus.contact.SendHeaderImages
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactPresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactView
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger.DaggerEditContactComponent
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger.EditContactContextModule
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger.EditContactModule
import com.prilenix.leads.e_local_contacts.LocalContactsActivity

import javax.inject.Inject

import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditContactFragment: BaseFragment(), ErrorMessages, PermissionListener {

    @Inject lateinit var mView: EditContactView
    @Inject lateinit var mPresenter: EditContactPresenter
    @Inject lateinit var mDialog: RxDialog

    /**
     * Activity result launchers are registered as field initialisers because AndroidX requires
     * registerForActivityResult to be called before the fragment is created. Only RESULT_OK with
     * non-null data reaches the presenter, tagged with AppScope.SELECT_PICTURE.
     */
    private val mChooserActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            result.data?.let{ data ->
                mPresenter.onActivityResult(AppScope.SELECT_PICTURE, result.resultCode, data)
            }
        }
    }

    // 203 is the request code the presenter uses for cropper results
    private val mCropperResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        mPresenter.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, result.resultCode, result.data)
    }

    private val mContactActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            // Only a successful return from the local contacts screen is broadcast, to whatever
            // other subscribers listen for ContactsChangedEvent.
            EventBus.getDefault().post(ContactsChangedEvent())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber is registered twice, so a second attach must
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering on detach stops events from reaching a presenter whose fragment is no
        // longer attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onContactChanged(sendContact: SendContact){
        this.mPresenter.onContactChanged(sendContact)
    }

    @Subscribe
    fun onElementsChanged(sendElement: SendElement){
        this.mPresenter.onElementsChanged(sendElement)
    }

    /**
     * This overload shares a name with the SendContact handler, which is fine because EventBus
     * dispatches by parameter type, so SendHeaderImages events go to onAvatarChanged.
     */
    @Subscribe
    fun onContactChanged(sendHeaderImages: SendHeaderImages){
        this.mPresenter.onAvatarChanged(sendHeaderImages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerEditContactComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .editContactContextModule(EditContactContextModule(this, this as DialogListener))
            .editContactModule(EditContactModule())
            .build()
            .inject(this)
        // bindUntilEvent(DESTROY) ends the stream at DESTROY, and that disposal runs the
        // doOnDispose teardown: dialog cleanup, then presenter destroy, then view detach.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose{
                this.mDialog.onCleanUp()
                this.mPresenter.onDestroy()
                this.mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                if(it == FragmentEvent.CREATE){
                    this.mView.attachView(mView)
                    // Saved state takes precedence, so after recreation the presenter restores
                    // from the bundle instead of rereading the contact ID from the arguments.
                    if(savedInstanceState != null){
                        this.mPresenter.init(savedInstanceState)
                    }else{
                        this.mPresenter.init(arguments)
                    }
                }
            },{
                showErrorDialog(it)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from the injected view object, so the inflater and container are not
        // used here.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a single OK dialog. Any other value leads to the retry/close
            // variant, whose action code comes back through onOptionPositiveButtonPressed.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The action code is passed to the dialog so that pressing "try" can route back to the
            // matching presenter call.
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn), getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception while showing the snackbar is caught here, so the message is then not
            // shown.
            SingletonContext.displaySnackbar(this.mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    override fun requestPermission(id: Int) { }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Only statuses 1 and 2 open the chooser. Any other status leaves the screen unchanged.
        if(permissionRequestStatus == 1 || permissionRequestStatus == 2){
            if(activity != null){
                val title = getString(R.string.select_image)
                startActivityChooser(title)
            }
        }
    }

    override fun onOptionPositiveButtonPressed(action: Int) {
        super.onOptionPositiveButtonPressed(action)
        // 27 is the request id of the save-changes dialog
        when(action){
            // Action 2 asks the presenter to repeat the add-picture step, and 27 saves the contact
            // from the dialog built in showSaveDialog.
            2 -> this.mPresenter.reusableResponseAddPicture()
            27 -> this.mPresenter.saveContact()
        }
    }

    override fun onNegativeButtonPressed() {
        super.onNegativeButtonPressed()
        // Every negative button press finishes the host activity, whichever dialog it came from.
        if(activity != null){
            requireActivity().finish()
        }
    }

    fun showSaveDialog(){
        if(activity != null){
            // The final true flag, the request id and the DialogListener cast of this fragment tie
            // the button callbacks back to onOptionPositiveButtonPressed and
            // onNegativeButtonPressed.
            ConfirmOrCancelDialogFragment
                .newInstance(
                    27,
                    getString(R.string.save_changes_title), getString(R.string.save_changes_description),
                    getString(R.string.save), getString(R.string.dont_save),
                    true
                )
                .show(
                    this as DialogListener,
                    requireActivity().supportFragmentManager,
                    "$TAG dialog "
                )
        }
    }

    fun showImageCardChooserActivity(){
        if(activity != null){
            // On API 23 and up the host activity must be a PermissionActivity, and the outcome
            // arrives later in onPermissionResultReceived. Older versions open the chooser
            // directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                (activity as PermissionActivity).requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }else{
                val title = getString(R.string.select_image)
                startActivityChooser(title)
            }
        }
    }

    private fun startActivityChooser(title: String){
        val chooserIntent = Intent()
            .apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
        mChooserActivityResultLauncher.launch(Intent.createChooser(chooserIntent, title))
    }

    fun startCropper(fileUri: Uri){
        if(activity != null){
            // The crop aspect ratio is locked, and the result returns through
            // mCropperResultLauncher rather than an onActivityResult override.
            CropImage
                .activity(fileUri)
                .setFixAspectRatio(true)
                .start(requireActivity(), mCropperResultLauncher)
        }
    }

    fun gotoLocalContacts(){
        // The result of this launch is handled by mContactActivityResultLauncher, which broadcasts
        // a change only on success.
        mContactActivityResultLauncher.launch(LocalContactsActivity.newInstance(requireContext(), 0))
    }

    companion object {
        val TAG: String = EditContactFragment::class.java.simpleName
        /**
         * The ID stored under AppScope.CONTACT_ITEM_ID is what presenter.init(arguments) receives
         * on first creation. After recreation, the saved bundle is used instead.
         */
        fun newInstance(contactID: String): Fragment{
            return EditContactFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(AppScope.CONTACT_ITEM_ID, contactID)
                        }
                }
        }

    }
}
