package kom.raw.kom_jsvimeoplayer.utils

import android.net.Uri

object Utils {

    /** Scheme and host of the URL, e.g. "https://player.vimeo.com" (the page's base URL). */
    @JvmStatic
    fun getBaseURL(url: String?): String {
        val uri = Uri.parse(url ?: "")
        val scheme = uri.scheme ?: "https"
        val host = uri.host ?: return "https://vimeo.com"
        return "$scheme://$host"
    }
}
