package kom.raw.rx_webview.view

import android.net.Uri

/**
 * Asked before a [KomWebView] follows a link: returning true takes the link over, so the view
 * does not load it.
 */
interface KomWebViewInterceptor {
    fun intercept(uri: Uri?): Boolean
}
