/*
 * Runs the social-card editing screen as a fragment that builds its Dagger graph, shows the view
 * owned by the injected SocialPagerView and passes screen events to SocialPagerPresenter. Its
 * public start methods open an image picker, the cropper or the language chooser. Picker and
 * cropper results come back through two activity-result launchers, which call
 * presenter.onActivityResult with a request code so both share one handler. Injection in onCreate
 * must finish before the lifecycle subscription or any launcher callback touches the injected
 * fields. When the lifecycle stream is disposed at DESTROY, it cleans up the dialog, the presenter
 * and the view.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerPresenter
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerView
import com.prilenix.leads.d_social_editor.social_edit.pager.dagger.DaggerSocialPagerComponent
import com.prilenix.leads.d_social_editor.social_edit.pager.dagger.SocialPagerContextModule
import com.prilenix.leads.d_social_editor.social_edit.pager.dagger.SocialPagerModule
import com.prilenix.leads.e_language_choose.LanguageChooseActivity

import javax.inject.Inject

import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.media.cropper.CropImageView
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class SocialPagerFragment : BaseFragment(), ErrorMessages, PermissionListener {

  companion object {
    val TAG = SocialPagerFragment::class.java.simpleName

    fun newInstance(): SocialPagerFragment {
      return SocialPagerFragment()
    }//methods

    /**
     * Stores the card under AppScope.POST_CREATOR_SOCIAL_ITEM, which is the bundle that onCreate
     * later passes whole to mPresenter.init.
     */
    fun newInstance(socialCard: SocialCard): Fragment {
      val bundle = Bundle()
      val fragment = SocialPagerFragment()
      bundle.putParcelable(AppScope.POST_CREATOR_SOCIAL_ITEM, socialCard)
      fragment.arguments = bundle
      return fragment
    }
  }//companion

  /**
   * These three fields are set only by inject() in onCreate, so reading them before then throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var mView: SocialPagerView
  @Inject
  lateinit var mPresenter: SocialPagerPresenter
  @Inject
  lateinit var mDialog: RxDialog

  ////////////////////////////////////////ACTIVITY_RESULT/////////////////////////////////////////////

  private val mImageChooserActivityResultLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult<Intent, ActivityResult>(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
      mPresenter.onActivityResult(
        AppScope.SELECT_PICTURE,
        result.getResultCode(), result.getData()
      )
    }

  // 203: request code of the cropper activity
  private val mCropperResultLauncher =
    registerForActivityResult<Intent, ActivityResult>(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
      mPresenter.onActivityResult(
        203,
        result.getResultCode(), result.getData()
      )
    }

  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  //lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //component
    DaggerSocialPagerComponent.builder()
      .appComponent(BaseApplication.getAppComponent())
      .socialPagerModule(SocialPagerModule())
      .socialPagerContextModule(SocialPagerContextModule(this, this))
      .build()
      .inject(this)

    //lifecycle
    mDisposableLifeCycle = lifecycle()
      .doOnDispose {
        // doOnDispose sits above bindUntilEvent, so it runs once when DESTROY ends the stream: the
        // dialog is cleaned up first, then the presenter, then the view is detached.
        mDialog.onCleanUp()
        mPresenter.onDestroy()
        mView.detachView()
      }
      .compose(bindUntilEvent(FragmentEvent.DESTROY))
      .subscribe({ fragmentEvent ->
        if (fragmentEvent == FragmentEvent.CREATE) {
          mView.attachView(mView)
          // Nothing is saved into the state bundle, so a recreated fragment is initialised from
          // the card it was first given. Arguments are null when the fragment came from the
          // no-argument newInstance(), so the presenter must accept null here.
          mPresenter.init(arguments)
        }
      }, { throwable -> showErrorDialog(throwable) })
  }//onCreate

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The inflater is not used; the view comes from mView, and the same view later anchors
    // snackbars in showErrorMessage.
    return mView.view()
  }//onCreateView

  //dialogs
  override fun showErrorDialog(throwable: Throwable) {
    super<BaseFragment>.showErrorDialog(throwable)
    if (isNeedShowErrorDialog(throwable)) {
      val action = getErrorAction(throwable)
      // An action of 0 gets a single OK button; any other value goes to the overload below, which
      // adds try and close buttons.
      if (action == 0) {
        mDialog.onRequestDialogShow(
          false,
          getErrorTitle(throwable),
          getErrorMessage(throwable),
          getString(R.string.ok)
        )
      } else {
        showErrorDialog(throwable, action)
      }
    }
  }//showErrorDialog

  override fun showErrorDialog(throwable: Throwable, action: Int) {
    super<BaseFragment>.showErrorDialog(throwable, action)
    if (isNeedShowErrorDialog(throwable)) {
      // The action code goes to the dialog with the try and close buttons, so the listener can
      // tell which failed step to repeat.
      mDialog.onRequestDialogShow(
        false,
        getErrorTitle(throwable),
        getErrorMessage(throwable),
        getString(R.string.try_btn),
        getString(R.string.close_btn),
        action
      )
    }
  }//showErrorDialog

  override fun showErrorMessage(errorMessage: String) {
    super<BaseFragment>.showErrorMessage(errorMessage)
    // Any exception from showing the snackbar is dropped, so a missing or detached view just means
    // no message appears.
    try {
      SingletonContext.displaySnackbar(mView.view(), errorMessage)
    } catch (ignored: Exception) {
    }
  }//showErrorMessage

  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
  //permissions
  //****PERMISSIONS RESULT****
  override fun onPermissionResultReceived(permissionRequestStatus: Int) {
    // Only statuses 1 and 2 go further; every other value is ignored without feedback.
    if (permissionRequestStatus == 1 ||
      permissionRequestStatus == 2

    ) {
      getActivity()?.let {
        // On Android 10 and later the presenter is told straight away; on older versions the host
        // activity's write-error flag decides between going on and showing a check-permissions
        // snackbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          mPresenter.onPermissionReceived()
        } else {
          // The host activity must be a PermissionActivity, because this cast is not checked.
          val activity: PermissionActivity =
            getActivity() as PermissionActivity
          if (!activity.isVisibilityPermissionWriteError) {
            mPresenter.onPermissionReceived()
          } else {
            SingletonContext.displaySnackbar(
              requireActivity().window.decorView,
              getString(R.string.check_permissions)
            )
          }
        }
      }
    }
  }//onPermissionResultReceived

  /**
   * Does nothing here, so a request routed to this fragment starts no permission prompt.
   */
  override fun requestPermission(id: Int) {}

  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //methods
  fun startLanguageChooser() {
    // Runs only while the fragment has an activity, which requireContext needs.
    getActivity()?.let { startActivity(LanguageChooseActivity.newInstance(requireContext())) }
  }//startLanguageChooser

  fun startImageChooser() {
    // Asks for any image type through ACTION_GET_CONTENT inside a system chooser; the result
    // reaches the presenter with request code AppScope.SELECT_PICTURE.
    val intent = Intent()
    intent.setType("image/*")
      .setAction(Intent.ACTION_GET_CONTENT)
    mImageChooserActivityResultLauncher.launch(
      Intent.createChooser(intent, getString(R.string.select_image))
    )
  }//startImageChooser

  fun startCropper(sourceImageUri: Uri?) {
    getActivity()?.let {
      // Any aspect ratio is allowed, with a minimum of 280 by 150; the maximum is both sides times
      // AppScope.MAX_RESOLUTION_SOCIAL_FACTOR, so a factor of 4 would cap the crop at 1120 by 600.
      // Zero padding starts the crop window at the image edges, quality 100 sets the highest
      // compression quality, and the result returns through mCropperResultLauncher with code 203.
      CropImage.activity(sourceImageUri)
        .setAllowRotation(true)
        .setAllowCounterRotation(true)
        .setAutoZoomEnabled(true)
        .setActionTitle(getString(R.string.save))
        .setInitialCropWindowPaddingRatio(0f)
        .setOutputCompressQuality(100)
        .setFixAspectRatio(false)
        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
        .setMaxCropResultSize(
          AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 280,
          AppScope.MAX_RESOLUTION_SOCIAL_FACTOR * 150
        )
        .setMinCropResultSize(
          280,
          150
        )
        .start(requireActivity(), mCropperResultLauncher)
    }
  }//startCropper

}//class
