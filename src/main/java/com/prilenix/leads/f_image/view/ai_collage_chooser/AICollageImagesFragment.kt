/*
 * Screen for choosing AI collage images. onCreate builds a Dagger component that injects the
 * dialog, presenter and view. On the lifecycle CREATE event it attaches the view and hands the
 * fragment arguments to the presenter, and disposal at DESTROY cleans up all three. Event-bus
 * search events with id 3 and all clear events are forwarded to the presenter, and crop results
 * return through the activity-result launcher to presenter.onActivityResult. Errors are shown
 * through RxDialog, either as a single OK dialog or as a retry/close dialog carrying an action
 * code.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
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
import com.prilenix.leads._base_leadsy.eventbus.PixabayClearSearchEvent
import com.prilenix.leads._base_leadsy.eventbus.PixabaySearchEvent
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsListener
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesPresenter
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesView
import com.prilenix.leads.f_image.view.ai_collage_chooser.dagger.AICollageImagesContextModule
import com.prilenix.leads.f_image.view.ai_collage_chooser.dagger.AICollageImagesModule
import com.prilenix.leads.f_image.view.ai_collage_chooser.dagger.DaggerAICollageImagesComponent
import java.io.File
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.media.cropper.CropImageView
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class AICollageImagesFragment : BaseFragment(), ErrorMessages, PermissionListener, IOSCropDialogListener {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: AICollageImagesPresenter

    @Inject
    lateinit var mView: AICollageImagesView

    /**
     * Registered as a field initialiser so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A result with no data intent is dropped, and the fixed
     * crop request code routes data results through the presenter's usual onActivityResult path.
     */
    private val mCropperResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let { data: Intent ->
            mPresenter.onActivityResult(
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                result.resultCode,
                data
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered check keeps a repeated attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateView(pixabaySearchEvent: PixabaySearchEvent) {
        // Search events go to every registered subscriber, and only searchID 3 is handled here.
        // searchString is asserted non-null, so an id-3 event with a null string throws.
        if (pixabaySearchEvent.searchID == 3) {
            mPresenter.searchImages(pixabaySearchEvent.searchString!!)
        }
    }

    @Subscribe
    fun onClearView(pixabayClearSearchEvent: PixabayClearSearchEvent) {
        // Clear events carry no id, so any clear event also clears this fragment's results.
        mPresenter.clearSearchResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("CollageImagesFragment: onCreate")
        // Injection must finish here, before the lifecycle subscription below, because that
        // subscription uses all three injected fields.
        val component = DaggerAICollageImagesComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .aICollageImagesModule(AICollageImagesModule())
            .aICollageImagesContextModule(AICollageImagesContextModule(this, this))
            .build()
        component.inject(this)

        val lifecycleObservable = lifecycle()
            .doOnDispose {
                Timber.d("activityEvent ============DETACH============ ")
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))

        setMDisposableLifeCycle(lifecycleObservable.subscribe(
            {
                Timber.d("activityEvent ======================== %s", it)

                // Init runs only on CREATE. Nothing is saved into the state bundle, so a
                // recreated fragment is initialised from its arguments too.
                if (it === FragmentEvent.CREATE) {
                    // The view is attached before the presenter receives the arguments bundle
                    // built by newInstance.
                    mView.attachView(mView)
                    mPresenter.init(arguments)
                }
            }
        ) {
            // Any error in the lifecycle stream is shown as a retry/close dialog with action 1.
            showErrorDialog(it, 1)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from the injected view object rather than the inflater, which relies on
        // onCreate having injected mView first.
        return mView.view()
    }

    override fun requestPermission(id: Int) {
        // do nothing for now
    }

    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Only statuses 1 and 2 are acted on; other statuses are ignored. The host must be a
        // PermissionActivity or the cast throws. If the host flags a write-permission error, a
        // snackbar is shown instead of notifying the presenter.
        if (permissionRequestStatus == 1 || permissionRequestStatus == 2) {
            if (activity != null) {
                val activity = activity as PermissionActivity
                if (!(activity.isVisibilityPermissionWriteError)) {
                    mPresenter.onPermissionReceived()
                } else {
                    SingletonContext.displaySnackbar(requireActivity().window.decorView, getString(R.string.check_permissions))
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val code = getErrorAction(throwable)
            // Action code 0 gets a one-button OK dialog. Any other code goes to the two-button
            // overload, which passes that code on to the dialog.
            if (code == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val btnText = getString(android.R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, btnText)
            } else {
                showErrorDialog(throwable, code)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val replyBtn = getString(R.string.try_btn)
            val cancelBtn = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, replyBtn, cancelBtn, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so a failed message display does
        // not propagate.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {
            // do nothing for now
        }
    }

    fun startCropper(file: File?) {
        if (activity != null) {
            // Aspect ratio is free between a minimum of 280×150 and a maximum of that size times
            // MAX_RESOLUTION_SOCIAL_FACTOR. With a factor of 4, for example, the maximum would be
            // 1120×600. The result comes back to mCropperResultLauncher, and nothing starts while
            // the fragment is detached.
            val cropImage = CropImage.activity(Uri.fromFile(file))
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setAutoZoomEnabled(true)
                .setActionTitle(getString(R.string.save))
                .setInitialCropWindowPaddingRatio(0f)
                .setOutputCompressQuality(100)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setMaxCropResultSize(
                    280 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR,
                    150 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR)
                .setMinCropResultSize(280, 150)
            cropImage.start(requireActivity(), mCropperResultLauncher)
        }
    }

    fun showChooseActionDialog() {
        val utils = IOSDialogActionUtils()
        // This fragment is passed as the IOSCropDialogListener, whose two overrides below forward
        // to the presenter.
        utils.showCropDialog(requireActivity(), LayoutInflater.from(requireActivity()), this)
    }

    override fun startImageCropper() {
        // Crops the image at the URL the presenter currently holds.
        mPresenter.startCropper(mPresenter.getImageURL())
    }

    override fun setImageResult() {
        mPresenter.setResult()
    }

    fun startTextEditorFragment(isFragmentAdd: Boolean, card: SocialCard?) {
        if (activity != null) {
            val manager = requireActivity().supportFragmentManager
            // card is asserted non-null, so a null card throws. The editor goes into the host
            // activity's container through its fragment manager, and isFragmentAdd is passed
            // straight to the router.
            FragmentRouter.startFragment(R.id.container, manager, PostTextFragment.newInstance(card!!), isFragmentAdd)
        }
    }

    companion object {
        val TAG: String = AICollageImagesFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(imagesID: Int, listener: SalesAttachmentsListener): AICollageImagesFragment {
            val collageImagesFragment = AICollageImagesFragment()
            val bundle = Bundle()
            // The listener must also be Parcelable at runtime or this cast throws. Together with
            // the id, it reaches the presenter through init in onCreate.
            bundle.putParcelable(SalesAttachmentsScope.Names.SALESAI_ATTACHMENTS_LISTENER, listener as Parcelable)
            bundle.putInt(AppScope.IMAGE_ID, imagesID)
            collageImagesFragment.arguments = bundle
            return collageImagesFragment
        }
    }
}
