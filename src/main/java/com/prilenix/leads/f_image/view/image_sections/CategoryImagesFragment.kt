/*
 * Hosts the image-category screen. Dagger injects a dialog helper, a view and a presenter; the
 * view supplies the layout, and the presenter starts from the fragment arguments when the
 * lifecycle stream reports CREATE. From here the user can open the image or industry chooser in
 * the activity's container, pick a picture through a system chooser after a storage permission
 * request, and crop it. Crop results come back through an activity-result launcher and go to the
 * presenter with the cropper's request code, as if they had arrived through onActivityResult.
 * Errors are shown as RxDialog dialogs or as a snackbar.
 */
package com.prilenix.leads.f_image.view.image_sections

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImagePresenter
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageView
import com.prilenix.leads.f_image.view.image_sections.dagger.CategoryImageContextModule
import com.prilenix.leads.f_image.view.image_sections.dagger.CategoryImageModule
import com.prilenix.leads.f_image.view.image_sections.dagger.DaggerCategoryImageComponent
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class CategoryImagesFragment : BaseFragment(), ErrorMessages, PermissionListener {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: CategoryImageView

    @Inject
    lateinit var mPresenter: CategoryImagePresenter

    override fun requestPermission(id: Int) {}

    /**
     * This is a property initializer, so the launcher is registered when the fragment is
     * constructed, before it is created, as the Activity Result API requires; both startCropper
     * branches send their results here.
     */
    private val mCropperResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            mPresenter.onActivityResult(
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                result.resultCode,
                result.data
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("CategoryImagesFragment: onCreate")
        // Injection has to come first, because the lifecycle subscription below uses mDialog,
        // mView and mPresenter.
        DaggerCategoryImageComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .categoryImageModule(CategoryImageModule())
            .categoryImageContextModule(
                CategoryImageContextModule(this, this)
            )
            .build()
            .inject(this)

        // When bindUntilEvent ends the stream at FragmentEvent.DESTROY, the upstream is disposed
        // and doOnDispose releases the dialog, the presenter and the view in that order.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    Timber.d("activityEvent ============DETACH============ ")
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ activityEvent ->
                    Timber.d(
                        "activityEvent ======================== %s",
                        activityEvent
                    )
                    // The presenter is initialised only on the CREATE event, from the arguments
                    // also when restoring, since nothing is saved into the state bundle.
                    if (activityEvent === FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        mPresenter.init(arguments)
                    }
                }, { throwable ->
                    showErrorDialog(throwable, 1)
                })
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mView.view()
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Statuses 1 and 2 both open the system chooser for any image type; any other status is
        // ignored.
        when (permissionRequestStatus) {
            1,
            2 -> {
                if (activity != null) {
                    (activity as PermissionActivity?)!!.startActivityChooser(
                        this,
                        AppScope.SELECT_PICTURE,
                        "image/*",
                        Intent.ACTION_GET_CONTENT,
                        getString(R.string.select_image)
                    )
                }
                return
            }
        }
    }

    /**
     * Nothing is shown when isNeedShowErrorDialog returns false. An action of 0 gets a single OK
     * dialog; any other action goes to the two-button overload, so an action of 3 shows try and
     * close buttons that carry 3.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        if (isNeedShowErrorDialog(throwable)) {
            val dialogAction = getErrorAction(throwable)
            if (dialogAction == 0) {
                mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(android.R.string.ok)
                )
            } else {
                showErrorDialog(throwable, dialogAction)
            }
        }
    }

    /**
     * Shows a try and a close button and passes the action on to RxDialog; as in the overload
     * above, nothing is shown when isNeedShowErrorDialog returns false.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false, getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is dropped, so the message is shown only
        // if that succeeds.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    /**
     * Opens an ImagesFragment for the given id and section in R.id.container through
     * FragmentRouter and passes true as the last argument, which startIndustryChooser leaves out.
     */
    fun startImageChooser(imagesID: String?, sectionImages: BaseSectionImages?) {
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container,
                requireActivity().supportFragmentManager,
                ImagesFragment.newInstance(imagesID, sectionImages), true
            )
        }
    }
    fun startIndustryChooser(imagesID: String?, sectionImages: BaseSectionIndustry?) {
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container,
                requireActivity().supportFragmentManager,
                IndustriesFragment.newInstance(imagesID, sectionImages)
            )
        }
    }

    /**
     * From Android 6.0 (API 23), storage access is a runtime permission, so the request is made
     * first and the chooser opens later from onPermissionResultReceived; older versions open the
     * chooser directly.
     */
    fun startImageChooser() {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (activity as PermissionActivity?)!!.requestPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                (activity as BaseActivity?)!!.startActivityChooser(
                    this,
                    AppScope.SELECT_PICTURE,
                    "image/*",
                    Intent.ACTION_GET_CONTENT,
                    getString(R.string.select_image)
                )
            }
        }
    }


    /**
     * Neither branch fixes the aspect ratio, so the bounds limit only the output size. The square
     * branch allows 600 to 1800 pixels per side and allows rotation. The other branch allows
     * 1200x628 up to 3600x1884, both about 1.91 to 1, with setAllowRotation false. Output quality
     * is 100 in both.
     */
    fun startCropper(isSquare: Boolean, uri: Uri?) {
        val activity = activity
        if (activity != null) {
            if (isSquare) {
                CropImage.activity(uri)
                    .setAllowRotation(true)
                    .setAllowCounterRotation(true)
                    .setOutputCompressQuality(100)
                    .setMaxCropResultSize(1800, 1800)
                    .setMinCropResultSize(600, 600)
                    .setFixAspectRatio(false)
                    .start(requireActivity(), mCropperResultLauncher)
            } else {
                CropImage.activity(uri)
                    .setAllowRotation(false)
                    .setAllowCounterRotation(true)
                    .setOutputCompressQuality(100)
                    .setMaxCropResultSize(3600, 1884)
                    .setMinCropResultSize(1200, 628)
                    .setFixAspectRatio(false)
                    .start(requireActivity(), mCropperResultLauncher)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            imageId: String?
        ): CategoryImagesFragment {
            val fragment = CategoryImagesFragment()

            val bundle = Bundle()
            // The id is stored under AppScope.IMAGE_ID, and a null id is stored as null;
            // mPresenter.init reads these arguments on CREATE.
            bundle.putString(AppScope.IMAGE_ID, imageId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
