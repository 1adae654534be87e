/*
 * Prepares picked images for upload and cleans up the temporary files this creates. scaleImage
 * decodes the image through the activity's content resolver, passes it through clearExifData,
 * shrinks it with scaleBitmap and writes it to a private JPEG file whose Uri it stores in
 * mUriToDelete. A later deleteImageFile() call removes that file and clears the field. Failures
 * during decoding or scaling are reported through doError, and the method then returns null.
 * getFileSize, getMimeType and the other resize helpers stand alone and share no state.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

abstract class UploadPresenter(
    schedulers: RxSchedulers,
    disposable: CompositeDisposable,
    view: BaseView,
    val model: BaseModel
) : BasePresenter(schedulers, disposable, view, model) {

    /**
     * Target length of the longer side used by getResizedBitmap.
     */
    var mScaleSize = 2048
    var mResponseUploadStarted = false
    /**
     * Set by scaleImage to the file it wrote, and cleared by deleteImageFile(); each scaleImage
     * call replaces the previous value.
     */
    var mUriToDelete: Uri? = null

    /**
     * The matrix scales by the smaller of the two ratios, so the image fits inside the requested
     * box. For example, 400x200 into 100x100 scales by 0.25 and gives about 100x50.
     */
    open fun scaleBitmapAndKeepRation(
        targetBmp: Bitmap,
        reqHeightInPixels: Int,
        reqWidthInPixels: Int
    ): Bitmap {

        val srcRect = RectF(0.toFloat(), 0.toFloat(), targetBmp.width.toFloat(), targetBmp.height.toFloat())
        val dstRect = RectF(0.toFloat(), 0.toFloat(), reqWidthInPixels.toFloat(), reqHeightInPixels.toFloat())

        val m = Matrix()
        m.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)

        return Bitmap.createBitmap(
            targetBmp,
            0,
            0,
            targetBmp.width,
            targetBmp.height, m, true
        )
    }

    /**
     * Sets the longer side to mScaleSize and keeps the aspect ratio. With 2048, a 4000x3000 bitmap
     * becomes 2048x1536, and a square bitmap becomes 2048x2048, even if that enlarges it.
     */
    open fun getResizedBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        var newX = mScaleSize
        var newY = mScaleSize
        if (height > width) {
            newX = (mScaleSize * (width.toFloat() / height)).toInt()
        } else if (width > height) {
            newY = (mScaleSize * (height.toFloat() / width)).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, newX, newY, false)
    }

    /**
     * Returns the size divided by 1000, so 2,500,000 bytes gives 2500. It gives 0 when the query
     * returns no cursor, no row or no size column.
     */
    fun getFileSize(context: Context, uri: Uri): Long {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        val sizeIndex = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
        val hasRow = returnCursor?.moveToFirst() == true
        val sizeBytes = sizeIndex?.takeIf { hasRow && it >= 0 }?.let { returnCursor!!.getLong(it) }
        returnCursor?.close()
        return (sizeBytes ?: 0L) / 1000
    }

    /**
     * Returns a file extension such as "jpg", not a MIME type. For content URIs it maps the
     * resolver's type to an extension; otherwise it takes the extension from the URI's path.
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        //Check uri format to avoid null
        val extension: String? = if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(uri.path?.let { File(it) }).toString())

        }
        return extension
    }

    /**
     * The resolver comes from model.activity, not from context, which only reaches clearExifData.
     * An IOException from writing the file propagates to the caller.
     */
    @Throws(IOException::class)
    fun scaleImage(context: Context, imageUri: Uri): Uri? {
        val cr = model.activity?.contentResolver
        var originalBitmap: Bitmap? = null
        var imageUriRet: Uri? = null
        try {
            if (cr != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    originalBitmap = MediaStore.Images.Media.getBitmap(cr, imageUri)
                } else {
                    val source: ImageDecoder.Source =
                        ImageDecoder.createSource(cr, imageUri)
                    originalBitmap = ImageDecoder.decodeBitmap(source)
                }
                // Runs on both decode paths, so any further processing of the decoded bitmap
                // belongs here.
                originalBitmap = clearExifData(context, originalBitmap)
            } else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        }

        var scaledBmp: Bitmap? = null
        if (originalBitmap != null) {
            scaledBmp = scaleBitmap(originalBitmap, AppScope.MAX_IMAGE_WIDTH)

            Timber.d("EXIF: IMAGE SCALED")
            if (scaledBmp != null && model.activity != null) {
                // Each call writes to the same file name, so an earlier result is overwritten.
                imageUriRet = Uri.fromFile(getImageFile(scaledBmp))
                mUriToDelete = imageUriRet
            } else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }
        } else {
            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        }
        return imageUriRet
    }


    /**
     * For a portrait image, the height becomes max. With 1000x2000 and max 1024, ratio is 0.5, the
     * comparison holds, and the result is 512x1024.
     */
    fun scaleBitmap(source: Bitmap, max: Int): Bitmap {
        val width = source.width
        val height = source.height
        if (width < height) {
            var newWidth = android.R.attr.maxWidth
            var newHeight = max
            val ratio = width.toFloat() / height
            val maxOfWH = max.toFloat()
            val heightForSide = 1.684304E7f / maxOfWH
            if (heightForSide > ratio) {
                newWidth = (maxOfWH * ratio).toInt()
            } else {
                newHeight = (1.684304E7f / ratio).toInt()
            }
            return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
        } else {
            var newHeight = android.R.attr.maxHeight
            val newWidth = max
            val ratio = height.toFloat() / width
            val maxOfWH = max.toFloat()
            val widthForSide = 1.684304E7f / maxOfWH
            if (widthForSide > ratio) {
                newHeight = (maxOfWH * ratio).toInt()
            }
            return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
        }
    }

    @Throws(IOException::class)
    fun getImageFile(bitmap: Bitmap): File {
        val cw = ContextWrapper(model.activity)
        val directory = cw.getDir("Images", Context.MODE_PRIVATE)
        val myPath = File(directory, "selfie_ai_tmp.jpg")
        val fos: OutputStream = FileOutputStream(myPath)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
        return myPath
    }

    @Throws(FileNotFoundException::class, IOException::class)
    open fun clearExifData(context: Context, bitmap: Bitmap): Bitmap {
        return drawableToBitmap(
            BitmapDrawable(
                SingletonContext.getResources(),
                bitmap
            )
        )
    }

    open fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        // Drawables with no intrinsic size report a value of zero or less, so a 1x1 bitmap is
        // drawn instead.
        val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Clearing the field makes repeated calls do nothing until scaleImage stores a new Uri.
     */
    fun deleteImageFile() {
        if (mUriToDelete != null) {
            deleteImageByURI(model.activity?.contentResolver, mUriToDelete!!)
            mUriToDelete = null
            Timber.d("Image deleted !!!")
        }

    }

    fun deleteImageFile(uriToDelete: Uri?) {
        if (uriToDelete != null) {
            deleteImageByURI(model.activity?.contentResolver, uriToDelete)
            Timber.d("Image deleted !!!")
        }
    }

    private fun deleteImageByURI(contentResolver: ContentResolver?, uri: Uri?) {
        if (uri != null) {
            val filePath = uri.path
            val file = File(filePath!!)
            if (file.exists()) {
                Timber.d("AZURE FILE DELETED !!!")
                file.delete()
            } else {
                Timber.d("AZURE FILE NOT DELETED !!!")
            }
        }
    }

    /**
     * Like deleteImageByURI, but it also logs whether the deletion succeeded.
     */
    open fun removeFileApi28(uri: Uri) {
        File(uri.path!!).apply {
            if (exists()) {
                val isDeleted = delete()
                if (isDeleted) {
                    Timber.d("Image deleted !!!")
                } else {
                    Timber.d("Image NOT deleted !!!")
                }
            }
        }
    }
}
