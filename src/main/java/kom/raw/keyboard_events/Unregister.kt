package kom.raw.keyboard_events

/**
 * Handle returned by [KeyboardVisibilityEvent.registerEventListener]; unregister stops the events.
 */
interface Unregister {
    fun unregister()
}
