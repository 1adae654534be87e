/*
 * Callback contract for passing a WebView's HTTP authentication request, with its handler, host
 * and realm, to an implementer.
 */
package kom.raw.rx_webview.view

import android.webkit.HttpAuthHandler
import android.webkit.WebView

interface HttpAuthHandlerDelegate {

    fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?)

}
