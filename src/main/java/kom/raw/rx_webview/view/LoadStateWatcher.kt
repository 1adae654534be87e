package kom.raw.rx_webview.view

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Told of each page load of a [KomWebView]; a subclass overrides the steps it follows.
 */
abstract class LoadStateWatcher {
    open fun onStarted(webView: WebView, url: String?, favicon: Bitmap?) {}
    open fun onFinished(webView: WebView, url: String?) {}
    open fun onError(webView: WebView, errorCode: Int, description: String?, failingUrl: String?) {}
    open fun onProgressChanged(webView: WebView, newProgress: Int) {}
}
