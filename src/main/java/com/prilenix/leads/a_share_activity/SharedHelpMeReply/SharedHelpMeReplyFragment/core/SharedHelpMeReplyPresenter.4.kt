package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.content.ContentValues
import android.content.Context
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
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import com.prilenix.leads.d_help_reply.list.HMRSelectedImageModel
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration
import kom.raw.timepicker_kt.utilities.dpToPx
import timber.log.Timber

/**
 * Presenter for the help-me-reply bottom sheets. It builds either the old-message editor or the
 * full editor with images, and feeds the result back to mView together with mModel.
 */
class SharedHelpMeReplyPresenter(private val mView: SharedHelpMeReplyView, private val mModel: SharedHelpMeReplyModel, private val mGalleryListener: PublishSubject<HMRSelectedImageModel>) : UploadPresenter(), OnLoadMoreListener, OnClickHelpMeReplyListener, AdapterSearchListener, OnLoadImageCallback {
    private var mViewSend: AppCompatImageView? = null

    private var mMessageEditor: EditText? = null
    private var mActionShowCamera: ImageView? = null
    private var mActionShowGallery: ImageView? = null
    private var mEditorProgressBar: ProgressBar? = null

    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null
    private var mHMRImageContainer: RecyclerView? = null
    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null

    private fun selectOldMessage() {
        // The UI is blocked while the sheet is built and released after show().
        mModel.blockUi()
        mModel.context?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            val SFCreateLeadView = bottomSheetDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_old_message_layout, null)
            bottomSheetDialog.setContentView(SFCreateLeadView)
            bottomSheetDialog.setCancelable(true)

            val window = bottomSheetDialog.window
            // The keyboard is shown as soon as the sheet opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val behavior = bottomSheetDialog.behavior
            behavior.isSkipCollapsed = true
            // The peek height comes from the screen height, and collapsing is skipped, so the
            // sheet opens at full height.
            behavior.peekHeight = dpToPx(mModel.context, SingletonContext.getScreenSize().y)

            val editor = bottomSheetDialog.findViewById<EditText>(R.id.ed_message)
            editor?.setText(mView.mTextMessage.text.toString())
            editor?.isFocusableInTouchMode = true
            editor?.requestFocus()

            val tv_clear = bottomSheetDialog.findViewById<TextView>(R.id.btn_left)
            val spanString = SpannableString(SingletonContext.getString(R.string.clear_text))
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            tv_clear?.text = spanString
            tv_clear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            tv_clear?.setOnClickListener { editor?.text = SpannableStringBuilder("") }

            val send = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.btn_right)
            send?.setOnClickListener {
                val message = editor?.text.toString()
                // An empty message is not prepared, but the current text is still passed back and
                // the preview list is reset.
                if (isSendEnabled(message)) {
                    prepareMessage(message)
                }
                mView.updateMessage(isOldMessage = true, newMessage = editor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            val img_close = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            // Close passes the edited text back the same way send does, only without preparing a
            // message.
            img_close?.setOnClickListener {
                mView.updateMessage(isOldMessage = true, newMessage = editor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            // RxTextView.textChanges emits the current text on subscribe, so the send button state
            // is set as soon as the sheet opens and then follows every edit.
            editor?.let { editText ->
                mDisposable.add(RxTextView.textChanges(editText).subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe {
                        send?.apply {
                            isEnabled = !RawTextUtils.isEmpty(editText.text)
                            // Clickable and activated mirror enabled, so an empty editor gives an
                            // inert, dimmed send button.
                            isClickable = isEnabled
                            isActivated = isEnabled
                        }
                        if (!RawTextUtils.isEmpty(editText.text)) {
                            send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
                        } else {
                            send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
                        }
                    })
            }
            bottomSheetDialog.show()
            mModel.unblockUi()
        }
    }

    /**
     * Add image
     */
    fun addImage(bitmap: Bitmap) {
        // The model is given a resized copy. The adapter is then cleared and refilled with
        // mModel.image, so the strip shows one image.
        mModel.addImage(getResizedBitmap(bitmap))
        mHMRGalleryAdapter?.clear()
        mHMRGalleryAdapter?.add(HMRGalleryItem(mModel.image))
        mHMRImageContainer?.visibility = View.VISIBLE
        // Camera and gallery stay disabled while an image is attached, and send is re-evaluated
        // for the new state.
        disableAddImages(false)
        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
    }

    /**
     * Add image
     */
    fun addImage(imageUri: Uri) {
        // Any failure is only printed, so no image is added. This includes a null context, because
        // the !! throws inside the try.
        try {
            //    starting from API 28 use ImageDecoder
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val bitmap = MediaStore.Images.Media.getBitmap(mModel.context!!.contentResolver, imageUri)
                addImage(bitmap)
            } else {
                val source: ImageDecoder.Source = ImageDecoder.createSource(mModel.context!!.contentResolver, imageUri)
                val bitmap: Bitmap = ImageDecoder.decodeBitmap(source) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                    decoder.setTargetSampleSize(1)
                    decoder.isMutableRequired = true
                }
                addImage(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite the name, passing true enables camera and gallery, and false disables them and dims
     * them to 0.3 alpha. It does nothing but log once the views are gone.
     */
    private fun disableAddImages(isActivated: Boolean) {
        if (mActionShowCamera != null && mActionShowGallery != null) {
            mActionShowCamera?.isActivated = isActivated
            mActionShowCamera?.isEnabled = isActivated
            mActionShowGallery?.isActivated = isActivated
            mActionShowGallery?.isEnabled = isActivated
            if (isActivated) {
                mActionShowCamera?.alpha = 1f
                mActionShowGallery?.alpha = 1f
            } else {
                mActionShowCamera?.alpha = 0.3f
                mActionShowGallery?.alpha = 0.3f
            }
        } else {
            Timber.d("Destroyed views...")
        }
    }

    /**
     * save image to external storage
     *
     * @param finalBitmap bitmap of the image
     * @param context     - context used to access the content resolver
     * @param folderName  -  folder name
     */
    private fun saveImage(finalBitmap: Bitmap, context: Context, folderName: String): Uri? {
        var imageUri: Uri? = null
        // On API 29 and later the row is inserted with IS_PENDING set so the entry stays pending
        // until the bytes are written. The flag is then cleared. Null is returned if the insert
        // fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folderName)
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            // RELATIVE_PATH and IS_PENDING are introduced in API 29
            val insertedUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (insertedUri != null) {
                saveImageToStream(finalBitmap, context.contentResolver.openOutputStream(insertedUri))
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(insertedUri, values, null, null)
                imageUri = insertedUri
            }
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + "/" + folderName)

            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The file name is the current time in milliseconds, so two saves in the same
            // millisecond share a name.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(directory, fileName)
            val matrix = Matrix()
            // Only this branch rotates the image, by -90 degrees, before writing it. The API 29+
            // branch writes the bitmap unrotated.
            matrix.postRotate(-90.0f)
            val rotatedBitmap: Bitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.width, finalBitmap.height, matrix, true)
            saveImageToStream(rotatedBitmap, FileOutputStream(file))
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            imageUri = Uri.fromFile(file)
        }
        return imageUri
    }

    /**
     * ContentValues used to store uri image to external storage
     *
     * @return ContentValues
     */
    fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds. For example, at
        // 1,700,000,000,123 ms DATE_ADDED is 1,700,000,000 and DATE_TAKEN is 1,700,000,000,123.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * write the image as PNG into the stream and close it
     *
     * @param bitmap       bitmap of the image
     * @param outputStream image data stream
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value of 100 has no effect. A null stream is
                // skipped, and a failed write is only printed.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun selectMessage() {
        mModel.blockUi()
        mModel.context?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.FixedSheetDialog)

            val SFCreateLeadView = bottomSheetDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_message_layout, null)
            bottomSheetDialog.setContentView(SFCreateLeadView)
            bottomSheetDialog.setCancelable(true)

            val window = bottomSheetDialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val behavior = bottomSheetDialog.behavior
            // This sheet cannot be dragged, so it closes only through its buttons, back or an
            // outside touch.
            behavior.isDraggable = false
            behavior.isSkipCollapsed = true
            behavior.peekHeight = dpToPx(mModel.context, SingletonContext.getScreenSize().y)

            mEditorProgressBar = bottomSheetDialog.findViewById<ProgressBar>(R.id.pb_aiPreLoader)
            mEditorProgressBar?.indeterminateTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.colorNowSiteStatic))

            mHMRImageContainer = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_imageContainer)
            mHMRGalleryAdapter = HMRGalleryAdapter(mGalleryListener)

            // The horizontal list uses reverse layout, so items are laid out from the end side.
            mGalleryRecyclerViewLayoutManager = LinearLayoutManager(bottomSheetDialog.context, RecyclerView.HORIZONTAL, true)
            mHMRImageContainer?.layoutManager = mGalleryRecyclerViewLayoutManager
            mHMRImageContainer?.addItemDecoration(PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), HelpMeReplyScope.MAX_GALLERY_SIZE))
            mHMRImageContainer?.adapter = mHMRGalleryAdapter

            // Selections from the gallery adapter are handled through mGalleryListener, and the
            // subscription is disposed with mDisposable.
            mDisposable.add(respondGalleryListener())

            mMessageEditor = bottomSheetDialog.findViewById<EditText>(R.id.ed_message)
            mMessageEditor?.setText(mView.mTextMessage.text.toString())
            mMessageEditor?.isFocusableInTouchMode = true
            mMessageEditor?.requestFocus()

            mActionShowCamera = bottomSheetDialog.findViewById<ImageView>(R.id.iv_camera)
            mActionShowCamera?.setOnClickListener {
                mView.sendMediaTaskListener(mModel)
            }

            mActionShowGallery = bottomSheetDialog.findViewById<ImageView>(R.id.iv_gallery)
            mActionShowGallery?.setOnClickListener {
                mView.getMediaTaskListener(mModel)
            }

            val tv_clear = bottomSheetDialog.findViewById<TextView>(R.id.btn_left)
            val spanString = SpannableString(SingletonContext.getString(R.string.clear_text))
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            tv_clear?.text = spanString
            tv_clear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear empties both the text and the model's images.
            tv_clear?.setOnClickListener {
                mModel.clearImages()
                mMessageEditor?.text = SpannableStringBuilder("")
            }

            mViewSend = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.btn_right)
            mViewSend?.setOnClickListener {
                val message = mMessageEditor?.text.toString()
                // Unlike the old-message sheet, prepareMessage is not checked against
                // isSendEnabled here. Only the enabled state of the button guards it.
                prepareMessage(message)
                mView.updateMessage(isOldMessage = false, newMessage = mMessageEditor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            val img_close = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            img_close?.setOnClickListener {
                mView.updateMessage(isOldMessage = false, newMessage = mMessageEditor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            // This runs only when the sheet is cancelled by back or an outside touch. dismiss()
            // from send or close does not call it, so temp images are cleared only on cancel.
            bottomSheetDialog.setOnCancelListener {
                cancelTask(CANCEL_STATUS_NO_PERMISSION)

                mModel.clearTempImages()
                mView.setCode(HelpMeReplyViewModelScope.RESULT_DISMISS)

                mView.updateData()
            }

            mMessageEditor?.let {
                mDisposable.add(RxTextView.textChanges(it).subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe {
                        // Send depends on isSendEnabled for the current text, re-checked on every
                        // change.
                        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
                    })
            }

            // Images already held by the model are restored. If there are any, adding more is
            // disabled, matching addImage.
            mModel.getImages().let { images ->
                if (images.size > 0) {
                    mHMRGalleryAdapter?.set(images)
                    mHMRImageContainer?.visibility = View.VISIBLE
                    disableAddImages(false)
                } else {
                    mHMRImageContainer?.visibility = View.GONE
                    disableAddImages(true)
                }
            }

            bottomSheetDialog.show()
            mModel.unblockUi()
        }
    }

}
