/*
 * Interceptor whose intercept returns false for every uri, including null.
 */
package kom.raw.rx_webview.common

import android.net.Uri
import kom.raw.rx_webview.view.KomWebViewInterceptor

class LoggingInterceptor : KomWebViewInterceptor {

    override fun intercept(uri: Uri?): Boolean = false
}
