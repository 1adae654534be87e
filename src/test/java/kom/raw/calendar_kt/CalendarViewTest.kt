/*
 * Builds a CalendarView with a minimum date and checks that a day before it is refused in two
 * ways. setDate throws OutOfDateRangeException, and a tap on its cell reaches no
 * OnDayClickListener. A later day of the same month is delivered with its date.
 */
package kom.raw.calendar_kt

import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.calendar_kt.listeners.OnDayClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The follow-up date of the Sales Engine schedule page cannot lie before the minimum date. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {

    /**
     * clear() zeroes every field, including the time of day, so each date holds only year, month
     * and day.
     */
    private fun day(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, day) }

    private fun dayCell(view: CalendarView, dayOfMonth: Int): TextView {
        // The view's last child is taken as the grid of day cells, and the first cell whose text
        // is the day number is used.
        val days = view.getChildAt(view.childCount - 1) as ViewGroup
        for (i in 0 until days.childCount) {
            val cell = days.getChildAt(i) as TextView
            if (cell.text.toString() == dayOfMonth.toString()) return cell
        }
        throw AssertionError("no cell for day $dayOfMonth")
    }

    @Test
    fun daysBeforeTheMinimumDateAreRefused() {
        val view = CalendarView(RuntimeEnvironment.getApplication())
        val minimum = day(2030, Calendar.MARCH, 15)
        // Setting the date first puts March 2030 on the grid, where dayCell looks for the 14th and
        // the 20th below.
        view.setDate(minimum)
        view.setMinimumDate(minimum)

        var thrown = false
        try {
            view.setDate(day(2030, Calendar.MARCH, 14))
        } catch (e: OutOfDateRangeException) {
            thrown = true
        }
        assertTrue(thrown)

        val clicked = ArrayList<Calendar>()
        view.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                clicked.add(eventDay.calendar)
            }
        })
        dayCell(view, 14).performClick()
        assertTrue(clicked.isEmpty())

        dayCell(view, 20).performClick()
        assertEquals(1, clicked.size)
        assertEquals(20, clicked[0].get(Calendar.DAY_OF_MONTH))
        assertEquals(Calendar.MARCH, clicked[0].get(Calendar.MONTH))
    }
}
