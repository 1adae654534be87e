/*
 * Helpers for encoding bitmaps and for files on external storage. getContentFile and
 * createFileByUri both create the file on disk when it is absent before returning it, and
 * createFileByUri rejects a file once the size reported by getFolderSize reaches the limit.
 */
package kom.raw.base_app.utilits

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object FileUtility {

    private const val TAG = "FileUtility"
    private const val MAX_FILE_SIZE = 100L

    fun toByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 80 on the 0 to 100 JPEG scale, and JPEG output carries no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        return stream.toByteArray()
    }

    fun getContentFile(folderName: String?, fileName: String, extensionFile: String): File {
        val file: File
        // Up to API 23 the folder sits under the public Downloads directory, and on later versions
        // under the external storage root. A null folderName puts the file directly there, and
        // errors from createNewFile propagate to the caller.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val storageDir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName ?: "")
            if (!storageDir.exists()) storageDir.mkdirs()
            file = File(storageDir, fileName + extensionFile)
            if (!file.exists()) file.createNewFile()
        } else {
            val storageDir = File(Environment.getExternalStorageDirectory(), folderName ?: "")
            if (!storageDir.exists()) storageDir.mkdirs()
            file = File(storageDir, fileName + extensionFile)
            if (!file.exists()) file.createNewFile()
        }
        return file
    }

    //CHECK FOLDER SIZE
    fun createFileByUri(filePath: String?): File? {
        val file = File(filePath)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (getFolderSize(file) >= MAX_FILE_SIZE) return null
        return file
    }

    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        if (file.isDirectory()) {
            for (fileSon in file.listFiles()) {
                size += getFolderSize(fileSon)
            }
        } else {
            size = file.length()
        }
        // For a single file the result counts whole units of 1,024,000 bytes, so a 2,500,000-byte
        // file gives 2 and a MAX_FILE_SIZE of 100 means about 102 MB.
        return size / 1024000
    }
}
