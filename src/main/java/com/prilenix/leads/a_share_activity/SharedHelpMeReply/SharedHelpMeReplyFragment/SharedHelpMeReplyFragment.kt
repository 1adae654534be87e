/*
 * Hosts a help-me-reply screen for shared content, with Dagger supplying a dialog helper, a view
 * and a presenter in onCreate and the view supplying the layout. On the CREATE lifecycle event the
 * view is attached and the presenter is initialized from saved state or from the arguments written
 * by newInstance. When the lifecycle stream ends at DESTROY, the dialog, presenter and view are
 * cleaned up. Images reach the presenter by three routes: camera capture, gallery pick, and
 * EventBus preview events received while the fragment is attached. Permission results and dialog
 * button presses are routed back into the presenter or to the system settings page.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.OpenPermissionsDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.help_my_reply.PreviewImageActionModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyPresenter
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyView
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger.DaggerSharedHelpMeReplyComponent
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger.SharedHelpMeReplyContextModule
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger.SharedHelpMeReplyModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.e_prem_web.PremWebActivity

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The dialogs built in showPermissionSettings and showErrorFileFormat are shown with this fragment
 * as their first argument, and the option-button callbacks below receive their presses.
 */
class SharedHelpMeReplyFragment : BaseFragment(), ErrorMessages, PermissionListener {

    @Inject
    lateinit var mDialog:RxDialog

    @Inject
    lateinit var mView:SharedHelpMeReplyView

    @Inject
    lateinit var mPresenter:SharedHelpMeReplyPresenter

    /**
     * Set by capturePhoto to a new MediaStore entry that the camera app is asked to write into.
     * The camera result uses it only when no Bitmap comes back in the extras, and it stays null
     * until the first capture.
     */
    private var mSelfieUri:Uri? = null

    /**
     * The result is ignored, so permission status is not rechecked here when the user returns from
     * the settings page.
     */
    private val mSettingsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        // No needed action
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture does nothing. A thumbnail Bitmap in the
     * "data" extra is preferred, then the MediaStore Uri from capturePhoto, and if neither exists
     * a snackbar error is shown.
     */
    private val mCameraActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Handle data
            val data = activityResult.data
            // The is-Bitmap check runs before the cast on the next lines, so the non-null
            // assertions there do not throw for a result that passed it.
            if (null != data && null != data.extras && data.extras!!["data"] is Bitmap) {
                val extras = data.extras
                val capturedImageBitmap = extras!!["data"] as Bitmap?
                mPresenter.addImage(capturedImageBitmap!!)
            }
            else if (null != mSelfieUri) {
                mPresenter.addImage(mSelfieUri!!)
            }
            else {
                showErrorMessage("Selfie image didn't created...")
            }
        }
    }

    /**
     * ACTION_GET_CONTENT returns the picked content Uri in data.data. A cancelled pick or a result
     * without a Uri is ignored without any message.
     */
    private val mGalleryActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Handle data
            val data = activityResult.data
            if (null != data && null != data.data) {
                mPresenter.addImage(data.data!!)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber is registered twice, so the isRegistered guard
        // keeps a repeated attach from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering here pairs with the registration in onAttach, so preview events are
        // delivered only while the fragment is attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A URL takes precedence over a bitmap. The bitmap is passed only when RawTextUtils reports
     * imageURL as empty.
     */
    @Subscribe
    fun onImagePreviewSocialAI(event: PreviewImageActionModel) {
        if (!RawTextUtils.isEmpty(event.imageURL)) {
            mPresenter.showPreviewImage(event.imageURL)
        }
        else {
            mPresenter.showPreviewImage(event.imageBitmap)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the lifecycle subscription and before onCreateView. Both
        // the CREATE handler and onCreateView's mView.view() use the lateinit fields, which would
        // throw if still unset.
        DaggerSharedHelpMeReplyComponent
            .builder()
            .appComponent(BaseApplication.getAppComponent())
            .sharedHelpMeReplyModule(SharedHelpMeReplyModule())
            .sharedHelpMeReplyContextModule(SharedHelpMeReplyContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent(DESTROY) ends the stream at destroy, which disposes the upstream and runs
        // doOnDispose. Cleanup then goes dialog, presenter, view. Only CREATE triggers work, and
        // errors in the stream open a retry/close dialog with action 1.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose{
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ activityEvent ->
                when (activityEvent) {
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)
                        // Saved state wins over arguments, so after recreation the presenter
                        // restores its own state rather than the values originally passed to
                        // newInstance.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        }
                        else {
                            mPresenter.init(arguments)
                        }
                    }
                    else -> {
                        // Need listen events only for CREATE state !
                    }
                }
            }, { throwable ->
                showErrorDialog(throwable, 1)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mView.view()
    }

    /**
     * Action code 0 gives a single-button OK dialog. Any other code delegates to the two-button
     * overload with that code, so the base class's showErrorDialog(throwable, action) is also
     * invoked on that path.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok))
            }
            else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    /**
     * Shows a try/close dialog carrying the action code, but only when isNeedShowErrorDialog
     * accepts the throwable. Otherwise only the base class handling runs.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any Exception thrown while displaying the snackbar is swallowed, so reporting an error
        // cannot itself crash the fragment.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }
        catch (ex:Exception){
            // Nothing to do...
        }
    }

    override fun requestPermission(id: Int) {
    }

    override fun onOptionNegativeButtonPressed(option: Int) {
        // 63: open settings button of the permissions dialog
        if (option == 63) {
            showPermissionSettings()
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
    }

    /**
     * Status 12 resumes the pending image action, while 2 and 16 both open the message editor.
     * Each case first checks that the fragment still has an activity, so the presenter is not
     * driven after detachment.
     */
    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        when (permissionRequestStatus) {
            12 -> {
                if (null != activity) {
                    mPresenter.continuedImageAction()
                }
            }
            2 -> {
                if (null != activity) {
                    mPresenter.openMessageEditor()
                }
            }
            16 -> {
                if (null != activity) {
                    mPresenter.openMessageEditor()
                }
            }
            else -> {
                // Nothing to do
            }
        }
    }

    fun showPermissionSettings() {
        // Opens this app's details page in system settings, identified by a "package" Uri built
        // from the activity's package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        mSettingsActivityResultLauncher.launch(intent)
    }

    fun showPermissionSettings(cameraPermission:Boolean, galleryPermission:Boolean){
        // Nothing is shown when the fragment is detached. The dialog goes on the activity's
        // fragment manager, tagged with SalesMessageFragment.TAG, and the two flags tell it which
        // permissions to present.
        if (null != activity){
            OpenPermissionsDialogFragment.newInstance(
                63,
                getString(R.string.required_permsissions),
                getString(R.string.app_requires_the_permissions),
                getString(R.string.dismiss),
                getString(R.string.settings),
                cancelable = true,
                leftColor = R.color.colorNowSiteStatic,
                rightColor = R.color.colorNowSiteStatic,
                cameraPermission = cameraPermission,
                galleryPermission = galleryPermission
            ).show(this, requireActivity().supportFragmentManager, SalesMessageFragment.TAG + " dialog ")
        }
    }

    fun showErrorFileFormat(btnColor:Int){
        if (null != activity){
            // A single-button notice (needNegative = false) about the allowed image formats.
            // Unlike the permissions dialog, it is shown on childFragmentManager.
            ConfirmOrCancelDialogFragment.newInstance(
                getString(R.string.use_jpg_or_png_only_title),
                getString(R.string.use_jpg_or_png_only),
                getString(R.string.ok), cancelable = true,
                needNegative = false,
                needTransparent = true,
                btnColor = btnColor
            ).show(this, childFragmentManager, PremWebActivity.TAG + " dialog ")
        }
    }

    /**
     * The MediaStore row is inserted before launch so the camera has an output Uri, and the URI
     * grants are made before the intent starts. If the insert returns null, mSelfieUri stays null
     * and a capture without a thumbnail ends in the error snackbar.
     */
    fun capturePhoto() {
        val context = requireContext()

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Selfie")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        mSelfieUri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mSelfieUri)

        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        val resInfoList =
        if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.queryIntentActivities(
                cameraIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        }
        else {
            context.packageManager.queryIntentActivities(
                cameraIntent, PackageManager.GET_META_DATA)
        }

        // Every package that can handle the camera intent gets read and write access to
        // mSelfieUri, so whichever camera app handles the intent can write to it. With no such
        // activities, no grant is made.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName

            context.grantUriPermission(packageName, mSelfieUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        mCameraActivityResultLauncher.launch(cameraIntent)
    }

    fun selectImageGallery() {
        val pickPhotoIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickPhotoIntent.type = "image/*"
        mGalleryActivityResultLauncher.launch(pickPhotoIntent)
    }

    companion object {
        val TAG:String = SharedHelpMeReplyFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(sharedID:Int, sharedImageUri:String): SharedHelpMeReplyFragment {
            val bundle = Bundle()
            val fragment = SharedHelpMeReplyFragment()
            bundle.putInt(ShareMenuScope.SHARED_CONTENT_TYPE, sharedID)
            bundle.putString(ShareMenuScope.SHARED_CONTENT_URI, sharedImageUri)
            fragment.arguments = bundle
            return fragment
        }

    }
}
