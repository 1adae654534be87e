/*
 * Wraps an unsubscribe action so that it runs on the main thread. It runs at once if already
 * there; otherwise it is posted to a main-looper Handler and runs later.
 */
package kom.raw.rx_webview.rx

import android.os.Handler
import android.os.Looper
import rx.Subscription
import rx.functions.Action0
import rx.subscriptions.Subscriptions

internal object MainThreadSubscription {

    fun unsubscribeOnMainThread(unsubscribe: Action0): Subscription {
        return Subscriptions.create {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                unsubscribe.call()
            } else {
                val inner = Handler(Looper.getMainLooper())
                inner.post { unsubscribe.call() }
            }

        }
    }
}
