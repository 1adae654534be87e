/*
 * Bridges KomWebView load-state callbacks to an RxJava 1 stream. Each subscription registers its
 * own LoadStateWatcher, which turns started, finished, error and progress callbacks into
 * KomWebViewStateChangeEvent values for that subscriber. Subscribing off the main thread throws
 * IllegalStateException before anything is registered. Unsubscribing removes the watcher from the
 * view's list on the main thread through MainThreadSubscription.
 */
package kom.raw.rx_webview.rx

import android.graphics.Bitmap
import android.os.Looper
import android.webkit.WebView
import kom.raw.rx_webview.view.KomWebView
import kom.raw.rx_webview.view.LoadStateWatcher
import rx.Observable
import rx.Subscriber
import rx.functions.Action0

internal class KomWebViewStateChangeEventOnSubscribe(private val mView: KomWebView) : Observable.OnSubscribe<KomWebViewStateChangeEvent> {

    override fun call(subscriber: Subscriber<in KomWebViewStateChangeEvent>) {
        checkUiThread()
        // Each callback casts the WebView it receives to KomWebView, so a call with any other
        // WebView type throws ClassCastException. Callbacks that arrive after unsubscribe are
        // dropped rather than emitted.
        val watcher = object : LoadStateWatcher() {

            override fun onStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                if (!subscriber.isUnsubscribed) {
                    val event = KomWebViewStateChangeEvent.start(webView as KomWebView, url, favicon)
                    subscriber.onNext(event)
                }
            }

            override fun onFinished(webView: WebView, url: String?) {
                if (!subscriber.isUnsubscribed) {
                    val event = KomWebViewStateChangeEvent.finish(webView as KomWebView, url)
                    subscriber.onNext(event)
                }
            }

            override fun onError(webView: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                if (!subscriber.isUnsubscribed) {
                    val event = KomWebViewStateChangeEvent.error(webView as KomWebView, errorCode, description, failingUrl)
                    subscriber.onNext(event)
                }
            }

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                if (!subscriber.isUnsubscribed) {
                    val event = KomWebViewStateChangeEvent.progress(webView as KomWebView, newProgress)
                    subscriber.onNext(event)
                }
            }
        }

        mView.loadStateWatchers().add(watcher)
        // Removal is tied to the subscriber, so the watcher, which holds that subscriber, stays in
        // the view's list only while the subscription lasts.
        subscriber.add(MainThreadSubscription.unsubscribeOnMainThread(Action0 {
            mView.loadStateWatchers().remove(watcher)
        }))
    }

    companion object {

        private fun checkUiThread() {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                val message = "Must be called from the main thread. Was: " + Thread.currentThread()
                throw IllegalStateException(message.toString())
            }
        }
    }
}
