/*
 * Runs the camera step of the post creator. It builds its own injection graph in onCreate, then
 * hands lifecycle events to an injected presenter and view. On CREATE the view is attached and the
 * presenter is set up from the fragment arguments; on each RESUME the presenter is asked whether
 * permissions need checking. Picked and cropped images come back through two activity-result
 * launchers and are forwarded to the presenter with a request code. Errors from the lifecycle
 * stream are shown with RxDialog, and when that stream is disposed at DESTROY the dialog,
 * presenter and view are released.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraPresenter
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraView
import com.prilenix.leads.d_social_editor.social_edit.camera.dagger.DaggerPostCameraComponent
import com.prilenix.leads.d_social_editor.social_edit.camera.dagger.PostCameraContextModule
import com.prilenix.leads.d_social_editor.social_edit.camera.dagger.PostCameraModule
import com.prilenix.leads.f_image.ImageChooserContainerActivity

import java.io.File

import javax.inject.Inject

import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.media.cropper.CropImageView
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

/**
 * Camera fragment of the post creator
 * Checks the permissions it needs on resume
 *
 * Ошибки показываются диалогами RxDialog
 **/

class PostCameraFragment : BaseFragment, PermissionListener, ErrorMessages {

    /**
     * Shows the error dialogs; it is cleaned up when the lifecycle stream is disposed.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: PostCameraPresenter

    @Inject
    lateinit var mView: PostCameraView

    /**
     * Launchers are registered as property initializers, so registration happens while the
     * fragment is being constructed, before it is created, as the Activity Result API requires.
     * This one forwards the chooser result to the presenter with request code 105.
     */
    private val mImageChooserActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        mPresenter.onActivityResult(105, result.resultCode, result.data)
    }

    /**
     * Both startCropper overloads give this launcher to CropImage, and its results reach the
     * presenter with CropImage's own request code.
     */
    private val mCropperResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        mPresenter.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, result.resultCode, result.data)
    }

    /**
     * The system needs a public no-argument constructor to recreate the fragment, so all
     * configuration travels in the arguments set by newInstance.
     */
    constructor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the subscription below, because its callbacks use
        // mDialog, mPresenter and mView. The fragment is passed as both parameters of the context
        // module.
        DaggerPostCameraComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .postCameraModule(PostCameraModule())
            .postCameraContextModule(PostCameraContextModule(this, this))
            .build()
            .inject(this)
        // bindUntilEvent ends the stream at DESTROY. Ending it disposes the upstream, which fires
        // doOnDispose, so the cleanup runs exactly when the fragment is destroyed.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event: FragmentEvent ->
                if (event === FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Nothing is saved into the state bundle, so after recreation the presenter
                    // is initialised from the newInstance arguments too.
                    mPresenter.init(arguments)
                }
                // Fires on every resume, so permissions are checked again each time the fragment
                // returns to the foreground, always with fromID 0.
                if (event === FragmentEvent.RESUME) {
                    checkPermissions(0)
                }
            }) { throwable: Throwable -> showErrorDialog(throwable) }
    }

    /**
     * Permission outcomes from the host are passed straight to the presenter.
     */
    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        mPresenter.onPermissionResultReceived(permissionRequestStatus)
    }

    /**
     * The layout comes from the injected view object, not from the inflater. That is safe only
     * because onCreate, where injection runs, always comes before onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    /**
     * Рисует ошибки, используя диалоги rxDialog
     * @param throwable
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // Action 0 gives a one-button OK dialog; any other action goes to the two-button overload,
        // which hands that action to the dialog.
        if (isNeedShowErrorDialog(throwable)) {
            val action: Int = getErrorAction(throwable)
            if (action == 0) {
                val errorTitle: String = getErrorTitle(throwable)
                val errorMessage: String = getErrorMessage(throwable)
                val btnTitle: String = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, btnTitle)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Builds a dialog with retry and close buttons and passes the action to RxDialog with them.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle: String = getErrorTitle(throwable)
            val errorMessage: String = getErrorMessage(throwable)
            val btnOk: String = getString(R.string.try_btn)
            val btnCancel: String = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, btnOk, btnCancel, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so reporting an error never raises
        // a second one.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    override fun requestPermission(permissionRequestStatus: Int) {}

    /**
     * The presenter decides from fromID whether a check is due, and only then runs it.
     */
    fun checkPermissions(fromID: Int) {
        if (mPresenter.isNeedPermission(fromID)) {
            mPresenter.checkPermissions()
        }
    }

    fun startImageChooser() {
        if (activity != null) {
            (activity as BaseActivity?)!!.startActivityChooser(this as Fragment,
                AppScope.SELECT_PICTURE, "image/*",
                Intent.ACTION_GET_CONTENT, getString(R.string.select_image)
            )
        }
    }

    /**
     * Запускает контейнер выбора picture для загрузки картинки in экран
     */

    fun showSocialContent() {
        // The result of this container activity comes back through
        // mImageChooserActivityResultLauncher.
        mImageChooserActivityResultLauncher.launch(
            ImageChooserContainerActivity.newInstance(
                context,
                "SOCIAL_LANG"
            )
        )
    }

    /**
     * Crops freely, with no fixed aspect ratio and compression quality 100. The result is at least
     * 280x150 and at most 280x150 times MAX_RESOLUTION_SOCIAL_FACTOR, so a factor of 4 allows up
     * to 1120x600. Nothing happens if the fragment is detached.
     */
    fun startCropper(file: File?) {
        if (activity != null) {
            CropImage.activity(Uri.fromFile(file))
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setAutoZoomEnabled(true)
                .setActionTitle(getString(R.string.save))
                .setInitialCropWindowPaddingRatio(0f)
                .setOutputCompressQuality(100)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setMaxCropResultSize(280 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR,
                    150 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR)
                .setMinCropResultSize(280, 150)
                .start(requireActivity(),mCropperResultLauncher)
        }
    }

    /**
     * Uses the same crop settings as the File overload, but takes the image as a Uri.
     */
    fun startCropper(imageUri: Uri?) {
        if (activity != null) {
            CropImage.activity(imageUri)
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setAutoZoomEnabled(true)
                .setActionTitle(getString(R.string.save))
                .setInitialCropWindowPaddingRatio(0f)
                .setOutputCompressQuality(100)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setMaxCropResultSize(280 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR,
                    150 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR)
                .setMinCropResultSize(280, 150)
                .start(requireActivity(),mCropperResultLauncher)
        }
    }

    companion object {
        /**
         * The activity's back handler compares the active fragment's tag with this value, which is
         * the simple class name.
         */
        val TAG: String = PostCameraFragment::class.java.getSimpleName()

        /**
         * Creates the fragment with its config data in the arguments
         * @param fromID - id of queries from view
         * @return - new instance of the fragment
         */
        fun newInstance(fromID: Int): PostCameraFragment {
            // The whole bundle, with fromID under POST_CREATOR_ID, is handed to mPresenter.init on
            // CREATE.
            val args = Bundle()
            val fragment = PostCameraFragment()
            args.putInt(AppScope.POST_CREATOR_ID, fromID)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Creates the fragment with its config data in the arguments
         * @param fromID - id of queries from view
         * @param socialCard - object of element that was selected to edit
         * @return - new instance of the fragment
         */
        fun newInstance(fromID: Int, socialCard: SocialCard?): PostCameraFragment {
            // Also stores the card, which may be null, under POST_CREATOR_SOCIAL_ITEM.
            val args = Bundle()
            val fragment = PostCameraFragment()
            args.putInt(AppScope.POST_CREATOR_ID, fromID)
            args.putParcelable(AppScope.POST_CREATOR_SOCIAL_ITEM, socialCard)
            fragment.setArguments(args)
            return fragment
        }
    }
}
