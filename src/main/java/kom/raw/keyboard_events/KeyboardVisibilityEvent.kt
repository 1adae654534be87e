package kom.raw.keyboard_events

import android.app.Activity
import android.view.ViewTreeObserver
import kom.raw.keyboard_events.util.KeyUtil

/**
 * Reports when the soft keyboard of an activity opens or closes.
 */
object KeyboardVisibilityEvent {

    /**
     * Calls the listener at once with the current state, and then on every change. The returned
     * handle removes the listener.
     */
    @JvmStatic
    fun registerEventListener(activity: Activity?, listener: KeyboardVisibilityEventListener): Unregister {
        val rootView = activity!!.window.decorView.rootView
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpened = KeyUtil.keyboardShown(rootView)

            override fun onGlobalLayout() {
                val isOpen = KeyUtil.keyboardShown(rootView)
                if (isOpen == wasOpened) return
                wasOpened = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        listener.onVisibilityChanged(KeyUtil.keyboardShown(rootView))
        return object : Unregister {
            override fun unregister() {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }
}
