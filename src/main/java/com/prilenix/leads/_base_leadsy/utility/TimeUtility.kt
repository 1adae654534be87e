/*
 * Turns one stored Calendar into display text, picking the format by a time type and comparing
 * against the current time at the moment toString runs. Call setTime first: it loads the calendar
 * from a timestamp string or from epoch millis and records the type. toString then picks a branch
 * for that type, and the TIME_ITEM_2 branch also records a follow-up category in timeId. The
 * companion holds stateless helpers that parse, format and move a timestamp to a fixed time of
 * day.
 */
package com.prilenix.leads._base_leadsy.utility

import android.content.Context
import android.text.format.DateUtils

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

import timber.log.Timber

class TimeUtility(private val mContext: Context, private val mCalendar: Calendar) {
    /**
     * Starts as TIME_HEADER (0), so calling toString before setTime formats the constructor's
     * calendar as a header.
     */
    private var mTimeType: Int = 0
    /**
     * Written only by the TIME_ITEM_2 and fallback branches of toString; the other types leave the
     * previous value in place.
     */
    var timeId = -1
        private set

    /**
     * Plain holders for toString's type constants; since no IntDef is attached, any Int is
     * accepted and unknown values fall to the else branch.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TimeType {
        companion object {
            const val TIME_HEADER = 0
            const val TIME_ITEM = 1
            const val TIME_ITEM_2 = 2
            const val TIME_ITEM_CHAT = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FollowUpTimeType {
        companion object {
            const val TIME_PAST_DUE = 0
            const val TIME_TODAY = 1
            const val TIME_TOMORROW = 2
            const val TIME_MONTH_DAY = 3
            const val TIME_EMPTY = -1
        }
    }

    override fun toString(): String {
        var formattedTime = ""

        when (mTimeType) {
            TimeType.TIME_HEADER -> {
                val now = Calendar.getInstance(Locale.getDefault())
                val dayOfYear = mCalendar.get(Calendar.DAY_OF_YEAR)
                // Only the day of year is compared, not the year. A date within one day either way
                // gets day-resolution relative text from getRelativeDay.
                if (Math.abs(dayOfYear - now.get(Calendar.DAY_OF_YEAR)) < 2) {
                    formattedTime = getRelativeDay(now)
                } else if (Math.abs(dayOfYear - now.get(Calendar.DAY_OF_YEAR)) < 1)
                    formattedTime = weekDay
                else if (now.get(Calendar.YEAR) - mCalendar.get(Calendar.YEAR) == 0) {
                    formattedTime = if (now.get(Calendar.MONTH) - mCalendar.get(Calendar.MONTH) == 0)
                        SingletonContext.getString(R.string.this_month)
                    else
                        SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "MMMM")
                } else
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "MMMM yyyy")
            }

            TimeType.TIME_ITEM -> {
                val now = Calendar.getInstance(Locale.getDefault())
                val dayOfYear = mCalendar.get(Calendar.DAY_OF_YEAR)
                // Within one day either way only the clock time is shown; any other date shows
                // month, day and time.
                if (Math.abs(dayOfYear - now.get(Calendar.DAY_OF_YEAR)) < 2) {
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "h:mm a")
                } else if (Math.abs(dayOfYear - now.get(Calendar.DAY_OF_YEAR)) < 1)
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "h:mm a")
                else if (now.get(Calendar.YEAR) - mCalendar.get(Calendar.YEAR) == 0)
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "MMM, dd h:mm a")
                else
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "MMM, dd h:mm a")
            }
            TimeType.TIME_ITEM_2 -> {
                val now = Calendar.getInstance(Locale.getDefault())
                val dayOfYear = mCalendar.get(Calendar.DAY_OF_YEAR)
                // Counts whole calendar days from today to the stored date, so a negative value
                // means the date is in the past. For example, now on the 10th and stored on the
                // 12th gives 2, which falls to TIME_MONTH_DAY.
                val daysDifference = Days.daysBetween(LocalDate.fromCalendarFields(now), LocalDate.fromCalendarFields(mCalendar)).days
                if (daysDifference < 0) {
                    timeId = FollowUpTimeType.TIME_PAST_DUE
                    // Past dates get empty text and are marked only through timeId.
                    formattedTime = ""
                } else if (daysDifference == 0) {
                    timeId = FollowUpTimeType.TIME_TODAY
                    formattedTime = getRelativeDay(now)
                } else if (daysDifference == 1) {
                    timeId = FollowUpTimeType.TIME_TOMORROW
                    formattedTime = getRelativeDay(now)
                } else {
                    timeId = FollowUpTimeType.TIME_MONTH_DAY
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "MMM dd")
                }
            }
            TimeType.TIME_ITEM_CHAT -> {
                val now = Calendar.getInstance(Locale.getDefault())
                val dayOfYear = mCalendar.get(Calendar.DAY_OF_YEAR)
                // The same day of year shows the time, one day apart shows the literal Yesterday,
                // the same year shows month and day, and other years add a two-digit year.
                if (Math.abs(dayOfYear - now.get(Calendar.DAY_OF_YEAR)) == 0) formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "h:mm a") else if (Math.abs(dayOfYear - now.get(Calendar.DAY_OF_YEAR)) == 1)
                    formattedTime = "Yesterday"
                else if (now.get(Calendar.YEAR) - mCalendar.get(Calendar.YEAR) == 0)
                    formattedTime = monthDay
                else if (now.get(Calendar.YEAR) - mCalendar.get(Calendar.YEAR) == 0)
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "MMM dd")
                else
                    formattedTime = SingletonContext.getStringData(mContext, DateTime(mCalendar.time), "yy, MMM dd")
            }
            else -> {
                // Unknown types reset timeId to -1 and yield an empty string.
                timeId = -1
                formattedTime = ""
            }
        }

        return formattedTime
    }

    private fun getRelativeDay(now: Calendar): String {

        return DateUtils.getRelativeTimeSpanString(mCalendar.timeInMillis,
                now.timeInMillis, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_WEEKDAY).toString()
    }

    private val weekDay: String
        get() {
            val sdf = SimpleDateFormat("EEEE", Locale.getDefault())

            return sdf.format(mCalendar.timeInMillis)
        }

    private val monthDay: String
        get() {
            val sdf = SimpleDateFormat("MMM dd", Locale.getDefault())

            return sdf.format(mCalendar.timeInMillis)
        }

    /**
     * A parse failure is swallowed before either assignment, so a bad string keeps the previous
     * time and type.
     */
    fun setTime(timeType: Int, createdOn: String?) {

        try {
            mCalendar.time = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", createdOn)
            mTimeType = timeType
        } catch (ignored: ParseException) {
        }

    }

    /**
     * Epoch milliseconds; unlike the string overload, this one cannot fail.
     */
    fun setTime(timeType: Int, createdOn: Long) {
        mCalendar.time = Date(createdOn)
        mTimeType = timeType
    }

    companion object {

        /**
         * Returns 0 when parsing fails, but a null parser throws from the non-null assertion
         * instead of returning 0.
         */
        fun getTimeCreatedOn(parser: String?, time: String?): Long {
            try {
                return SingletonContext.parseData(parser!!, time).time
            } catch (ignored: ParseException) {
                return 0
            }

        }

        /**
         * Formats the millis with the given pattern in the default locale; a null time throws.
         */
        fun getTimeCreatedOn(parser: String?, time: Long?): String {
            val sdf = SimpleDateFormat(parser, Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time!!
            return sdf.format(calendar.time)
        }

        /**
         * Keeps the calendar date of the given millis in the default time zone and sets the clock
         * to hourOfDay:minutes:00.000. For example, 14:37:12.500 with (9, 0) becomes 09:00:00.000
         * on the same day.
         */
        fun truncateData(milliseconds: Long?, hourOfDay: Int, minutes: Int): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = milliseconds!!
            Timber.d("TimeUtility START truncateData: %s", cal.time)
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            cal.set(Calendar.MINUTE, minutes)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            Timber.d("TimeUtility END truncateData: %s", cal.time)

            return cal.timeInMillis
        }
    }
}
