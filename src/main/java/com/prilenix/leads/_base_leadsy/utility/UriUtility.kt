package com.prilenix.leads._base_leadsy.utility

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import androidx.fragment.app.Fragment

import java.io.File
import java.io.FileOutputStream

object UriUtility {

    /**
     * A file-system path for the uri: the path of a file uri, the file behind a storage or media
     * document or a MediaStore item, and otherwise (FileProvider, scoped storage) a copy of the
     * content in the app's cache. Null when there is no context or the content cannot be read.
     */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri): String? {
        if (context == null) return null
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) return uri.path

        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    val split = docId.split(":", limit = 2)
                    if ("primary".equals(split[0], ignoreCase = true) && split.size > 1) {
                        val file = File(Environment.getExternalStorageDirectory(), split[1])
                        if (file.canRead()) return file.absolutePath
                    }
                }
                "com.android.providers.media.documents" -> {
                    val split = docId.split(":", limit = 2)
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    if (contentUri != null && split.size > 1) {
                        getDataColumn(context, contentUri, "${MediaStore.MediaColumns._ID}=?", arrayOf(split[1]))
                            ?.let { return it }
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    docId.toLongOrNull()?.let { id ->
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                        getDataColumn(context, contentUri, null, null)?.let { return it }
                    }
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            getDataColumn(context, uri, null, null)?.let { return it }
        }
        return copyToCache(context, uri)
    }

    /**
     * Opens the file with an app that can show it; the type comes from the uri's content resolver.
     */
    @JvmStatic
    fun showFile(fragment: Fragment?, uri: Uri) {
        val context = fragment?.context ?: return
        showFile(fragment, uri, context.contentResolver.getType(uri))
    }

    /**
     * Opens the file with an app that can show it; the type is guessed from the extension
     * ("pdf", ".docx") and a MIME type given here is used as it is. The user picks the app.
     */
    @JvmStatic
    fun showFile(fragment: Fragment?, uri: Uri, extension: String?) {
        if (fragment == null) return
        val mimeType = when {
            extension.isNullOrEmpty() -> null
            extension.contains("/") -> extension
            else -> MimeUtils.guessMimeTypeFromExtension(extension)
        } ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, null))
    }

    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                        if (path != null && File(path).canRead()) path else null
                    } else null
                }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, getDisplayName(context, uri) ?: "upload_${System.currentTimeMillis()}")
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun getDisplayName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                ?.substringAfterLast('/')
                ?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
