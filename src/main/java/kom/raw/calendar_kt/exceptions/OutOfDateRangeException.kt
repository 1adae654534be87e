package kom.raw.calendar_kt.exceptions

/**
 * Thrown when a calendar is given a date outside the range it allows.
 */
class OutOfDateRangeException(message: String) : Exception(message)
