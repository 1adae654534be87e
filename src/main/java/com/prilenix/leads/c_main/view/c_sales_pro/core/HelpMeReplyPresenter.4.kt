package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import com.prilenix.leads.d_help_reply.list.HMRSelectedImageModel
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration
import kom.raw.timepicker_kt.utilities.dpToPx
import timber.log.Timber

class HelpMeReplyPresenter(
        internal val mView: HelpMeReplyView,
        private val mModel: HelpMeReplyModel
) : UploadPresenter(), OnLoadMoreListener, OnClickHelpMeReplyListener, AdapterSearchListener, OnLoadImageCallback {

    private var mMessageEditor: EditText? = null
    private var mHMRImageContainer: RecyclerView? = null
    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    private val mGalleryListener: PublishSubject<HMRSelectedImageModel> = PublishSubject.create()
    private var mActionShowGallery: ImageView? = null
    private var mActionShowCamera: ImageView? = null
    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null
    private var mEditorProgressBar: ProgressBar? = null
    private var mViewSend: AppCompatImageView? = null



    /**
     * Passing true enables the camera and gallery actions at full opacity. Passing false disables
     * them and dims them to 0.3. Callers pass false whenever the model holds any image.
     */
    private fun disableAddImages(isActivated: Boolean) {
        if (mActionShowCamera != null && mActionShowGallery != null) {
            mActionShowCamera?.isActivated = isActivated
            mActionShowCamera?.isEnabled = isActivated
            mActionShowGallery?.isActivated = isActivated
            mActionShowGallery?.isEnabled = isActivated
            if (isActivated) {
                mActionShowCamera?.alpha = 1.0f
                mActionShowGallery?.alpha = 1.0f
            } else {
                mActionShowCamera?.alpha = 0.3f
                mActionShowGallery?.alpha = 0.3f
            }
        } else {
            Timber.d("Destroyed views...")
        }
    }


    @Throws(FileNotFoundException::class)
    private fun saveImage(bitmap: Bitmap, context: Context, folderName: String): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName")
            // The row stays hidden from other apps while IS_PENDING is true. It is cleared only
            // after the bytes are written, so no reader sees a half-written image.
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // insert can return null. Then nothing is written and the method returns null.
            if (uri != null) {
                saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri))
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
            }
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + '/' + folderName)
            // getExternalStorageDirectory is deprecated in API 29
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(directory, fileName)

            // Only this branch rotates the bitmap, by 90° counterclockwise. Width and height swap,
            // so a 1080x1920 bitmap is saved as 1920x1080. The API 29+ branch stores the bitmap
            // unrotated.
            val matrix = Matrix()
            matrix.postRotate(-90f)

            val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // FileOutputStream throws FileNotFoundException if the directory does not exist. That
            // is why saveImage declares it.
            saveImageToStream(scaledBitmap, FileOutputStream(file))
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // .DATA is deprecated in API 29
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri = Uri.fromFile(file)
        }
        return uri
    }

    /**
     * DATE_ADDED is in seconds and DATE_TAKEN in milliseconds. For example, 1234567 ms gives
     * DATE_ADDED 1234, because integer division truncates.
     */
    fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * A null stream is skipped silently. Write errors are printed, not rethrown, so callers cannot
     * tell a failed save from a good one.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }




    /**
     * Builds and shows the reply editor sheet. The UI stays blocked while the sheet is built and
     * is released once it is shown.
     */
    private fun selectMessage() {
        mModel.blockUi()
        mModel.context?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            bottomSheetDialog.setContentView(bottomSheetDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_message_layout, null))
            bottomSheetDialog.setCancelable(true)

            bottomSheetDialog.window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

            // Because the sheet cannot be dragged and skips the collapsed state, it opens fully
            // expanded and cannot be swiped away.
            bottomSheetDialog.behavior.let {
                it.isDraggable = false
                it.skipCollapsed = true
                it.peekHeight = dpToPx(mModel.context, (SingletonContext.screenSize.y))
            }
            mEditorProgressBar = bottomSheetDialog.findViewById(R.id.pb_aiPreLoader)

            mEditorProgressBar?.let {
                it.indeterminateTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.colorNowSiteStatic))
            }

            mHMRImageContainer = bottomSheetDialog.findViewById(R.id.rv_imageContainer)
            mHMRGalleryAdapter = HMRGalleryAdapter(mGalleryListener)
            // reverseLayout is true, so items are laid out starting from the end of the horizontal
            // list.
            mGalleryRecyclerViewLayoutManager = LinearLayoutManager(bottomSheetDialog.context, LinearLayoutManager.HORIZONTAL, true)
            mHMRImageContainer?.layoutManager = mGalleryRecyclerViewLayoutManager
            mHMRImageContainer?.addItemDecoration(PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), HelpMeReplyScope.MAX_GALLERY_SIZE))
            mHMRImageContainer?.adapter = mHMRGalleryAdapter
            mDisposable.add(respondGalleryListener())

            mMessageEditor = bottomSheetDialog.findViewById(R.id.ed_message)
            // The editor starts from the text already shown on the main view, so reopening
            // continues the same draft.
            mMessageEditor?.setText(mView.mTextMessage.text.toString())
            mMessageEditor?.isFocusableInTouchMode = true
            mMessageEditor?.requestFocus()
            mActionShowCamera = bottomSheetDialog.findViewById(R.id.iv_camera)
            mActionShowCamera?.setOnClickListener {
                initLocalCamera()
            }

            mActionShowGallery = bottomSheetDialog.findViewById(R.id.iv_gallery)
            mActionShowGallery?.setOnClickListener {
                initLocalGallery()
            }

            val clearSpan = SpannableString(SingletonContext.getString(R.string.clear_text))
            clearSpan.setSpan(UnderlineSpan(), 0, clearSpan.length, 0)
            val clearText: TextView? = bottomSheetDialog.findViewById(R.id.btn_left)
            clearText?.text = clearSpan
            clearText?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            clearText?.setOnClickListener {
                mMessageEditor?.setText(SpannableStringBuilder(""))
            }

            mViewSend = bottomSheetDialog.findViewById(R.id.btn_right)
            mViewSend?.setOnClickListener {
                mDisposable.add(
                        Observable.just(true).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                                .flatMap({
                                    mEditorProgressBar?.visibility = View.VISIBLE
                                    mViewSend?.visibility = View.INVISIBLE
                                    Observable.just(true)
                                }).delay(AppScope.DURATION_1000.toLong(), TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
                                    val messageText: String = mMessageEditor?.text.toString()
                                    // The message is prepared only if there is text or an image.
                                    // The view is still updated and the sheet dismissed either
                                    // way.
                                    if (isSendEnabled(messageText)) {
                                        prepareMessage(messageText)
                                    }
                                    mView.updateMessage(false, mMessageEditor?.text.toString(), mModel)
                                    mView.initPreviewImagesList(mModel.images)
                                    bottomSheetDialog.dismiss()
                                    clearEditor()
                                }, {
                                    doError(it)
                                })
                )
            }

            // Closing keeps the typed text and the model's images. dismiss() does not fire the
            // cancel listener, so the images survive.
            bottomSheetDialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
                mView.updateMessage(false, mMessageEditor?.text.toString(), mModel)
                mView.initPreviewImagesList(mModel.images)
                bottomSheetDialog.dismiss()
                clearEditor()
            }

            // Fires on back press or an outside tap, because the sheet is cancelable. Unlike close
            // or send, cancelling drops every attached image.
            bottomSheetDialog.setOnCancelListener(DialogInterface.OnCancelListener {
                clearEditor()
                mModel.clearImages()
            })

            if (mMessageEditor != null) {
                mMessageEditor?.let {
                    // textChanges emits the current text on subscribe, so the send button state is
                    // correct as soon as the sheet opens.
                    mDisposable.add(RxTextView.textChanges(it)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .toFlowable(BackpressureStrategy.LATEST)
                            .subscribe({
                                setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
                            })
                    )
                }
            }

            val images: List<HMRGalleryItem> = mModel.images
            // While images are attached, adding more is disabled. They must be deleted before new
            // ones can be picked.
            if (images.size > 0) {
                mHMRGalleryAdapter?.set(images)
                mHMRImageContainer?.visibility = View.VISIBLE
                disableAddImages(false)
            } else {
                mHMRImageContainer?.visibility = View.GONE
                disableAddImages(true)
            }
            bottomSheetDialog.show()
            mModel.unblockUi()
        }
    }

    private fun setSendEnabled(view_send: AppCompatImageView?, isEnabled: Boolean) {
        view_send?.isEnabled = isEnabled
        view_send?.isClickable = isEnabled
        view_send?.isActivated = isEnabled

        if (isEnabled) {
            view_send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        } else {
            view_send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
        }
    }

    /**
     * Sending is allowed with non-empty text, with at least one image, or with both.
     */
    private fun isSendEnabled(text: String): Boolean {
        return !RawTextUtils.isEmpty(text) || mModel.images.size > 0
    }

    private fun respondGalleryListener(): Disposable {
        // throttleFirst drops further taps within the window after the first one. This stops a
        // double tap from deleting a second image whose position has shifted. It emits on the
        // computation scheduler, hence the observeOn.
        return mGalleryListener.throttleFirst(AppScope.DURATION_1000.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    it?.let {
                        mModel.deleteImage(it.position)
                        mHMRGalleryAdapter?.set(mModel.images)
                        // Removing the last image hides the strip and re-enables adding images.
                        if (mHMRGalleryAdapter != null && mHMRGalleryAdapter!!.itemCount <= 0) {
                            mHMRImageContainer?.visibility = View.GONE
                            disableAddImages(true)
                        } else {
                            mHMRImageContainer?.visibility = View.VISIBLE
                            disableAddImages(false)
                        }
                        // The image count changed, so an image-only message may no longer be
                        // sendable.
                        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
                    }
                }, {
                    //do nothing
                })
    }


    companion object {
        // Decodes at full size into a mutable bitmap.
        private fun configureImageDecoder(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
            decoder.setTargetSampleSize(1)
            decoder.isMutableRequired = true
        }
    }
}
