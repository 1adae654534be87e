package kom.raw.calendar_kt

import java.util.Calendar

/**
 * A day of the calendar, as handed to [kom.raw.calendar_kt.listeners.OnDayClickListener].
 */
class EventDay(val calendar: Calendar)
