/*
 * Shows the social-to-lead screen and wires its injected view, dialog and presenter to Android.
 * onCreate builds the Dagger graph, then a lifecycle subscription attaches the view and
 * initialises the presenter on CREATE, from saved state or else from arguments, and cleans all
 * three up when the subscription is disposed. Images come back through three activity-result
 * launchers (camera, gallery picker and the app settings screen), whose callbacks hand a bitmap, a
 * URI or a reload request to the presenter. Permission outcomes arrive as integer statuses in
 * onPermissionResultReceived, and errors appear through RxDialog dialogs or a snackbar.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.OpenPermissionsDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadPresenter
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadView
import com.prilenix.leads.c_main.view.c_social_2_lead.dagger.DaggerSocial2LeadComponent
import com.prilenix.leads.c_main.view.c_social_2_lead.dagger.Social2LeadContextModule
import com.prilenix.leads.c_main.view.c_social_2_lead.dagger.Social2LeadModule
import com.prilenix.leads.c_main.view.c_social_ai.view.SocialAISettingsActivity
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.e_prem_web.PremWebActivity
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber

class Social2LeadFragment : BaseFragment(), ErrorMessages, PermissionListener {

    /**
     * Injected in onCreate, which runs before onCreateView, so mView.view() is available when the
     * view is requested.
     */
    @Inject lateinit var mView: Social2LeadView
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: Social2LeadPresenter

    /**
     * mPostType, mLocalEvent and mLocalRequest are passed to SocialAISettingsActivity when
     * permission status 16 succeeds; -1 and null are their starting values.
     */
    private var mPostType = -1
    private var mLocalEvent: UpdateSocialAIMessageEvent? = null
    private var mLocalRequest: UpdateTopicRequest? = null
    /**
     * URI of the MediaStore entry that capturePhoto creates for the camera to write into; the
     * camera callback falls back to it when no bitmap comes back.
     */
    private var mSelfieUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the lifecycle subscription below, because its callbacks and
        // dispose hook use mView, mDialog and mPresenter.
        DaggerSocial2LeadComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .social2LeadModule(Social2LeadModule())
            .social2LeadContextModule(Social2LeadContextModule(this, this))
            .build()
            .inject(this)

        // DisposableObserver bound to the lifecycle
        this.mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                // Runs when the subscription is disposed, for example when bindUntilEvent ends it
                // at DESTROY, and releases the dialog, presenter and view in that order.
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ lifeFragment: FragmentEvent ->
                if (lifeFragment == FragmentEvent.CREATE) {

                    //attached BaseActivityView
                    mView.attachView(mView)

                    // Saved state that holds the shared URI wins over arguments; otherwise the
                    // original shared URI comes from the arguments.
                    if (savedInstanceState != null && savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)) {

                        //init Bundle with Bundle
                        mPresenter.init(savedInstanceState)

                    } else {

                        //init Bundle with the arguments
                        mPresenter.init(arguments)
                    }

                }

                else if (lifeFragment == FragmentEvent.RESUME) {
                    Timber.d("")
                }

            }) { throwable: Throwable -> showErrorDialog(throwable) }
    }

    /**
     * Returns the injected view's root instead of inflating a layout here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = mView.view()


    /**
     * Called on return from the app details settings screen opened by showPermissionSettings(). On
     * Android 13 and later, gallery data reloads only when the activity reports no
     * gallery-permission error; on earlier versions it always reloads.
     */
    private val mSettingsActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val m = activity as PermissionActivity
            if (!m.isVisibilityPermissionGalleryError) {
                mPresenter.initGalleryData()
            } else {
                Timber.d("GALLERY - ")
            }

        } else {
            mPresenter.initGalleryData()
        }
    }

    private val mCameraActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A "data" extra holding a Bitmap is used directly. Otherwise the image is
            // expected at mSelfieUri, which capturePhoto set.
            val imageBitmap = data?.extras?.get("data") as? Bitmap
            if (imageBitmap != null) {
                mPresenter.updateGallery(imageBitmap)
            } else {
                // A null mSelfieUri means the MediaStore insert in capturePhoto returned no entry,
                // so there is no image to read.
                if (mSelfieUri != null) {
                    mPresenter.updateGallery()
                } else {
                    showErrorMessage("Selfie image didn't created...")
                }
            }
        }
    }

    private val mGalleryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A cancelled pick, or a result without a content URI, is ignored; only a returned URI
            // reaches the presenter.
            if (data != null) {
                if (data.data != null) {
                    mPresenter.selectImage(data.data!!)
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val actionId = getErrorAction(throwable)
            // An action id of 0 gives a single OK dialog. Any other id goes to the two-button
            // overload together with that action.
            if (actionId == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val text_button = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, text_button)

            } else {

                //custom dialog ...
                showErrorDialog(throwable, actionId)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // Like the overload above, this shows nothing for errors that isNeedShowErrorDialog
        // rejects; the action id is passed on to the dialog with the retry and close labels.
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val text_button = getString(R.string.try_btn)
            val text_cancel = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(
                false,
                errorTitle,
                errorMessage,
                text_button,
                text_cancel,
                action
            )
        }
    }


    override fun showErrorMessage(errorMessage: String) {
        // Any exception thrown while showing the snackbar is swallowed, so a failed message never
        // reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    fun showWebView(url: String) {
        startActivity(WebActivity.newInstance(context, url))
    }

    override fun onOptionPositiveButtonPressed(option: Int) {

    }

    override fun onOptionNegativeButtonPressed(option: Int) {
        // 63 is the id given to OpenPermissionsDialogFragment in showPermissionSettings(Boolean,
        // Boolean), so only that dialog's negative button leads to system settings.
        if (option == 63) {
            showPermissionSettings()
        }
    }

    /**
     * Opens this app's details page in system settings through mSettingsActivityResultLauncher, so
     * coming back triggers that launcher's reload; the presenter's gallery data is cleared
     * straight after launching.
     */
    fun showPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        mSettingsActivityResultLauncher.launch(intent)
        mPresenter.clearGalleryData()
    }

    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        // Skipped when the fragment is detached, since requireActivity() below would throw.
        if (activity != null) {
            val fragment = OpenPermissionsDialogFragment.newInstance(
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
            )

            fragment.show(
                this,
                requireActivity().supportFragmentManager,
                SalesMessageFragment.TAG + " dialog "
            )
        }
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        when (permissionRequestStatus) {

            // Statuses 12, 14 and 15 reload gallery data in every case. When the activity reports
            // the matching permission error (gallery on Android 13 and later, read on earlier
            // versions), the permission error is also shown.
            12, 14, 15 -> {
                if (activity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val m = activity as PermissionActivity
                        if (!m.isVisibilityPermissionGalleryError) {
                            mPresenter.initGalleryData()
                        } else {
                            mPresenter.initGalleryData()
                            mPresenter.showPermissionError()
                        }

                    } else {
                        val m = activity as PermissionActivity
                        if (!m.isVisibilityPermissionReadError) {
                            mPresenter.initGalleryData()
                        } else {
                            mPresenter.initGalleryData()
                            mPresenter.showPermissionError()
                        }
                    }
                }
            }

            // Status 16 opens the AI settings screen unless the activity reports a
            // write-permission error, in which case only the permission error is shown.
            16 -> {
                val m = activity as PermissionActivity
                if (!m.isVisibilityPermissionWriteError) {
                    // The settings screen needs a kept request; with none kept, nothing opens.
                    mLocalRequest?.let { startActivity(SocialAISettingsActivity.newInstance(context, it, mLocalEvent, mPostType)) }
                } else {
                    mPresenter.showPermissionError()
                }
            }

            // Status 2 starts the Vision AI generation while the fragment is attached; every other
            // status is ignored.
            2 -> {
                if (activity != null) {
                    mPresenter.generateVisionAI()
                }
            }

            else -> {}
        }
    }


    override fun requestPermission(id: Int) {

    }

    /**
     * An empty MediaStore image entry is created first so the camera app can write the full-size
     * photo to mSelfieUri; the result arrives in mCameraActivityResultLauncher.
     */
    fun capturePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val context: Context = requireContext()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Selfie")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

        // Insert a new image entry for the picture
        mSelfieUri = requireContext().getContentResolver().insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )

        // Put the photo taken into the Intent & Capture that picture with the selfie camera
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mSelfieUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Read and write access to mSelfieUri is granted to each package that has a launcher
        // activity returned by this query, so the camera app handling the intent can write to it.
        // Android 13 and later use the ResolveInfoFlags overload, and earlier versions use the
        // int-flags one.
        val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager
                .queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
        } else {
            context.packageManager
                .queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.GET_META_DATA
                )
        }
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName, mSelfieUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }

        mCameraActivityResultLauncher.launch(intent)
    }

    fun selectImageGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        mGalleryActivityResultLauncher.launch(intent)
    }

    fun showNavServiceAccountErrorDialog() {
        val errorMessage = getString(R.string.business_profile_must_have_a_sales_system)

        if (activity != null) {
            // The button colour is parsed from the presenter model's colorPrimary string, and
            // Color.parseColor throws IllegalArgumentException when the string is not a colour it
            // recognises.
            val fragment = ConfirmOrCancelDialogFragment.newInstance(
                51,
                null,
                errorMessage,
                getString(R.string.ok),
                true,
                false,
                true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )

            fragment.show(
                this,
                requireActivity().supportFragmentManager,
                PreviewContactFragment.TAG + " dialog "
            )
        }
    }

    fun showErrorFileFormat(@ColorInt btnColor: Int) {
        val fragment = ConfirmOrCancelDialogFragment.newInstance(
            getString(R.string.use_jpg_or_png_only_title),
            getString(R.string.use_jpg_or_png_only),
            getString(R.string.ok),
            true,
            false,
            true,
            btnColor
        )

        // Shown on the child fragment manager, while the other dialogs here use the activity's
        // supportFragmentManager.
        fragment.show(
            this,
            childFragmentManager,
            PremWebActivity.TAG + " dialog "
        )

    }

    companion object {

        /**
         * Social2LeadActivity compares the visible fragment's tag with this value on back press to
         * decide whether to finish.
         */
        val TAG: String = Social2LeadFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(sharedImageUri: String): Social2LeadFragment {
            val args = Bundle()
            val fragment = Social2LeadFragment()
            args.putString(ShareMenuScope.SHARED_CONTENT_URI, sharedImageUri)
            fragment.arguments = args
            return fragment
        }
    }
}
