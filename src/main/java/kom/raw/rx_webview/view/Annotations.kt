/*
 * Holds the int load-state constants STOPPED, LOADING and ERROR, plus WebViewAnnotations, a
 * source-retained annotation dropped at compile time.
 */
package kom.raw.rx_webview.view

import kotlin.annotation.AnnotationRetention

class Annotations {

    companion object {

        const val STOPPED = 0
        const val LOADING = 1
        const val ERROR = 2

        @SuppressWarnings("all")
        @Retention(AnnotationRetention.SOURCE)
        annotation class WebViewAnnotations
    }
}
