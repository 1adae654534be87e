/*
 * Hosts a screen for choosing collage images, cropping one and moving on to the post text editor.
 * In onCreate a Dagger component injects the dialog, view and presenter. Once the lifecycle stream
 * emits CREATE, the view is attached and the fragment arguments go to the presenter. While the
 * fragment is attached, image search events arrive through EventBus and are forwarded to the
 * presenter. Crop results come back through an activity result launcher, and when the lifecycle
 * subscription is disposed the dialog, presenter and view are cleaned up in that order.
 */
package com.prilenix.leads.f_image.view.collage_chooser

import android.content.Context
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
import com.prilenix.leads._base_leadsy.eventbus.PixabaySearchEvent
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesPresenter
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesView
import com.prilenix.leads.f_image.view.collage_chooser.dagger.CollageImagesContextModule
import com.prilenix.leads.f_image.view.collage_chooser.dagger.CollageImagesModule
import com.prilenix.leads.f_image.view.collage_chooser.dagger.DaggerCollageImagesComponent

import java.io.File

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.media.cropper.CropImageView
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * Fragment for picking collage images, cropping the chosen one and opening the post text editor.
 */
class CollageImagesFragment : BaseFragment(), ErrorMessages, PermissionListener, IOSCropDialogListener {

	/**
	 * The three injected fields are set only by the inject call in onCreate; they are lateinit, so
	 * reading them before that throws.
	 */
	@Inject
	lateinit var mDialog: RxDialog
	@Inject
	lateinit var mView: CollageImagesView
	@Inject
	lateinit var mPresenter: CollageImagesPresenter
	/**
	 * Registered as a property initializer because the Activity Result API needs registration
	 * before the fragment is started. A result with no data intent is dropped whatever its result
	 * code, so the presenter never hears of it.
	 */
	private val mCropperResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
		val data = result.data
		if (data != null) {
			// 203 is the crop image request code expected by the presenter
			mPresenter.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, result.resultCode, data)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The isRegistered guard keeps a repeated attach from registering twice, which EventBus
		// rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	override fun onDetach() {
		super.onDetach()
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
	}

	/**
	 * No threadMode is given, so EventBus delivers on the thread that posted the event.
	 */
	@Subscribe
	fun onUpdateView(pixabaySearchEvent: PixabaySearchEvent) {
		// An id of 0 calls updateMyImages, 1 searches with the event's string, and any other id is
		// ignored.
		when (pixabaySearchEvent.searchID) {
			0 -> mPresenter.updateMyImages()
			1 -> mPresenter.searchImages(pixabaySearchEvent.searchString)
			else -> {
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("CollageImagesFragment: onCreate")
		// The context module receives this fragment twice, once in each of its two constructor
		// arguments.
		DaggerCollageImagesComponent.builder()
				.appComponent(BaseApplication.appComponent)
				.collageImagesModule(CollageImagesModule())
				.collageImagesContextModule(CollageImagesContextModule(this, this))
				.build()
				.inject(this)
		// bindUntilEvent sits below doOnDispose, so when DESTROY arrives the upstream is disposed
		// and the cleanup runs; it also runs if the stored disposable is disposed earlier.
		setMDisposableLifeCycle(lifecycle()
				.doOnDispose {
					Timber.d("activityEvent ============DETACH============ ")
					mDialog.onCleanUp()
					mPresenter.onDestroy()
					mView.detachView()
				}
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe({ activityEvent: FragmentEvent ->
					Timber.d("activityEvent ======================== %s", activityEvent)
					when (activityEvent) {
						FragmentEvent.CREATE -> {
							mView.attachView(mView)
							// Nothing is saved into the state bundle, so a recreated fragment is
							// initialised from its arguments too.
							mPresenter.init(arguments)
						}
						else -> {
						}
					}
				}, { throwable: Throwable ->
					showErrorDialog(throwable, 1)
				}))
	}

	/**
	 * No inflation happens here; the injected view supplies its own root, and the inflater and
	 * container go unused.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return mView.view()
	}

	/**
	 * Only statuses 1 and 2 proceed. The host activity is cast to PermissionActivity, and if its
	 * write-error flag is set a snackbar asks the user to check permissions instead of notifying
	 * the presenter.
	 */
	override fun onPermissionResultReceived(permissionRequestStatus: Int) {
		when (permissionRequestStatus) {
			1, 2 -> {
				if (activity != null) {
					if (!(activity as PermissionActivity?)!!.isVisibilityPermissionWriteError) {
						mPresenter.onPermissionReceived()
					} else {
						SingletonContext.displaySnackbar(requireActivity().window.decorView,
								getString(R.string.check_permissions))
					}
				}
			}
			else -> {
			}
		}
	}

	/**
	 * Action 0 gives a single OK dialog; any other action goes to the retry and close dialog
	 * carrying that action id.
	 */
	override fun showErrorDialog(throwable: Throwable) {
		super.showErrorDialog(throwable)
		if (isNeedShowErrorDialog(throwable)) {
			val errorAction = getErrorAction(throwable)
			if (errorAction == 0) {
				mDialog.onRequestDialogShow(false,
						getErrorTitle(throwable),
						getErrorMessage(throwable),
						getString(android.R.string.ok))
			} else {
				showErrorDialog(throwable, errorAction)
			}
		}
	}

	override fun showErrorDialog(throwable: Throwable, action: Int) {
		super.showErrorDialog(throwable, action)
		if (isNeedShowErrorDialog(throwable)) {
			mDialog.onRequestDialogShow(false,
					getErrorTitle(throwable),
					getErrorMessage(throwable),
					getString(R.string.try_btn),
					getString(R.string.close_btn),
					action)
		}
	}

	override fun showErrorMessage(errorMessage: String) {
		super.showErrorMessage(errorMessage)
		// Snackbar failures, for example when the view is not available, are swallowed so that
		// error reporting cannot throw.
		try {
			SingletonContext.displaySnackbar(mView.view(), errorMessage)
		} catch (ignored: Exception) {
		}
	}

	/**
	 * The crop starts with no window padding, a free aspect ratio and quality 100. Output is
	 * bounded between 280 by 150 and the factor times that, so a factor of 4 would allow up to
	 * 1120 by 600. The result returns through mCropperResultLauncher.
	 */
	fun startCropper(file: File) {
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
					.setMaxCropResultSize(AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 280, AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 150)
					.setMinCropResultSize(280, 150)
					.start(requireActivity(), mCropperResultLauncher)
		}
	}

	/**
	 * The dialog reports choices back to this fragment as its IOSCropDialogListener, through
	 * startImageCropper and setImageResult.
	 */
	fun showChooseActionDialog() {
		IOSDialogActionUtils()
				.showCropDialog(requireActivity(),
						LayoutInflater.from(requireActivity()),
						this)
	}

	/**
	 * Crops whatever image URL the presenter currently holds.
	 */
	override fun startImageCropper() {
		mPresenter.startCropper(mPresenter.getImageURL())
	}

	override fun setImageResult() {
		mPresenter.setResult()
	}

	/**
	 * Does nothing once the fragment is detached from its activity; otherwise it shows a
	 * PostTextFragment for the card in R.id.container.
	 */
	fun startTextEditorFragment(isFragmentAdd: Boolean, socialCard: SocialCard?) {
		if (activity != null) {
			FragmentRouter.startFragment(R.id.container, requireActivity().supportFragmentManager,
					PostTextFragment.newInstance(socialCard!!),
					isFragmentAdd)
		}
	}

	override fun requestPermission(id: Int) {}
	/**
	 * Both factories store the image id under IMAGE_ID. Only the second stores IS_NEED_HEADER, so
	 * with the first a reader of that key gets its default.
	 */
	companion object {
		@JvmStatic
		fun newInstance(imagesID: Int): CollageImagesFragment {
			val fragment = CollageImagesFragment()
			val bundle = Bundle()
			bundle.putInt(AppScope.IMAGE_ID, imagesID)
			fragment.arguments = bundle
			return fragment
		}

		@JvmStatic
		fun newInstance(imagesID: Int, isNeedHeader: Boolean): CollageImagesFragment {
			val fragment = CollageImagesFragment()
			val bundle = Bundle()
			bundle.putInt(AppScope.IMAGE_ID, imagesID)
			bundle.putBoolean(AppScope.IS_NEED_HEADER, isNeedHeader)
			fragment.arguments = bundle
			return fragment
		}
	}
}
