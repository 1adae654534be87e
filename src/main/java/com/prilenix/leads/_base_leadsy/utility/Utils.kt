/*
 * Checks whether a web address answers by trying both its https and http forms, then reduces the
 * HTTP status codes to one UrlAdGemErrorID value. Each variant opens a blocking connection on the
 * calling thread with a 3 second connect timeout.
 */
package com.prilenix.leads._base_leadsy.utility

import android.content.Context
import android.net.ConnectivityManager

import androidx.annotation.IntDef

import com.prilenix.leads._base_leadsy.application.SingletonContext

import java.net.HttpURLConnection
import java.net.URL

import timber.log.Timber

object Utils {
    var WWW_PREFIX: String = "www."

    @JvmStatic
    fun isVaryUrlAvailable(url: String): Int {

        if (url.startsWith("https://")) {
            // Every branch passes the https result first, so it decides whenever it is 2xx, 403 or
            // 301; the http result counts only otherwise.
            return isValidResponseCode(isUrlAvailable(url), isUrlAvailable(url.replace("https://", "http://")))

        } else if (url.startsWith("http://")) {
            // the plain url is checked first, its result is passed second
            val urlAvailable = isUrlAvailable(url)
            return isValidResponseCode(isUrlAvailable(url.replace("http://", "https://")), urlAvailable)

        } else if (url.startsWith(WWW_PREFIX)) {
            return isValidResponseCode(isUrlAvailable("https://$url"), isUrlAvailable("http://$url"))
        }
        // Any other scheme, or a bare host without the www prefix, is rejected without a network
        // call.
        return UrlAdGemErrorID.INVALID_URL
    }

    @UrlAdGemErrorID
    private fun isUrlAvailable(url: String): Int {
        val cm = SingletonContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Stays INVALID_URL (-1) when no network is connected or the connection throws.
        @UrlAdGemErrorID var responseCode = UrlAdGemErrorID.INVALID_URL
        if (netInfo != null && netInfo.isConnected) {
            try {
                val urlc = URL(url).openConnection() as HttpURLConnection
                urlc.connectTimeout = 3000
                urlc.connect()
                responseCode = urlc.responseCode
                Timber.d("responseCode: %s", responseCode)
            } catch (ignored: Throwable) {
            }
        }
        return responseCode
    }

    @UrlAdGemErrorID
    private fun isValidResponseCode(@UrlAdGemErrorID vararg responseCodes: Int): Int {
        for (responseCode in responseCodes) {
            // The first decisive code wins: (404, 403) gives VALID_URL from the second code, while
            // (301, 200) gives MOVED_ERROR_URL.
            if (responseCode in 200..299 || responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                return UrlAdGemErrorID.VALID_URL
            } else if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                return UrlAdGemErrorID.MOVED_ERROR_URL
            }
        }
        return UrlAdGemErrorID.INVALID_URL
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(UrlAdGemErrorID.INVALID_URL, UrlAdGemErrorID.VALID_URL)
    annotation class UrlAdGemErrorID {
        companion object {
            const val INVALID_URL = -1
            const val VALID_URL = 0
            const val MOVED_ERROR_URL = 1
        }
    }
}
