package com.prilenix.leads._base_leadsy.utility

import android.webkit.MimeTypeMap

import java.util.Locale

object MimeUtils {

    /**
     * The MIME type Android knows for a file extension ("jpg" or ".JPG" -> "image/jpeg"), or null
     * when the extension is empty or unknown.
     */
    @JvmStatic
    fun guessMimeTypeFromExtension(extension: String?): String? {
        if (extension.isNullOrEmpty()) return null
        val ext = extension.removePrefix(".").lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}
