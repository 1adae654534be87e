/*
 * Runs an image crop-and-text screen. onCreate builds the Dagger graph, then, on the CREATE
 * lifecycle event, attaches the view and hands the arguments bundle to the presenter. The action
 * sheet calls back into startImageCropper or setImageResult, which delegate to the presenter.
 * Cropping launches the cropper through a result launcher whose result goes back to the presenter.
 * Errors appear through the injected RxDialog or a snackbar, and disposing the lifecycle
 * subscription cleans up the dialog, the presenter and the view.
 */
package com.prilenix.leads.f_image.view.image_text_editor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog.IOSCropDialogListener
import com.prilenix.leads._base_leadsy.dialogs.IOSBottomSheetDialog.IOSDialogActionUtils
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorPresenter
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorView
import com.prilenix.leads.f_image.view.image_text_editor.dagger.DaggerImageTextEditorComponent
import com.prilenix.leads.f_image.view.image_text_editor.dagger.ImageTextEditorContextModule
import com.prilenix.leads.f_image.view.image_text_editor.dagger.ImageTextEditorModule
import com.prilenix.leads.f_image.view.image_text_editor.dagger.ImageTextEditorScope
import java.io.File
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.media.cropper.CropImageView
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber

/**
 * Implements the crop-dialog listener, so the sheet opened by showChooseActionDialog reports the
 * user's choice through startImageCropper or setImageResult.
 */
class ImageTextEditorFragment : BaseFragment(), ErrorMessages, PermissionListener,
        IOSCropDialogListener {

    /**
     * Shows error dialogs and is cleaned up when the lifecycle subscription is disposed.
     */
    @Inject
    lateinit var  mDialog: RxDialog
    /**
     * Injected in onCreate; reading this or mView before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter : ImageTextEditorPresenter
    @Inject
    lateinit var mView : ImageTextEditorView

    // region [must override section
    override fun requestPermission(id: Int) {}
    // endregion

    // Cropper results are forwarded to the presenter with request code 203
    private val mCropperResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            mPresenter.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, result.resultCode, result.data)
        }

    companion object {
        private const val TAG = "ImageTextEditorFragment"

        /**
         * The image may be null and is stored under TEXT_EDITOR_IMAGE; the presenter receives the
         * whole arguments bundle in init.
         */
        fun newInstance(image : CollageImageContainer?) : ImageTextEditorFragment {
            val fragment =  ImageTextEditorFragment()
            var bundle = Bundle()
            bundle.putParcelable(ImageTextEditorScope.TEXT_EDITOR_IMAGE, image)
            fragment.arguments = bundle
            return fragment
        }


        fun getTAG() : String = TAG

    }

    // region [Lifecycle section]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ImageTextEditorFragment: onCreate")
        // Injection has to run before the lifecycle subscription below, because its dispose hook
        // and its subscriber both use the injected fields.
        DaggerImageTextEditorComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .imageTextEditorModule(ImageTextEditorModule())
                .imageTextEditorContextModule(ImageTextEditorContextModule(this,
                        this))
                .build()
                .inject(this)

        // The cleanup hook sits upstream of bindUntilEvent, which ends the event stream at
        // DESTROY.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    Timber.d("activityEvent ============DETACH============ ")
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        {
                            activityEvent ->
                            Timber.d("activityEvent ======================== %s", activityEvent)
                            // Setup runs only on the CREATE event. The presenter is always
                            // initialised from the arguments, so after recreation it resumes
                            // with the original image.
                            if (activityEvent == FragmentEvent.CREATE) {
                                mView.attachView(mView)
                                mPresenter.init(arguments)

                            }
                        }, {
                    // A failure in the lifecycle stream is shown as a two-button error dialog with
                    // action code 1.
                    throwable ->
                    showErrorDialog(throwable, 1)
                }
                )


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The screen's view comes from mView rather than from the inflater, so container and
        // savedInstanceState are not used.
        return mView.view()
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Only statuses 1 and 2 are handled, and only while attached; any other status is ignored.
        // The host activity is cast to PermissionActivity, and a pending write-permission error
        // shows a snackbar instead of notifying the presenter.
        if((permissionRequestStatus == 1 ||
                        permissionRequestStatus == 2  ) && activity != null) {
            val activityPermissions = activity as PermissionActivity?
            if(!activityPermissions!!.isVisibilityPermissionWriteError) {
                mPresenter.onPermissionReceived()
            } else {
                SingletonContext.displaySnackbar(mView.view(), getString(R.string.check_permissions))
            }
        }

    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // Action 0 gives a single OK dialog; any other action falls through to the two-button
        // overload with that action code.
        if(isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if(errorAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable)
                        ,
                        getString(android.R.string.ok)
                )
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    /**
     * Shows the title and message with try and close buttons, passing the action code to the
     * dialog.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if(isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable)
                    ,
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from building or showing the snackbar is swallowed, so a failed message
        // never crashes the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {}

    }


    // endregion

    // region [region public functionality]

    fun startCropper(file: File) {
        // Does nothing while detached. The crop allows rotation both ways, starts with zero window
        // padding, saves at quality 100 and has no fixed aspect ratio. The minimum output is
        // 280x150 and the maximum is that size times MAX_RESOLUTION_SOCIAL_FACTOR; with a factor
        // of 3, for example, the maximum is 840x450.
        if(activity != null)          CropImage.activity(Uri.fromFile(file))
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setAutoZoomEnabled(true)
                .setActionTitle(getString(R.string.save))
                .setInitialCropWindowPaddingRatio(0f)
                .setOutputCompressQuality(100)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setMaxCropResultSize(AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 280, AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 150)
                .setMinCropResultSize(280, 150)
                .start(requireActivity(), mCropperResultLauncher)

    }

    /**
     * The sheet receives this fragment as its listener, so its choices arrive in startImageCropper
     * or setImageResult.
     */
    fun showChooseActionDialog() {
        val iosUtilsDialog = IOSDialogActionUtils()
        iosUtilsDialog.showCropDialog(requireActivity(), LayoutInflater.from(requireActivity()), this)
    }

    // endregion


    override fun startImageCropper() {
        // Hands the presenter's own image URL back to its startCropper.
        mPresenter.startCropper(mPresenter.getImageURL())
    }

    override fun setImageResult() {
        mPresenter.setResult()
    }

    fun startTextEditorFragment(isFragmentAdd : Boolean, socialCard: SocialCard?) {
        // Opens the text editor in R.id.container only while attached. A null socialCard throws
        // here because of the non-null assertion, and isFragmentAdd is passed straight to the
        // router.
        if(activity != null)         FragmentRouter.startFragment(R.id.container, requireActivity().supportFragmentManager, PostTextFragment.newInstance(socialCard!!), isFragmentAdd)
    }
}
