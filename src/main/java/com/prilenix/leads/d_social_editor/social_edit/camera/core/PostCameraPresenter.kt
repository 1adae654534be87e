/*
 * Drives the post camera screen by requesting permissions, starting the camera view once they are
 * granted, and acting on button clicks that the view emits as view ids. Images come in three ways:
 * a capture is written by saveImageLocal to socialPostImage.jpg and sent to the cropper; a gallery
 * pick or a returned file or web address is cropped through the model; a crop result becomes the
 * card's image and opens the text editor. init must run first, because it restores fromID and the
 * card and subscribes to the click stream. Every subscription goes into mDisposable, and all flows
 * share one progress dialog and the flash index.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment

import com.google.android.cameraview.CameraView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.d_social_editor.social_edit.camera.dagger.PostCameraScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility

class PostCameraPresenter(
        private val mView: PostCameraView,
        val mModel: PostCameraModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), PostImageCallBack {
    /**
     * Index shared by FLASH_OPTIONS and FLASH_ICONS, so the icon and the flash mode always match;
     * it starts at the first entry.
     */
    private var mCurrentFlash: Int = 0
    /**
     * Built once from the model's activity at construction and reused by every flow below;
     * showProgress and hideProgress check isShowing so that repeated calls do nothing.
     */
    private var mProgressDialog: RawGIFPD = createProgressDialog(mModel.activity as Context?)

    fun requestPermission() {
        if (mModel.activity == null) {
            return
        }
        // On API 28 and lower, storage read and write are requested together with the camera; on
        // newer versions only the camera is requested.
        if (Build.VERSION.SDK_INT <= 28) {
            val permission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            (mModel.activity as SocialPostCreatorActivity).requestPermission(mModel.permissionListener, *permission)
        } else {
            (mModel.activity as SocialPostCreatorActivity).requestPermission(mModel.permissionListener, Manifest.permission.CAMERA)
        }
    }

    fun onPermissionResultReceived(permissionRequestStatus: Int) {
        if (mModel.activity == null) {
            return
        }
        if (Build.VERSION.SDK_INT <= 28) {
            // On API 28 and lower, the camera is started only if neither the camera error nor the
            // write error is visible, and only for status 12; any other status is ignored.
            val permissionContain = !(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError && !(mModel.activity as PermissionActivity).isVisibilityPermissionWriteError
            if (permissionRequestStatus == 12) {
                if (permissionContain) {
                    mView.initCamera(mModel)
                } else {
                    mModel.onBackPressedActivity()
                }
            }
        } else {
            // On newer versions the status is not checked and only the camera error flag decides
            // between starting the camera and leaving the screen.
            if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) {
                mView.initCamera(mModel)
            } else {
                mModel.onBackPressedActivity()
            }
        }
    }

    /**
     * Results that are not RESULT_OK are dropped. A gallery pick goes to the model's cropper, code
     * 105 goes to resultToCrop, and a crop result goes to resultToTextEdit.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppScope.SELECT_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.data != null) {
                    val uri = Uri.parse(data.data!!.toString())
                    mModel.startCropper(uri)
                }
            }
        } else if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                resultToCrop(data)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                resultToTextEdit(data)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Restores the id and, if present, the card. If the id is missing the screen is closed,
        // but initView and the click subscription below still run.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.POST_CREATOR_ID)) {
            mModel.fromID = savedInstanceState.getInt(AppScope.POST_CREATOR_ID)

            if (savedInstanceState.containsKey(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                mModel.setSocialItem(savedInstanceState.getParcelable(AppScope.POST_CREATOR_SOCIAL_ITEM))
            }
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(this, mModel)

        mDisposable.add(respondListener())
    }

    fun checkPermissions() {
        requestPermission()
    }

    /** обрабатывает клики по кнопкам экрана */
    private fun respondListener(): Disposable {
        // Each emitted view id selects one action; null or unknown ids do nothing.
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { integer ->
                    if (integer != null && integer == R.id.tv_contentBtn) {
                        showContentScreen()
                    } else if (integer != null && integer == R.id.tv_libBtn) {
                        mModel.showLibraryScreen()
                    } else if (integer != null && integer == R.id.fb_takePicture) {
                        // Camera actions need an initialised camera view. Taking a picture shows
                        // progress and blocks the UI, and saveImageLocal undoes both after writing
                        // the capture.
                        if (mView.mCameraView != null) {
                            mView.showProgress()
                            mModel.blockUi()
                            mView.mCameraView!!.takePicture()
                        }
                    } else if (integer != null && integer == R.id.iv_switchCamera) {
                        if (mView.mCameraView != null) {
                            val facing = mView.mCameraView!!.facing
                            // Any facing other than front switches to front, so two taps return to
                            // the starting camera.
                            mView.mCameraView!!.facing = if (facing == CameraView.FACING_FRONT) CameraView.FACING_BACK else CameraView.FACING_FRONT
                        }
                    } else if (integer != null && integer == R.id.iv_switchFlash) {
                        if (mView.mCameraView != null) {
                            // Wraps around: with three options the index goes 0, 1, 2, 0, and the
                            // icon and flash mode are set from the same index.
                            mCurrentFlash = (mCurrentFlash + 1) % PostCameraScope.FLASH_OPTIONS.size
                            mView.mSwitchFlashBtn.setImageResource(PostCameraScope.FLASH_ICONS[mCurrentFlash])
                            mView.mCameraView!!.flash = PostCameraScope.FLASH_OPTIONS[mCurrentFlash]
                        }
                    }
                }
    }

    private fun resultToTextEdit(data: Intent?) {
        mDisposable.add(Observable.just(data)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { intent ->
                    showProgress()

                    val result = CropImage.getActivityResult(intent)
                    // With no crop result, the safe call gives null and toString turns it into the
                    // text "null", which is then stored as the image.
                    val completeUrl = result?.uri.toString()

                    mModel.createSocialItem(completeUrl)
                    mModel.showSocialItemTextEditor()

                    Observable.just(true)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        { mProgressDialog.dismiss() },
                        { e ->
                            mProgressDialog.dismiss()
                            doError(e)
                        }))
    }

    private fun resultToCrop(data: Intent?) {
        mDisposable.add(Observable.just(data)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { intent ->
                    showProgress()

                    // Intents without SECTION_IMAGE_ITEM still emit true, so the dialog closes
                    // after the delay.
                    if (intent!!.hasExtra(AppScope.SECTION_IMAGE_ITEM)) {
                        val complete = intent.getStringExtra(AppScope.SECTION_IMAGE_ITEM)

                        // A file address is copied to the fixed socialPostImage.jpg in the app's
                        // pictures folder, overwriting the previous image. An http or https
                        // address is loaded through startCropper(Uri). Other schemes are ignored.
                        if (complete!!.startsWith("file://")) {
                            try {
                                val file = File(complete.removePrefix("file://"))
                                val rootFolder = File(mModel.activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "socialPostImage.jpg")

                                FileUtility.copy(file, rootFolder)

                                mModel.startCropper(rootFolder)
                            } catch (e: IOException) {
                                // A failed copy closes the dialog and prints the trace but does
                                // not reach doError; the stream still emits true.
                                mProgressDialog.dismiss()
                                e.printStackTrace()
                            }

                        } else if (complete.startsWith("https://") || complete.startsWith("http://")) {
                            startCropper(Uri.parse(complete))
                        }
                    }

                    Observable.just(true)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        { mProgressDialog.dismiss() },
                        { e ->
                            mProgressDialog.dismiss()
                            doError(e)
                        }))
    }

    /** показывает контен экран */
    private fun showContentScreen() {
        // Progress shows at once, and the model switches to the content screen only after
        // DURATION_500, on the main thread.
        showProgress()

        mDisposable.add(Observable
                .just(true)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            mModel.showContentScreen()
                            mProgressDialog.dismiss()
                        },
                        { e ->
                            mProgressDialog.dismiss()
                            doError(e)
                        }))
    }

    /** загружает изображение, сохраняет его в файл и открывает кроппер */
    fun startCropper(uri: Uri) {
        // Both subscribe and observe use the background scheduler, so loading the bitmap and
        // saving the file stay off the main thread.
        mDisposable.add(Observable.just(uri)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe(
                        { u ->
                            if (u == null) mModel.onBackPressedActivity()

                            // Loads the image at 600 by 600 through ImageUtility's square loader.
                            val bitmap = ImageUtility.loadAsBitmapSquareWithParams(
                                    mModel.activity as Context?,
                                    u,
                                    600,
                                    600)

                            if (bitmap != null) {
                                val file = FileUtility.saveFileIfExist(mModel.context!!, bitmap, 100)
                                mModel.startCropper(file)
                            } else {
                                // A null bitmap is reported with the error_message_500 string
                                // instead of opening the cropper.
                                doError(SingletonContext.getString(R.string.error_message_500))
                            }
                        },
                        { e -> doError(e) }))
    }

    /** Saves image to the external storage */
    override fun saveImageLocal(data: ByteArray?) {
        mDisposable.add(Observable.just(data)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .flatMap { bytes ->
                    val file = File(mModel.activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "socialPostImage.jpg")
                    val os: OutputStream = FileOutputStream(file)
                    os.write(bytes!!)
                    os.close()
                    mModel.startCropper(file)

                    // The written stream is passed on so the main-thread subscriber can close it,
                    // hide progress and unblock the UI set by the takePicture click. A write
                    // failure does the same and reports the exception text.
                    Observable.just(os)
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        { outputStream ->
                            outputStream?.close()

                            hideProgress()
                            mModel.unblockUi()
                        },
                        { e ->
                            hideProgress()
                            mModel.unblockUi()
                            doError("Cannot write image: $e")
                        })
        )
    }

    fun isNeedPermission(fromID: Int): Boolean {
        return mModel.isNeedPermission(fromID)
    }

    private fun hideProgress() {
        // Dialog exceptions are printed rather than rethrown, so hiding the dialog never breaks
        // the stream that called it.
        try {
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

    private fun showProgress() {
        try {
            if (!mProgressDialog.isShowing) {
                mProgressDialog.show()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }
}
