/*
 * Callback for soft keyboard changes; isOpen is true when shown.
 */
package kom.raw.keyboard_events

interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
