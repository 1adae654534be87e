/*
 * Collects stateless helpers for picking, encoding, decoding, saving, copying and deleting images
 * and files. A bitmap can leave as Base64 JPEG text, as PNG bytes, or as a JPEG file. Files go
 * through MediaStore on Android Q and later; before Q they go to the one fixed path from
 * getFile(). getDecodeImage also reads that fixed path, so after a pre-Q save it reads back the
 * last image saved. Byte-array decoding measures the image first to pick a power-of-two sample
 * size. The save methods return null instead of throwing, while the stream copiers pass
 * IOException on to the caller.
 */
package kom.raw.image_cropper.utilitys

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

object FileUtility {

    /**
     * Opens the system picker for any image type inside a chooser. The chosen content arrives in
     * the fragment's onActivityResult with the same requestCode.
     */
    fun startGallery(requestCode: Int, fragment: Fragment) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        val chooserIntent = Intent.createChooser(intent, "Select Picture")
        fragment.startActivityForResult(chooserIntent, requestCode)
    }

    @JvmStatic
    fun encodeBitmap(bitmap: Bitmap, quality: Int): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val bytes = outputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    @JvmStatic
    fun encodeBitmap(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
        val bytes = outputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun getFile(): File {
        // Always the same path in the public Downloads folder, so each pre-Q save overwrites the
        // previous image.
        return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "custom_card_image.jpg")
    }

    /**
     * Decodes the fixed file using inSampleSize as given; for example, 4 yields a bitmap a quarter
     * as wide and a quarter as high. Returns null when the file is missing or cannot be decoded.
     */
    fun getDecodeImage(samplesize: Int): Bitmap? {
        val file = getFile()
        var options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        options.inSampleSize = samplesize
        return BitmapFactory.decodeFile(file.path, options)
    }

    /**
     * Quality defaults to 100, the highest JPEG quality.
     */
    fun saveFileIfExist(context: Context, image: Bitmap): File? {
        return saveFileIfExist(context, image, 100)
    }

    /**
     * Quality also defaults to 100 here. fileName is used only on Android Q and later.
     */
    fun saveFileIfExist(context: Context, image: Bitmap, fileName: String): File? {
        return saveFileIfExist(context, image, 100, fileName)
    }

    // Saves as JPEG: on Android Q+ into Pictures with a random name, otherwise to getFile()
    fun saveFileIfExist(context: Context, bitmap: Bitmap, quality: Int): File? {

        // Every exception is swallowed. On Q+ a failure leaves file null, and below Q file is set
        // only after the compress call reports success.
        var path: String? = null; var file: File? = null

        var fos: OutputStream? = null
        try {

            // A random UUID name makes each Q+ save its own MediaStore entry. Below Q the name is
            // not used.
            var mImageName = UUID.randomUUID().toString() + ".jpg"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.getContentResolver()
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // Creates the MediaStore row under Pictures. If insert returns null, fos stays
                // null, the fos!! below throws, and the catch turns this into a null result.
                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = if (imageUri != null) resolver.openOutputStream(imageUri) else null
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos!!)
                // The returned File is built from the public Pictures directory plus the display
                // name; it is not read back from the inserted Uri.
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                file = File(path, mImageName)
            } else {
                val target = getFile()
                fos = FileOutputStream(target)
                // compress returns false on failure, which leaves file null.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                    file = target
                }
            }

        } catch (e: Exception) {
        } finally {
            try {
                // Closes whichever stream either branch opened. Close errors are ignored, so the
                // file computed above is still returned.
                fos?.close()
            } catch (e: IOException) {
            }
        }
        return file
    }


    // Saves as JPEG: on Android Q+ into Pictures under fileName, otherwise to getFile()
    fun saveFileIfExist(context: Context, bitmap: Bitmap, quality: Int, fileName: String): File? {

            // Follows the same flow as the quality-only overload, except that on Q+ the caller's
            // fileName becomes the display name.
            var path: String? = null; var file: File? = null

            var fos: OutputStream? = null
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = if (imageUri != null) resolver.openOutputStream(imageUri) else null
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos!!)
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    file = File(path, fileName)
                } else {
                    // fileName is ignored here, and the bitmap goes to the fixed getFile() path.
                    val target = getFile()
                    fos = FileOutputStream(target)
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                        file = target
                    }
                }

            } catch (e: Exception) {
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                }
            }
            return file
        }

    /**
     * Reads the stream in chunks.
     *
     * @param inputStream inputStream of the file to be open
     * @return Array of bytes of the entire file
     * @throws java.io.IOException
     */
    @Throws(IOException::class)
    fun getBytes(inputStream: InputStream): ByteArray {
        // Reads 1024 bytes at a time until read() returns -1. The stream is left open, so the
        // caller must close it. An empty stream gives an empty array.
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len: Int = 0;
        while ((inputStream.read(buffer)).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    @Throws(IOException::class)
    fun getBytesBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * The first decode only fills outWidth and outHeight without allocating pixels. This lets the
     * code learn a large image's size before committing memory to it.
     */
    fun decodeSampledBitmapFromByteArray(data: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap {

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight)
        // This must be reset; otherwise the second decode would also return no bitmap.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    /**
     * Worked case: for a 4000x3000 image and a 1000x1000 request, the halves are 2000 and 1500.
     * After one doubling to 2, 1500/2 = 750 is not above 1000, so the result is 2 and the decoded
     * bitmap is 2000x1500. An image already within the request keeps 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Expects a Uri whose path is a filesystem path. A null Uri does nothing, and no result is
     * reported either way.
     */
    fun deleteFile(context: Context, imageuri: Uri?) {
        if(imageuri != null) {
            val file = File(imageuri.path)
            file.delete()
            if (file.exists()) {
                try {
                    // Retries through the canonical path, which resolves relative parts and
                    // symbolic links.
                    file.getCanonicalFile().delete()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (file.exists()) {
                    // Last attempt: deletes a file with the same name from the app's private files
                    // directory, which may not be the file at the Uri's path.
                    context.deleteFile(file.name)
                }
            }
        }
    }

    /**
     * Copies src to dst byte for byte, creating or overwriting dst. The nested finally blocks
     * close both streams even when a read or write throws, and the IOException still reaches the
     * caller.
     */
    @Throws(IOException::class)
    fun copy(src: File?, dst: File?) {

        val `in`: InputStream = FileInputStream(src)
        try {


            val out: OutputStream = FileOutputStream(dst)
            try {
                val buf = ByteArray(1024)
                var len: Int = 0;
                // Stops on any result of 0 or less; for a FileInputStream with a non-empty buffer,
                // that means end of file.
                while ((`in`.read(buf)).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            } finally {
                out.close()
            }
        } finally {
            `in`.close()
        }
    }

    /**
     * Copies a bundled asset into the cache directory under the same name, overwriting any earlier
     * copy on each call, and returns the cached File. Any IOException from opening or copying is
     * rethrown wrapped, with the original as its cause.
     */
    @Throws(IOException::class)
    fun getCacheFile(context: Context, fileName: String?): File {
        val cacheFile = File(context.cacheDir, fileName)
        try {
            val inputStream: InputStream = context.assets.open(fileName!!)
            try {
                val outputStream: FileOutputStream = FileOutputStream(cacheFile)
                try {
                    val buf = ByteArray(1024)
                    var len: Int = 0;
                    while ((inputStream.read(buf)).also { len = it } > 0) {
                        outputStream.write(buf, 0, len)
                    }
                } finally {
                    outputStream.close()
                }
            } finally {
                inputStream.close()
            }
        } catch (e: IOException) {
            throw IOException("Could not open", e)
        }
        return cacheFile
    }
}
