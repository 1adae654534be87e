package kom.raw.calendar_kt.listeners

/**
 * Called when the calendar turns to another month.
 */
interface OnCalendarPageChangeListener {
    fun onChange()
}
