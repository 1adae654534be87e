/*
 * Hosts the image chooser screen. Dagger injects the view, presenter and dialog, and a lifecycle
 * stream initialises the presenter on CREATE and tears everything down at DESTROY. The presenter
 * drives the screen through the public methods here, which open a system picker, the cropper, a
 * crop action dialog or the post text editor. Crop results come back through an activity result
 * launcher and go to the presenter. Error dialogs or snackbars report failures. The presenter
 * reads the arguments built by newInstance during init.
 */
package com.prilenix.leads.f_image.view.image_chooser

import android.content.Intent
import android.net.Uri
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
import com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog.IOSCropDialogListener
import com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog.IOSDialogActionUtils
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesPresenter
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesView
import com.prilenix.leads.f_image.view.image_chooser.dagger.DaggerImagesComponent
import com.prilenix.leads.f_image.view.image_chooser.dagger.ImagesContextModule
import com.prilenix.leads.f_image.view.image_chooser.dagger.ImagesModule

import java.io.File

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.media.cropper.CropImageView
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import timber.log.Timber

class ImagesFragment : BaseFragment(), ErrorMessages,
        PermissionListener, IOSCropDialogListener {

    @Inject
    lateinit var mView: ImagesView
    @Inject
    lateinit var mPresenter: ImagesPresenter
    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * fragment is started. Results without an Intent are dropped. The rest reach the presenter
     * under the cropper's request code, with the result code passed through.
     */
    private val mCropperResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { intent ->
                mPresenter.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, result.resultCode, intent)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ImagesFragment: onCreate")

        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // use mView, mPresenter and mDialog.
        DaggerImagesComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .imagesModule(ImagesModule())
                .imagesContextModule(ImagesContextModule(this, this))
                .build()
                .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes it and runs this cleanup;
        // disposing mDisposableLifeCycle earlier also runs it. The dialog is cleaned up first,
        // then the presenter, and then the view is detached.
        this.mDisposableLifeCycle = lifecycle().doOnDispose {
            Timber.d("activityEvent ============DETACH============ ")
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ activityEvent ->
                    Timber.d("activityEvent ======================== %s", activityEvent)
                    // Init runs only on the CREATE event. Nothing is saved into the state bundle,
                    // so a recreated fragment is initialised from the newInstance bundle too.
                    if (activityEvent == FragmentEvent.CREATE) {
                        mView.attachView(this.mView)
                        mPresenter.init(arguments)
                    }
                }, { throwable -> showErrorDialog(throwable, 1) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is not used; the screen's layout comes from the injected view.
        return mView.view()
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Only status codes 1 and 2 are acted on, and other values are ignored. The host has to be
        // a PermissionActivity, whose write-error flag decides between continuing in the presenter
        // and showing a check-permissions snackbar.
        if (permissionRequestStatus == 1
                || permissionRequestStatus == 2) {
            if (activity != null) {
                if (!(activity as PermissionActivity).isVisibilityPermissionWriteError) {
                    mPresenter.onPermissionReceived()
                } else {
                    val message = getString(R.string.check_permissions)
                    SingletonContext.displaySnackbar(requireActivity().window.decorView, message)
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // Action 0 gives a single-button OK dialog. Any other action goes to the overload,
            // which shows try and close buttons and hands that action to the dialog.
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                        getErrorMessage(throwable), getString(android.R.string.ok))
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun requestPermission(id: Int) {

    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so reporting an error cannot
        // itself throw.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    fun showImagePicker() {
        // Opens a chooser for any image type with ACTION_GET_CONTENT under the SELECT_PICTURE
        // request code; it does nothing when detached.
        if (activity != null) {
            (activity as BaseActivity).startActivityChooser(this, AppScope.SELECT_PICTURE, "image/*", Intent.ACTION_GET_CONTENT, getString(R.string.select_image))
        }
    }

    fun startCropper(file: File?) {
        if (activity != null) {
            // The crop has a free aspect ratio and is saved at quality 100. The crop window starts
            // at the image edges because the padding ratio is 0. The output is bounded between
            // 280x150 and MAX_RESOLUTION_SOCIAL_FACTOR times those sizes, and the result returns
            // through mCropperResultLauncher.
            CropImage.activity(Uri.fromFile(file))
                    .setAllowRotation(true)
                    .setAllowCounterRotation(true)
                    .setAutoZoomEnabled(true)
                    .setActionTitle(getString(R.string.save))
                    .setInitialCropWindowPaddingRatio(0f)
                    .setOutputCompressQuality(100)
                    .setFixAspectRatio(false)
                    .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                    .setMaxCropResultSize(AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 280,
                            AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 150)
                    .setMinCropResultSize(280, 150)
                    .start(requireActivity(), mCropperResultLauncher)
        }
    }

    fun showChooseActionDialog() {
        val iosDialogActionUtils = IOSDialogActionUtils()
        // This fragment is the dialog's listener, so the user's choice arrives in
        // startImageCropper or setImageResult.
        iosDialogActionUtils.showCropDialog(requireActivity(), LayoutInflater.from(requireActivity()), this)
    }

    override fun startImageCropper() {
        // Crops the image the presenter currently holds, passing back its own imageURL.
        mPresenter.startCropper(mPresenter.imageURL)
    }

    override fun setImageResult() {
        mPresenter.setResult()
    }

    fun startTextEditorFragment(isFragmentAdd: Boolean, socialCard: SocialCard?) {
        if (activity != null) {
            // socialCard must not be null here, or the !! operator throws before the editor
            // fragment is built.
            FragmentRouter.startFragment(
                    R.id.container,
                    requireActivity().supportFragmentManager,
                    PostTextFragment.newInstance(socialCard!!),
                    isFragmentAdd)
        }
    }

    companion object {

        val TAG = ImagesFragment::class.java.simpleName

        /**
         * Either value may be null and is stored as given. The presenter receives this bundle
         * through init on CREATE.
         */
        fun newInstance(imagesID: String?, sectionImages: BaseSectionImages?): ImagesFragment {
            val fragment = ImagesFragment()

            val args = Bundle()
            args.putString(AppScope.IMAGE_ID, imagesID)
            args.putParcelable(AppScope.IMAGE_SECTION, sectionImages)
            fragment.setArguments(args)

            return fragment
        }
    }
}
