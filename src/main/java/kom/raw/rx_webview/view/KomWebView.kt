/*
 * Extends WebView so callers can watch page loads and take over link navigation. The init block
 * installs one WebViewClient and one WebChromeClient that pass page start, finish, main-frame
 * errors and progress to every registered LoadStateWatcher. Before a link is followed, that client
 * asks the KomWebViewInterceptor list. HTTP authentication goes to httpAuthHandlerDelegate when
 * one is set.
 */
package kom.raw.rx_webview.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView that tells its [LoadStateWatcher]s of every page start, progress, finish and error, and
 * lets its [KomWebViewInterceptor]s take over links before they are loaded.
 */
class KomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Callbacks iterate over a copy of this list, so a watcher may add or remove watchers inside a
     * callback without a ConcurrentModificationException.
     */
    private val mLoadStateWatchers = ArrayList<LoadStateWatcher>()
    private val mInterceptors = ArrayList<KomWebViewInterceptor>()
    /**
     * Null leaves HTTP authentication to the default WebViewClient handling.
     */
    var httpAuthHandlerDelegate: HttpAuthHandlerDelegate? = null

    init {
        // JavaScript is enabled for every page this view loads.
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                intercepted(request.url)

            // Older platform versions call only this String overload; a null URL reaches the
            // interceptors as a null Uri.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
                intercepted(if (url == null) null else Uri.parse(url))

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                for (watcher in ArrayList(mLoadStateWatchers)) watcher.onStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                for (watcher in ArrayList(mLoadStateWatchers)) watcher.onFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing counts; a missing image or script does not.
                if (request.isForMainFrame) {
                    for (watcher in ArrayList(mLoadStateWatchers)) {
                        watcher.onError(view, error.errorCode, error.description?.toString(), request.url.toString())
                    }
                }
            }

            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?) {
                val delegate = httpAuthHandlerDelegate
                if (delegate != null) delegate.onReceivedHttpAuthRequest(view, handler, host, realm)
                else super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                for (watcher in ArrayList(mLoadStateWatchers)) watcher.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Returns the live list, so adding to it or removing from it registers or drops a watcher.
     */
    fun loadStateWatchers(): MutableList<LoadStateWatcher> = mLoadStateWatchers

    fun interceptors(): MutableList<KomWebViewInterceptor> = mInterceptors

    /**
     * any stops at the first interceptor that returns true, so the list order decides which one
     * handles a link; true makes the WebView skip loading it.
     */
    private fun intercepted(uri: Uri?): Boolean = mInterceptors.any { it.intercept(uri) }
}
