/*
 * Callback that receives the day the user clicked, wrapped as an EventDay.
 */
package kom.raw.calendar_kt.listeners

import kom.raw.calendar_kt.EventDay

interface OnDayClickListener {
    fun onDayClick(eventDay: EventDay)
}
