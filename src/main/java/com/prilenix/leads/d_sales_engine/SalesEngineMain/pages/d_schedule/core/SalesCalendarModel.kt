/*
 * Backs the sales scheduling page: it builds the time-zone and objective spinner lists, records
 * what the user picks, and turns those picks into an objective code plus a delay in seconds.
 * getDropDownListByID(0) must run before a time zone is selected or the wake-up time is computed,
 * because it fills timeZones, which spinner positions index into. On send, getWakeUp combines the
 * picked date (selectedDate), the picked time of day (mSelectedDateTime) and the picked zone.
 * Error display is passed on to the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment

import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils

import org.joda.time.DateTime

import timber.log.Timber

class SalesCalendarModel(private val mContext: SalesCalendarFragment, rxSharedPreferences: RxSharedPreferences) :
        BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * lateinit with no default, so it must be assigned before sendScheduling reaches it; the
     * presenter sets it from saved state.
     */
    lateinit var mListener: MessagesListener

    /**
     * Only the hour and minute of this value are used; the day comes from selectedDate.
     */
    private var mSelectedDateTime: Date = Calendar.getInstance().time
    /**
     * -1 means nothing picked yet; otherwise this is a spinner position.
     */
    private var mSelectedTimeZone = -1
    private var mSelectedObjective = -1

    private var selectedDate: Calendar
    /**
     * Built by getDropDownListByID(0); mSelectedTimeZone and getCurrentTimeZonePosition both index
     * into this list.
     */
    private val timeZones: MutableList<TimeZone> = ArrayList()

    init {
        selectedDate = initSelectedDate()
    }

    /**
     * The default scheduled day is one week from now, keeping the current time of day.
     */
    private fun initSelectedDate(): Calendar {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_MONTH, 7)
        return instance
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setCurrentSelectedDate(calendar: Calendar) {
        selectedDate = calendar
    }

    fun getCurrentSelectedDate(): Calendar = selectedDate

    /**
     * Tab 0 yields time-zone labels and tab 1 yields objective names; each list ends with the
     * localized "select" entry, and any other tab gives an empty list.
     */
    fun getDropDownListByID(tabID: Any): ArrayList<String> {
        val result = ArrayList<String>()
        if (tabID == 0) {
            val availableIDs = TimeZone.getAvailableIDs()
            availableIDs.forEach {
                val timeZone = TimeZone.getTimeZone(it)
                val timeZoneValue = getTimeZoneValue(timeZone)
                // Zones whose id gives no display name are left out, such as three-part ids like
                // "America/Argentina/Buenos_Aires".
                if (!RawTextUtils.isEmpty(timeZoneValue.second)) {
                    timeZones.add(timeZone)
                }
            }

            // The comparator sorts ascending by whole-hour offset, and the reverse puts the
            // largest offset first.
            Collections.sort(timeZones, TimeZoneHourOffsetComparator())
            timeZones.reverse()

            for (i in 0 until timeZones.size) {
                val timeZoneValue = getTimeZoneValue(timeZones[i])
                if (!result.contains("(" + timeZoneValue.first + ") " + timeZoneValue.second)) {
                    // Positive offsets get an explicit plus, e.g. "(+5) Tokyo"; zero and negative
                    // ones print as "(0) London" or "(-5) New York".
                    if (timeZoneValue.first > 0) {
                        result.add("(+" + timeZoneValue.first + ") " + timeZoneValue.second + "   ")
                    } else {
                        result.add("(" + timeZoneValue.first + ") " + timeZoneValue.second + "    ")
                    }
                }
            }
            result.add(SingletonContext.getString(R.string.select))
        } else if (tabID == 1) {
            result.add("Connect - Personal Intro")
            result.add("Build Rapport")
            result.add("Introduce Product/Opportunity")
            result.add("Present")
            result.add("Follow Up")
            result.add("Book a Meeting")
            result.add("Close the Sale")
            result.add("Create Urgency")
            result.add(SingletonContext.getString(R.string.select))
        }
        return result
    }

    /**
     * The offset is in effect now (DST included) and is truncated to whole hours, so +5:30 gives
     * 5. "America/New_York" gives "New York", a single-part id like "UTC" is used whole, and ids
     * with three or more parts give an empty name.
     */
    private fun getTimeZoneValue(timeZones: TimeZone): Pair<Long, String> {
        val timeZoneOffset = TimeUnit.HOURS.convert(TimeZone.getTimeZone(timeZones.id).getOffset(Calendar.getInstance().timeInMillis).toLong(), TimeUnit.MILLISECONDS)
        val splitValue = timeZones.id.split("/")
        if (splitValue.size == 1) {
            return Pair(timeZoneOffset, splitValue[0].replace("_", " "))
        } else if (splitValue.size == 2) {
            return Pair(timeZoneOffset, splitValue[1].replace("_", " "))
        }
        return Pair(timeZoneOffset, "")
    }

    fun onSpinnerItemSelected(spinnerID: Int,  position: Int) {
        when (spinnerID) {
            0 -> mSelectedTimeZone = position
            1 -> mSelectedObjective = position
        }
    }

    /**
     * Spinner 0 defaults to the position of the user's zone in timeZones, or -1 when it is not
     * there; spinner 1 defaults to position 1.
     */
    fun getDefaultIndexByID(spinnerID: Int): Int {
        var defaultPosition = -1
        when (spinnerID) {
            0 -> defaultPosition = getCurrentTimeZonePosition(spinnerID, defaultPosition)
            1 -> defaultPosition = 1
        }
        return defaultPosition
    }

    /**
     * Nothing is sent until an objective is picked; a time zone is optional.
     */
    fun sendScheduling(note: String) {
        if (mSelectedObjective != -1) {
            mListener.sendSalesScheduling(getObjective(), getWakeUp(), note)
        } else {
            mContext.showErrorMessage(SingletonContext.getString(R.string.empty_objective))
        }
    }

    /**
     * Returns seconds from now until the picked day and time, shifted by the gap between the
     * device zone and the picked zone.
     */
    private fun getWakeUp(): Long {
        val currentTime = Calendar.getInstance()
        val selectedTime = DateTime(mSelectedDateTime)

        val calendarTimeInSec = getCurrentSelectedDate()

        val selectedTimeZoneInSeconds: Int = getTimeZoneInSeconds()
        val currentTimeZoneInSeconds = getCurrentTimeZoneInSeconds()

        // This writes into the shared selectedDate calendar, so the chosen hour and minute stay on
        // it after the call; seconds and milliseconds are left as they were.
        calendarTimeInSec[Calendar.HOUR_OF_DAY] = selectedTime.hourOfDay
        calendarTimeInSec[Calendar.MINUTE] = selectedTime.minuteOfHour

        // Example: device at UTC+2 (7200) and picked zone UTC-5 (-18000) adds 25200 s, so 09:00 in
        // the picked zone falls 7 hours after 09:00 on the device clock.
        val wakeUpTime = (calendarTimeInSec.timeInMillis - currentTime.timeInMillis) / 1_000 + (currentTimeZoneInSeconds - selectedTimeZoneInSeconds)

        Timber.d("wakeUpTime: %s", wakeUpTime)

        return wakeUpTime
    }

    /**
     * Gives 0 when no zone is picked, and getCurrentTimeZoneInSeconds does the same, so the shift
     * in getWakeUp cancels out.
     */
    private fun getTimeZoneInSeconds(): Int {
        var selectedTimeZoneInSeconds: Int = 0
        if (mSelectedTimeZone != -1) {
            val timeZone = timeZones[mSelectedTimeZone]
            selectedTimeZoneInSeconds = timeZone.getOffset(Calendar.getInstance().timeInMillis) / 1_000
        }
        return selectedTimeZoneInSeconds
    }

    private fun getCurrentTimeZoneInSeconds(): Int {
        var currentTimeZoneInSeconds = 0
        if (mSelectedTimeZone != -1) {
            val timeZone = Calendar.getInstance().timeZone
            currentTimeZoneInSeconds = timeZone.getOffset(Calendar.getInstance().timeInMillis) / 1_000
        }
        return currentTimeZoneInSeconds
    }

    /**
     * Maps objective spinner positions 0–7 to their codes; position 8, the trailing "select"
     * entry, and -1 both give an empty string.
     */
    private fun getObjective(): String {
        var selectedObjective = ""
        if (mSelectedObjective != -1) {
            selectedObjective = when (mSelectedObjective) {
                0 -> "Activated"
                1 -> "Engagement1"
                2 -> "Engagement2"
                3 -> "Engagement3"
                4 -> "Engagement4"
                5 -> "ProspectSharing"
                6 -> "FollowUp1"
                7 -> "FollowUp2"
                else -> ""
            }
        }
        return selectedObjective
    }

    fun setSelectedTime(date: Date) {
        mSelectedDateTime = date
    }

    /**
     * indexOf matches through TimeZone equality, so the user's zone is found only if an equal zone
     * object was added to timeZones.
     */
    fun getCurrentTimeZonePosition(spinnerID: Int, defPosition: Int): Int {
        var defaultPosition = defPosition
        when (spinnerID) {
            0 -> {
                val ss = TimeZone.getTimeZone(getUserTimeZone())
                defaultPosition = timeZones.indexOf(ss)
                Timber.d("getCurrentTimeZonePosition: %s", defaultPosition)
            }
        }
        return defaultPosition
    }

    /**
     * Orders zones by their current whole-hour UTC offset; if either zone is null the two count as
     * equal.
     */
    class TimeZoneHourOffsetComparator : Comparator<TimeZone> {
        override fun compare(o1: TimeZone?, o2: TimeZone?): Int {
            if (o1 != null && o2 != null) {
                val sPosition = TimeUnit.HOURS.convert(TimeZone.getTimeZone(o1.id).getOffset(Calendar.getInstance().timeInMillis).toLong(),
                        TimeUnit.MILLISECONDS).toInt()
                val s1Position = TimeUnit.HOURS.convert(TimeZone.getTimeZone(o2.id).getOffset(Calendar.getInstance().timeInMillis).toLong(),
                        TimeUnit.MILLISECONDS).toInt()

                return sPosition - s1Position
            }
            return 0
        }
    }


}
