/*
 * Drives the image chooser: init reads the section and image ID from the arguments, hands the
 * model to the view and subscribes to clicks. An item click either returns the image at once or,
 * for the two social image IDs, goes on to cropping, sometimes after a storage permission request
 * or an action dialog. The crop result comes back through onActivityResult, is turned into a
 * social card and opens the text editor. One progress dialog field is shared by every long step,
 * and all subscriptions go into mDisposable, so they stop together when it is cleared.
 */
package com.prilenix.leads.f_image.view.image_chooser.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.text.ParseException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility

class ImagesPresenter(private val mView: ImagesView, var mModel: ImagesModel, schedulers: RxSchedulers, disposable: CompositeDisposable
) :
        BasePresenter(schedulers, disposable, mView, mModel) {
    /**
     * Each of startCropper, resultToTextEdit and setResult assigns a fresh dialog before showing
     * it; nothing may dismiss it before one of them has run, or the lateinit access throws.
     */
    private lateinit var mProgressDialog: RawGIFPD
    /**
     * Only a successful result for the cropper's request code goes on; a cancelled crop or any
     * other request is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 203 is the cropper's request code
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultToTextEdit(data)
        }
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // Both keys must be present; otherwise the screen is backed out of, though the view is
        // still initialised and the listeners still wired below.
        if (bundle != null && bundle.containsKey(AppScope.IMAGE_SECTION) && bundle.containsKey(AppScope.IMAGE_ID)) {
            mModel.setAdGemSection(
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(AppScope.IMAGE_SECTION, BaseSectionImages::class.java)
                } else {
                    bundle.getParcelable(AppScope.IMAGE_SECTION)
                }
            )
            mModel.setSectionImageID(bundle.getString(AppScope.IMAGE_ID))
        } else {
            mModel.onBackPressedActivity()
        }
        mView.initView(mModel)
        clickListener()
        clickItemListener()
    }


    private fun clickListener() {
        // Only the home button is handled, and it backs out; other IDs fall through the when and
        // are ignored.
        mDisposable.add(mView.clicks().subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    it?.let { when (it) {
                        R.id.iv_home -> {
                            mModel.onBackPressedActivity()
                        }

                    } }
                }
        )
    }

    private fun clickItemListener() {
        // throttleFirst passes only the first item click in each AppScope.DURATION_1000
        // millisecond window, so a double tap can't start two crops or send two results.
        mDisposable.add(mView.itemClicks().throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    // The two social IDs need the image cropped; any other ID returns the clicked
                    // image uncropped at once.
                    when (mModel.imageID) {
                        "SOCIAL_LANG_WITHOUT_HEADER", "SOCIAL_LANG" -> {
                            mModel.setImageURI(it)
                            // From API 29 no storage permission is requested; a
                            // SalesAttachmentActivity host first gets an action dialog, and other
                            // hosts crop straight away. Below 29 the crop waits for
                            // onPermissionReceived.
                            if (Build.VERSION.SDK_INT >= 29) {
                                 if(mModel.activity is SalesAttachmentActivity){
                                    mModel.showActionDialog()
                                }else{
                                     val imageURI: Uri = Uri.parse(mModel.imageFromServer)
                                     startCropper(imageURI)
                                 }
                            } else {
                                mModel.requestPermission()
                            }
                        }

                        else -> {
                            mModel.setActivityResult(it, false)
                        }
                    }
                }
        )
    }

    /**
     * Continues after the permission request: the social IDs crop the stored server image, and
     * other IDs open the picker unless the host activity flags a write-permission error.
     */
    fun onPermissionReceived() {
        when (mModel.imageID) {
            "SOCIAL_LANG_WITHOUT_HEADER", "SOCIAL_LANG" -> {
                val imageURI: Uri = Uri.parse(mModel.imageFromServer)
                startCropper(imageURI)
            }
            else -> {
                if (!(mModel.context as PermissionActivity).isVisibilityPermissionWriteError) {
                    mModel.showImagePicker()
                } else {
                    doError(SingletonContext.getString(R.string.check_permissions))
                }
            }
        }
    }

    fun startCropper(uri: Uri) {
        // The dialog is shown on the calling thread, while loading the file and starting the
        // cropper both run on the background scheduler.
        mProgressDialog = createProgressDialog(mModel.activity)
        mProgressDialog.show()
        mDisposable.add(Observable.just(uri)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe({ emitted: Uri? ->
                emitted ?: mModel.onBackPressedActivity()
                // Errors are re-posted to the Android thread so the dialog is dismissed and
                // reported from there.
                mModel.startCropper(getFile(uri))
                mProgressDialog.dismiss()
            }) { throwable: Throwable ->
                mDisposable.add(Observable.just(throwable)
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe { error: Throwable ->
                        mProgressDialog.dismiss()
                        doError(error)
                    })
            })
    }


    /**
     * Blocks while the bitmap loads, which is why it declares ExecutionException and
     * InterruptedException and is only called from the background scheduler.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    private fun getFile(imageURI: Uri): File? {
        // DiskCacheStrategy.NONE makes the load skip Glide's disk cache; the bitmap is then saved
        // at quality 100, and a failed load gives null.
        val bitmap: Bitmap? = ImageUtility.loadImageAsBitmapWithStrategy(
            mModel.activity,
            imageURI,
            DiskCacheStrategy.NONE
        )
        if (bitmap != null) {
            return FileUtility.saveFileIfExist(
                this.mModel.context!!,
                bitmap, 100
            )!!
        }

        return null
    }
    private fun resultToTextEdit(result: Intent) {
        mDisposable.add(Observable.just(result)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap { data: Intent ->
                mProgressDialog = createProgressDialog(mModel.activity)
                mProgressDialog.show()
                val resultCrop = CropImage.getActivityResult(data)
                // A missing crop result gives the text "null" here, through Kotlin's nullable
                // toString.
                val imageURI = resultCrop?.uri.toString()
                mModel.createSocialItem(imageURI)
                // A SalesAttachmentActivity host drops the dialog at once; other hosts keep it
                // until the delay below ends.
                when (mModel.activity) {
                    is SalesAttachmentActivity -> {
                        mProgressDialog.dismiss()
                    }
                    else -> {

                    }
                }
                mModel.showSocialItemTextEditor()
                // The single true only feeds the AppScope.DURATION_1000 millisecond delay, after
                // which the dialog is dismissed.
                Observable.just(true)
            }.delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ finish ->
                mProgressDialog.dismiss()
            }, { throwable ->
                mProgressDialog.dismiss()
                doError(throwable)
            }))
    }

    fun setResult() {
        mProgressDialog = createProgressDialog(mModel.activity)
        mProgressDialog.show()
        // Sends the stored server image, not the clicked item, as the result URL.
        mDisposable.add(Observable.just(mModel.imageFromServer)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({ s ->
                            if (RawTextUtils.isEmpty(s)) {
                                mProgressDialog.dismiss()
                                mModel.onBackPressedActivity()
                            }
                            mProgressDialog.dismiss()
                            mModel.setResultURL(s)
                }) { throwable ->
                    mProgressDialog.dismiss()
                    doError(throwable)
                })
    }

    /**
     * Parses the image last stored by setImageURI.
     */
    val imageURL: Uri
        get() = Uri.parse(mModel.imageFromServer)
}
