/*
 * Hosts a screen whose view, presenter and dialog come from Dagger, and feeds the presenter images
 * from the camera, the gallery or EventBus preview events. The presenter is initialized on the
 * CREATE lifecycle event and torn down when the lifecycle stream ends at DESTROY. Permission
 * results and dialog button presses are routed either to presenter actions or to the system
 * settings page. Taking a photo is a two-step flow: capturePhoto stores a MediaStore URI in
 * mSelfieUri, and the camera launcher's callback reads it back. Injection in onCreate must run
 * before onCreateView, which returns the injected view.
 */
package com.prilenix.leads.c_main.view.c_sales_pro

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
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
import com.prilenix.leads._base_leadsy.eventbus.help_my_reply.PreviewImageActionModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.DaggerHelpMeReplyComponent
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyContextModule
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.e_prem_web.PremWebActivity

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HelpMeReplyFragment : BaseFragment(), ErrorMessages, PermissionListener {

    @Inject lateinit var mView: HelpMeReplyView
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: HelpMeReplyPresenter
    /**
     * Set by capturePhoto just before the camera launches and read in the camera callback. It is
     * never cleared, so each capture overwrites the previous value.
     */
    private var mSelfieUri: Uri? = null

    /**
     * The launchers are created as field initializers, so they are registered during construction,
     * before the fragment is created, which AndroidX requires. Any result other than RESULT_OK,
     * such as a cancelled capture, is ignored.
     */
    private val mCameraActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A camera that returns a thumbnail Bitmap under "data" has that thumbnail used.
            // Otherwise the full image it wrote to mSelfieUri is used.
            if (data != null && data.extras?.get("data") is Bitmap) {
                val extras = data.extras
                val bitmap: Bitmap = extras!!["data"] as Bitmap
                mPresenter.addImage(bitmap)

            } else if (mSelfieUri != null) {
                mPresenter.addImage(mSelfieUri!!)
            } else {
                // Reached when the camera returned no thumbnail and the MediaStore insert in
                // capturePhoto produced no URI.
                showErrorMessage("Selfie image didn't created...")
            }
        }
    }

    private val mGalleryActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A result without a URI is dropped without telling the user.
            if (data != null && data.data != null) {
                val selectedImage: Uri = data.data!!
                mPresenter.addImage(selectedImage)

            }
        }
    }

    private val mSettingsActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // Nothing to do when returning from the settings screen
    }

    companion object {
        val TAG: String = HelpMeReplyFragment::class.java.simpleName

        /**
         * Empty arguments reach mPresenter.init on first creation.
         */
        @JvmStatic fun newInstance(): HelpMeReplyFragment {
            val bundle = Bundle()
            val fragment = HelpMeReplyFragment()
            fragment.arguments = bundle

            return fragment
        }

        /**
         * The URL is stored in the arguments under SOCIAL_SHARE_IMAGE_URL, and mPresenter.init
         * receives those arguments on first creation.
         */
        @JvmStatic fun newInstance(shareSocialImageUrl: String): HelpMeReplyFragment {
            val bundle = Bundle()
            val fragment = HelpMeReplyFragment()
            bundle.putString("SOCIAL_SHARE_IMAGE_URL", shareSocialImageUrl)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The isRegistered guard stops a repeated attach from registering twice, which EventBus
        // rejects with an exception; onDetach mirrors this guard when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    public override fun onDetach() {
        super.onDetach()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A non-empty image URL takes priority over the event's bitmap, which is used only when the
     * URL is empty.
     */
    @Subscribe
    fun onImagePreviewSocialAI(event: PreviewImageActionModel) {
        if (!RawTextUtils.isEmpty(event.imageURL)) {
            mPresenter.showPreviewImage(event.imageURL)
        } else {
            mPresenter.showPreviewImage(event.imageBitmap)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen here, because onCreateView returns mView.view() and relies on
        // it.
        DaggerHelpMeReplyComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .helpMeReplyModule(HelpMeReplyModule())
                .helpMeReplyContextModule(HelpMeReplyContextModule(this, this))
                .build().inject(this@HelpMeReplyFragment)

        // bindUntilEvent ends this stream at DESTROY, and that ending triggers doOnDispose, which
        // cleans up the dialog, then the presenter, then detaches the view. The work itself runs
        // only on the CREATE event.
        setMDisposableLifeCycle(
                lifecycle()
                        .doOnDispose {
                            mDialog.onCleanUp()
                            mPresenter.onDestroy()
                            mView.detachView()
                        }
                        .compose(bindUntilEvent<Any>(FragmentEvent.DESTROY))
                        .subscribe({ activityEvent: Any ->
                            if (activityEvent === FragmentEvent.CREATE) {
                                mView.attachView(this@HelpMeReplyFragment.mView)
                                // After recreation only the saved bundle is passed to init, not
                                // the fragment arguments.
                                if (savedInstanceState != null) {
                                    mPresenter.init(savedInstanceState)
                                } else {
                                    mPresenter.init(arguments)
                                }
                            }
                        }) { throwable: Throwable? ->
                            showErrorDialog(
                                    throwable!!,
                                    1
                            )
                        }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }


    /**
     * Action 0 gets a dialog with a single OK button. Any other action returned by getErrorAction
     * goes to the overload below, which adds retry and close buttons and carries that action.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val typeAction: Int = getErrorAction(throwable)
            if (typeAction == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, typeAction)
            }
        }
    }

    /**
     * The action is passed to mDialog together with the retry and close labels.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception while showing the snackbar is swallowed, so a failed display never
            // propagates to the caller.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignore: Exception) {
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
    }

    /**
     * 63 is the id given to the permissions dialog in showPermissionSettings(Boolean, Boolean), so
     * that dialog's negative button opens the app settings page. Other ids are ignored.
     */
    override fun onOptionNegativeButtonPressed(option: Int) {
        when (option) {
            63 -> {
                showPermissionSettings()
            }
        }
    }

    /**
     * Statuses 2 and 16 open the message editor, and 12 resumes the pending image action. Any
     * other status is ignored, as is any status that arrives while the fragment has no activity.
     */
    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        when (permissionRequestStatus) {
            2, 16 -> {
                if (activity != null) {
                    mPresenter.openMessageEditor()
                }
            }
            12 -> {
                if (activity != null) {
                    mPresenter.continuedImageAction()
                }
            }
        }
    }

    override fun requestPermission(id: Int) {
    }

    /**
     * Creates an empty MediaStore image entry first, so the camera has a URI to write the
     * full-size photo into. That same URI is kept in mSelfieUri for the result callback.
     */
    fun capturePhoto() {

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = requireContext()

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.TITLE, "New Selfie")
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        mSelfieUri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mSelfieUri as Parcelable?)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        // API 33 added the ResolveInfoFlags overload of queryIntentActivities; older releases use
        // the int-flag overload.
        val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager
                .queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
        } else {
            context.packageManager
                .queryIntentActivities(
                    intent,
                    PackageManager.GET_META_DATA
                )
        }
        // Grants read and write on mSelfieUri to every package that handles the capture intent, so
        // whichever app handles the capture can write to it.
        for (resolveInfo in resInfoList) {
            context.grantUriPermission(
                    resolveInfo.activityInfo.packageName, mSelfieUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        mCameraActivityResultLauncher.launch(intent)
    }

    fun showPermissionSettings() {
        // Opens this app's details page in the system settings. mSettingsActivityResultLauncher
        // ignores whatever result comes back.
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri? = Uri.fromParts("package", activity?.packageName, null)
        intent.setData(uri)
        mSettingsActivityResultLauncher.launch(intent)
    }

    fun selectImageGallery() {
        // ACTION_GET_CONTENT with an image MIME type lets any app that offers images respond. The
        // chosen URI arrives in mGalleryActivityResultLauncher.
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoPickerIntent.type = "image/*"
        mGalleryActivityResultLauncher.launch(photoPickerIntent)
    }

    /**
     * The activity check keeps requireActivity from throwing while the fragment is detached. The
     * dialog uses id 63, which onOptionNegativeButtonPressed matches, and takes this fragment as
     * its listener. The camera and gallery flags are passed to it unchanged.
     */
    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        if (activity != null) {

            OpenPermissionsDialogFragment.newInstance(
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
            ).show(this, requireActivity().supportFragmentManager, SalesMessageFragment.TAG + " dialog ")
        }
    }

    /**
     * Unlike the permissions dialog, which uses the activity's fragment manager, this dialog is
     * shown on childFragmentManager. btnColor is passed through to the dialog as is.
     */
    fun showErrorFileFormat(btnColor: Int) {

        if (activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(
                    getString(R.string.use_jpg_or_png_only_title),
                    getString(R.string.use_jpg_or_png_only),
                    getString(R.string.ok),
                    true,
                    false,
                    true,
                    btnColor
            ).show(this, childFragmentManager, PremWebActivity.TAG + " dialog ")
        }
    }

}
