/*
 * Runs a social AI screen: the fragment builds its presenter and view through Dagger, passes
 * lifecycle events to the presenter, and starts child activities (settings, camera, gallery,
 * system app settings) whose results go back to the presenter. It is registered on EventBus from
 * attach to detach, so an OpenSocialAITypeEvent can switch the selected type at any time. Below
 * Android Q, opening the message screen waits on a permission: the request, event and post type
 * are kept in fields and read again in onPermissionResultReceived. Errors appear either as
 * RxDialog dialogs or as a snackbar on the view.
 */
package com.prilenix.leads.c_main.view.c_social_ai

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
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

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.OpenPermissionsDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenSocialAITypeEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentPresenter
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentView
import com.prilenix.leads.c_main.view.c_social_ai.dagger.DaggerSocialAIFragmentComponent
import com.prilenix.leads.c_main.view.c_social_ai.dagger.SocialAIFragmentContextModule
import com.prilenix.leads.c_main.view.c_social_ai.dagger.SocialAIFragmentModule
import com.prilenix.leads.c_main.view.c_social_ai.view.SocialAISettingsActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.e_prem_web.PremWebActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * Implements ErrorMessages and PermissionListener, so the error helpers and the host
 * PermissionActivity can call back into this fragment.
 */
class SocialAIFragment:
    BaseFragment(), ErrorMessages, PermissionListener {

    /**
     * These fields are filled by the Dagger component in onCreate, so they must only be read after
     * onCreate has injected them.
     */
    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: SocialAIFragmentPresenter
    @Inject
    lateinit var mView: SocialAIFragmentView

    /**
     * These two are set only on the pre-Q path of showSocialMessageAI, and are read when
     * permission status 2 or 16 arrives.
     */
    private lateinit var mLocalRequest: UpdateTopicRequest
    private lateinit var mLocalEvent: UpdateSocialAIMessageEvent
    /**
     * Stays -1 until showSocialMessageAI stores a post type on the pre-Q path.
     */
    private var mPostType = -1
    /**
     * capturePhoto sets this to the new MediaStore row; the camera callback checks it when no
     * bitmap comes back.
     */
    private var mSelfieUri: Uri? = null

    /**
     * Guarded by isRegistered, because EventBus throws if the same subscriber registers twice, for
     * example on a second attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }//if -
    } //fun -

    /**
     * Unregistering here stops events from reaching a fragment that has no host.
     */
    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }//if -
    } //fun -

    /**
     * A null event still calls selectType, but with a null page id.
     */
    @Subscribe
    fun onChangeSocialAIType(event: OpenSocialAITypeEvent?) {
        mPresenter.selectType(event?.pageID)
    } //fun -

    /**
     * This launcher is registered as a property initializer, so it exists before the fragment
     * starts, as registerForActivityResult requires. It is used on Q and later and for permission
     * status 16. Only RESULT_OK triggers checkSurpriseMeBackPressed.
     */
    private val mSocialAIPagerResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            mPresenter.checkSurpriseMeBackPressed()
        }//if -
    } //register -

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component combines the app component with the two modules; the fragment is passed
        // twice to the context module.
        DaggerSocialAIFragmentComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .socialAIFragmentModule(SocialAIFragmentModule())
            .socialAIFragmentContextModule(SocialAIFragmentContextModule(this, this))
            .build()
            .inject(this)
        // bindUntilEvent(DESTROY) ends the stream at DESTROY and disposes the upstream, which runs
        // this cleanup: the dialog, then the presenter, then the view is detached.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }.compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe({
            // On CREATE the view is attached first. The presenter then reads the saved state when
            // the fragment is recreated, and the arguments from newInstance otherwise.
            if (it === FragmentEvent.CREATE) {
                mView.attachView(mView)
                //check if is recreated
                if (savedInstanceState != null) {
                    //init state from user persistence state
                    mPresenter.init(savedInstanceState)
                } else {
                    //init state from arguments
                    mPresenter.init(arguments)
                }//if - else
                // This returns only from the subscribe lambda, so one event runs at most one
                // branch.
                return@subscribe
            }//if -
            // RESUME and PAUSE are passed straight to the presenter; any other event is ignored.
            if (it === FragmentEvent.RESUME) {
                mPresenter.onResume()
                return@subscribe
            }//if -
            if (it === FragmentEvent.PAUSE) {
                mPresenter.onPause()
                return@subscribe
            }//if -
        }, {
            // An error in the lifecycle stream is shown through the same dialog path as other
            // errors.
            showErrorDialog(it)
        })//has -
    } //fun -

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The injected view object supplies the root view; showErrorMessage uses the same view for
        // its snackbar.
        return mView.view()
    } //fun -

    /**
     * An action of 0 gives a one-button OK dialog, and any other value goes to the two-button
     * overload. For example, action 0 shows an OK dialog, and action 5 shows try and close buttons
     * carrying 5.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }//if - else
        }//if -
    } //fun -

    /**
     * The action value is handed to RxDialog along with the try and close labels.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
        }//if -
    } //fun -

    /**
     * Any exception from showing the snackbar is caught here and dropped, so this method does not
     * throw.
     */
    override fun showErrorMessage(errorMessage: String) {
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {
        }//try - catch
    }//fun -

    override fun onOptionPositiveButtonPressed(option: Int) {

    }//fun -

    /**
     * 63 is the id given to OpenPermissionsDialogFragment in showPermissionSettings(Boolean,
     * Boolean); only that dialog leads to the system settings.
     */
    override fun onOptionNegativeButtonPressed(option: Int) {
        if (option == 63) {
            showPermissionSettings()
        }//if -
    } //fun -

    /**
     * Starts the settings activity and does not wait for a result.
     */
    fun showSocialSettingsAI(
        event: UpdateSocialAISettingsEvent,
    ) {
        startActivity(
            SocialAISettingsActivity.newInstance(this.context, event)
        )
    }//fun -

    /**
     * From Q on, the screen opens at once through the result launcher. Below Q, the arguments are
     * stored and the host is asked for "VISION_WRITE_EXTERNAL_STORAGE"; the answer comes back
     * through onPermissionResultReceived. The host activity must be a PermissionActivity, or the
     * cast fails.
     */
    fun showSocialMessageAI(
        request: UpdateTopicRequest,
        event: UpdateSocialAIMessageEvent,
        postType: Int,
    ) {
        // Returns silently while the fragment is not attached.
        if (activity == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mSocialAIPagerResultLauncher.launch(
                SocialAISettingsActivity.newInstance(
                    this.context,
                    request,
                    event,
                    postType
                )
            )
        } else {
            mLocalEvent = event
            mLocalRequest = request
            mPostType = postType
            val permissionActivity = activity as PermissionActivity
            permissionActivity.requestPermission(
                this,
                "VISION_WRITE_EXTERNAL_STORAGE"
            )
        } //if - else
    }//fun -

    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    } //fun -

    /**
     * If the camera returns a "data" bitmap, updateGallery gets that bitmap. Otherwise
     * updateGallery runs without arguments when mSelfieUri is set, and a snackbar is shown when it
     * is not. Cancelled captures do nothing.
     */
    private val mCameraActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val takenImage: Bitmap?
            if (result.data?.getExtras()?.get("data") != null) {
                // When the camera returns a "data" entry in its extras, it holds the Bitmap.
                takenImage = result.data?.getExtras()!!["data"] as Bitmap?
                mPresenter.updateGallery(takenImage!!)
            } else {
                // Without a bitmap entry the photo is expected in the MediaStore row that capturePhoto
                // created through EXTRA_OUTPUT.
                if (mSelfieUri != null) { //selfie uri
                    mPresenter.updateGallery()
                } else {
                    showErrorMessage("Selfie image didn't created...")
                }//if - else
            } //if -
        }//if -
    } //register -

    /**
     * Creates an empty MediaStore image row first, passes its URI as EXTRA_OUTPUT, and gives read
     * and write access on it to each activity that can handle the capture intent. It then launches
     * the camera.
     */
    fun capturePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = requireContext()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Selfie")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        mSelfieUri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mSelfieUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        var resInfoList: List<ResolveInfo?>? = null
        // API 33 added the ResolveInfoFlags overload; older versions take the int flag, which is
        // deprecated from 33 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resInfoList = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            resInfoList = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        }//if - else
        // Both branches assign the list, so the !! holds. An empty list grants nothing, and the
        // camera is still launched.
        for (resolveInfo in resInfoList!!) {
            context.grantUriPermission(
                resolveInfo!!.activityInfo.packageName, mSelfieUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }//for -
        mCameraActivityResultLauncher.launch(intent)
    } //fun -

    /**
     * The result code is not checked, because returning from system settings triggers this
     * callback however the user left. From API 33 on, the gallery reloads only when
     * isVisibilityPermissionGalleryError is false.
     */
    private val mSettingsActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!(activity as PermissionActivity).isVisibilityPermissionGalleryError
            ) {
                mPresenter.initGalleryData()
            } else {
                Timber.d("GALLERY - ")
            }//if - else
        } else {
            mPresenter.initGalleryData()
        }//if - else
    }//register -

    /**
     * The gallery data is cleared right after the settings screen opens, and
     * mSettingsActivityResultLauncher reloads it when the user comes back.
     */
    fun showPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a "package:<name>" URI for this app's own details page.
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        mSettingsActivityResultLauncher.launch(intent)

        //clear data
        mPresenter.clearGalleryData()
    } //fun -

    /**
     * The dialog gets id 63 and the camera and gallery flags. It is shown on the activity's
     * fragment manager with this fragment as the target, so its buttons reach
     * onOptionNegativeButtonPressed.
     */
    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        if (activity == null) {
            return
        }//if -
        val dialog = OpenPermissionsDialogFragment.newInstance(
            63,
            getString(R.string.required_permsissions),
            getString(R.string.app_requires_the_permissions),
            getString(R.string.dismiss),
            getString(R.string.settings),
            true,
            R.color.colorNowSiteStatic,
            R.color.colorNowSiteStatic,
            cameraPermission, galleryPermission
        )
        dialog.show(
            this,
            requireActivity().supportFragmentManager,
            SalesMessageFragment.TAG + " dialog "
        )
    } //fun -

    /**
     * Only an OK result that carries a URI reaches selectImage; an empty or cancelled pick is
     * ignored.
     */
    private val mGalleryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImage = result.data?.data
            if (selectedImage != null) {
                mPresenter.selectImage(selectedImage)
            } //if -
        } //if -
    }//register -

    fun selectImageGallery() {
        val intent = Intent(
            Intent.ACTION_GET_CONTENT
        )
        intent.setType("image/*")
        mGalleryActivityResultLauncher.launch(intent)
    } //fun -

    /**
     * Handles statuses from PermissionActivity: 2; 12, 14 and 15; and 16. Any other value is
     * ignored.
     */
    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        when (permissionRequestStatus) {
            2 -> {
                if (activity == null) {
                    //ignore
                } else {
                    // The post types -2, 0, 1 and 2 go to generateVisionAI. Any other type, for
                    // example 3, opens the settings activity with the stored values, or shows the
                    // permission error when the write flag is set.
                    if (mPresenter.mModel.mSelectedPostType == -2
                        || mPresenter.mModel.mSelectedPostType == 0
                        || mPresenter.mModel.mSelectedPostType == 1
                        || mPresenter.mModel.mSelectedPostType == 2
                    ) {
                        mPresenter.generateVisionAI()
                    } else {
                        if (!(activity as PermissionActivity).isVisibilityPermissionWriteError
                        ) {
                            // Status 2 uses plain startActivity, so no checkSurpriseMeBackPressed
                            // follows; status 16 goes through the result launcher.
                            startActivity(
                                SocialAISettingsActivity.newInstance(
                                    this.context,
                                    mLocalRequest,
                                    mLocalEvent,
                                    mPostType
                                )
                            )
                        } else {
                            mPresenter.showPermissionError()
                        }//if - else
                    }//if - else
                }//if - else
            }

            12, 14, 15 -> {
                if (activity == null) {
                    //ignore
                } else {
                    // The gallery data loads in every case here; the error is added only when the
                    // flag is set. From API 33 on the gallery flag is checked, and before that the
                    // read flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!(activity as PermissionActivity).isVisibilityPermissionGalleryError
                        ) {
                            mPresenter.initGalleryData()
                        } else {
                            mPresenter.initGalleryData()
                            mPresenter.showPermissionError()
                        }//if - else
                    } else {
                        if (!(activity as PermissionActivity).isVisibilityPermissionReadError
                        ) {
                            mPresenter.initGalleryData()
                        } else {
                            mPresenter.initGalleryData()
                            mPresenter.showPermissionError()
                        }//if - else
                    } //if - else
                }//if - else
            }

            // Returns early if detached. It then opens the stored request through the result
            // launcher unless the write-error flag is set.
            16 -> {
                if (activity == null) return
                if (!(activity as PermissionActivity).isVisibilityPermissionWriteError
                ) {
                    mSocialAIPagerResultLauncher.launch(
                        SocialAISettingsActivity.newInstance(
                            this.context,
                            mLocalRequest,
                            mLocalEvent,
                            mPostType
                        )
                    )
                } else {
                    mPresenter.showPermissionError()
                }//if - else
            }
        } //when -
    }//fun -

    override fun requestPermission(id: Int) {

    }//fun -

    /**
     * Shows a one-button dialog asking for JPG or PNG, in the given button color, on the child
     * fragment manager.
     */
    fun showErrorFileFormat(btnColor: Int) {
        val alertDialogFragment =
            ConfirmOrCancelDialogFragment.newInstance(
                getString(R.string.use_jpg_or_png_only_title),
                getString(R.string.use_jpg_or_png_only),
                getString(R.string.ok),
                true,
                false,
                true,
                btnColor
            )
        alertDialogFragment.show(this, childFragmentManager, PremWebActivity.TAG + " dialog ")

    } //fun -

    companion object {
        val TAG: String = SocialAIFragment::class.java.simpleName
        /**
         * Builds the argument bundle that presenter.init reads in onCreate when there is no saved
         * state; the four values go under the SOCIAL_* keys.
         */
        @JvmStatic
        fun newInstance(
            attachment: Boolean,
            pageSelected: Int,
            actionQuick: Boolean,
            isGMSP: Boolean,
        ): SocialAIFragment {
            val bundle = Bundle()
            val fragment = SocialAIFragment()
            bundle.putBoolean("SOCIAL_ACTION_ID", attachment)
            bundle.putInt("SOCIAL_ACTION_PAGE", pageSelected)
            bundle.putBoolean("SOCIAL_QUICK_POST", actionQuick)
            bundle.putBoolean("SOCIAL_QUICK_GMSP", isGMSP)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the other newInstance, but also stores the share image URL under
         * SOCIAL_SHARE_IMAGE_URL.
         */
        @JvmStatic
        fun newInstance(
            attachment: Boolean,
            pageSelected: Int,
            actionQuick: Boolean,
            isGMSP: Boolean,
            shareSocialImageUrl: String,
        ): SocialAIFragment {
            val bundle = Bundle()
            val fragment = SocialAIFragment()
            bundle.putBoolean("SOCIAL_ACTION_ID", attachment)
            bundle.putInt("SOCIAL_ACTION_PAGE", pageSelected)
            bundle.putBoolean("SOCIAL_QUICK_POST", actionQuick)
            bundle.putBoolean("SOCIAL_QUICK_GMSP", isGMSP)
            bundle.putString("SOCIAL_SHARE_IMAGE_URL", shareSocialImageUrl)

            fragment.arguments = bundle
            return fragment
        }
    }//companion -

}//class -
