/*
 * Static entry point for state-change Observables of a KomWebView. The private constructor throws,
 * so no instance can exist.
 */
package kom.raw.rx_webview.rx

import kom.raw.rx_webview.view.KomWebView
import rx.Observable

class RxPowerWebView private constructor () {

    init {
        throw AssertionError("No instances.")
    }

    companion object {

        /**
         * Each subscription runs KomWebViewStateChangeEventOnSubscribe.call, so subscribe on the
         * main thread.
         */
        @JvmStatic
        fun changeState(view: KomWebView) : Observable<KomWebViewStateChangeEvent> = Observable.unsafeCreate<KomWebViewStateChangeEvent>(
                KomWebViewStateChangeEventOnSubscribe(view))
    }
}
