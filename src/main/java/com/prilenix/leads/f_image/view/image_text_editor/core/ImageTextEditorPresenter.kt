/*
 * Drives the editor flow. init restores the image container from saved state. On Android 10 and up
 * it then shows the action dialog for a SalesAttachmentActivity host or starts cropping directly;
 * older versions first request write permission and continue in onPermissionReceived. startCropper
 * turns the image URL into a bitmap and saves it as a file on a background scheduler, then hands
 * the file to the model's cropper. The crop result returns through onActivityResult to
 * resultToTextEdit, which stores the cropped URI as a social item and opens the text editor, while
 * setResult sends the image URL back to the caller.
 */
package com.prilenix.leads.f_image.view.image_text_editor.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.f_image.view.image_text_editor.dagger.ImageTextEditorScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility

class ImageTextEditorPresenter(protected var mView: ImageTextEditorView, var mModel: ImageTextEditorModel, schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * startCropper, resultToTextEdit and setResult each assign a new dialog here, so onDestroy
     * dismisses only the latest one.
     */
    private var mProgressDialog: RawGIFPD? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 203: result of the crop activity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Cancelled crops and null data are ignored.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null)
                    resultToTextEdit(data)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The container is read only from the bundle under TEXT_EDITOR_IMAGE; API 33 and up use
        // the typed getParcelable overload, and older versions use the deprecated one.
        if (savedInstanceState != null && savedInstanceState.containsKey(ImageTextEditorScope.TEXT_EDITOR_IMAGE)) {
            mModel.image = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable(
                        ImageTextEditorScope.TEXT_EDITOR_IMAGE,
                        CollageImageContainer::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(ImageTextEditorScope.TEXT_EDITOR_IMAGE)
            }
        } else
            mModel.onBackPressedActivity()


        // From Android 10 no write-permission request is made; below it, cropping waits for
        // onPermissionReceived.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mModel.activity is SalesAttachmentActivity)
                mModel.showActionDialog()
            else
                startCropper(Uri.parse(mModel.image?.imageURL))
        } else
            mModel.requestPermission()
    }

    override fun onDestroy() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing)
                mProgressDialog!!.dismiss()
        }
        super.onDestroy()
    }

    fun onPermissionReceived() {
        // Expects the fragment's context to be a PermissionActivity, since the cast throws
        // otherwise; a write-permission error shows the check_permissions text instead of
        // cropping.
        Objects.requireNonNull(mModel.getContext(), "null cannot be cast to non-null type com.prilenix.leads._base_leadsy.view.PermissionActivity").let {
            if (!(it as PermissionActivity).isVisibilityPermissionWriteError) {
                startCropper(Uri.parse(mModel.image?.imageURL))
            } else
                doError(SingletonContext.getString(R.string.check_permissions))
        }

    }

    fun startCropper(uri: Uri) {
        // The dialog stays up while the bitmap is loaded and written to a file in the background.
        mProgressDialog = createProgressDialog(mModel.activity)
        mProgressDialog!!.show()
        mDisposable.add(Observable.just(uri)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({
                    if (it == null)
                        mModel.onBackPressedActivity()
                    // When getFile returns null, the model's non-null assertion throws inside
                    // onNext, and RxJava routes that to the error callback, which dismisses the
                    // dialog and reports it.
                    mModel.startCropper(getFile(it))
                    mProgressDialog!!.dismiss()
                },
                        {
                            mProgressDialog!!.dismiss()
                            doError(it)
                        }
                )
        )
    }

    /**
     * Loads with DiskCacheStrategy.NONE so Glide's disk cache is bypassed, then saves the bitmap
     * through FileUtility; null is returned only when no bitmap was loaded.
     */
    private fun getFile(uri: Uri?): File? {
        val bitmap = ImageUtility.loadImageAsBitmapWithStrategy(
            mModel.activity,
            uri, DiskCacheStrategy.NONE
        )

        if (bitmap != null) {
            return FileUtility.saveFileIfExist(mModel.getContext()!!, bitmap, 100)!!

        }
        return null
    }

    private fun resultToTextEdit(data: Intent) {
        // observeOn moves the flatMap body to the main thread, which it needs to show the dialog
        // and start the fragment.
        mDisposable.add(Observable.just(data)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    mProgressDialog = createProgressDialog(mModel.activity)
                    mProgressDialog!!.show()
                    val result = CropImage.getActivityResult(it)!!
                    // String concatenation converts the cropped Uri to its text form.
                    val imageUri = "" + result.uri
                    mModel.createSocialItem(imageUri)
                    // For SalesAttachmentActivity hosts the dialog closes before the editor opens;
                    // otherwise it stays until the DURATION_1000 delay ends and the subscriber
                    // dismisses it.
                    if (mModel.activity is SalesAttachmentActivity) mProgressDialog!!.dismiss()
                    mModel.showSocialItemTextEditor()
                    return@flatMap Observable.just(true)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mProgressDialog!!.dismiss()
                },
                        {
                            mProgressDialog!!.dismiss()
                            doError(it)
                        }
                )
        )
    }


    /**
     * Falls back to an empty string when image or its URL is null, then hands the value to
     * setResultURL, which sets RESULT_OK and finishes the activity.
     */
    fun setResult() {
        mProgressDialog = createProgressDialog(mModel.activity)
        mProgressDialog!!.show()
        mDisposable.add(Observable.just(mModel.image?.imageURL ?: "")
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({
                    if (RawTextUtils.isEmpty(it)) {
                        mProgressDialog!!.dismiss()
                        mModel.onBackPressedActivity()
                    }
                    mProgressDialog!!.dismiss()
                    mModel.setResultURL(it)
                },
                        {
                            mProgressDialog!!.dismiss()
                            doError(it)
                        }
                )
        )
    }

    /**
     * Parses the current container's URL on each call, so it follows whatever image init restored.
     */
    fun getImageURL(): Uri {
        return Uri.parse(mModel.image?.imageURL)
    }
}
