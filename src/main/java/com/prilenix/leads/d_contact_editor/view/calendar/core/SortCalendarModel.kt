/*
 * Keeps the calendar screen's state: the chosen Date, the tag from the bundle, and optional start
 * and end times that fall back to preference values when left at -1. The view writes the chosen
 * day through setSelectedTime and currentSelectedDate on each tap. finishContactsFilter then posts
 * a SortCalendarEvent with that Date and the tag on the default EventBus and goes back. Error
 * calls are passed on to the owning fragment.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.contact.SortCalendarEvent
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * The base model gets the fragment's activity through a nullable cast, so it is null if the
 * fragment isn't attached yet.
 */
class SortCalendarModel (private val mContext: SortCalendarFragment, rxSharedPreferences: RxSharedPreferences) :
    BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Starts at the model's creation time, and initView's first setTime call replaces it with the
     * current time.
     */
    private var mSelectedDateTime: Date = Calendar.getInstance().time//current
    var currentSelectedDate: Calendar = initSelectedDate()//defaults to a week from now
    /**
     * -1 marks the value as unset, and getBeforeTime then returns
     * contactFilterBeforeTimePreference instead.
     */
    @JvmField
    var mStartTime: Long = -1
    /**
     * -1 marks the value as unset, and getAfterTime then returns contactFilterAfterTimePreference
     * instead.
     */
    @JvmField
    var mEndTime: Long = -1
    var mTag: Int = 0

    override fun showErrorDialog(throwable: Throwable){
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, actionDialog: Int){
        mContext.showErrorDialog(throwable, actionDialog)
    }

    override fun showErrorMessage(errorMessage: String){
        mContext.showErrorMessage(errorMessage)
    }

    fun finishContactsFilter() {
        // Without an attached activity nothing is posted and no back navigation happens.
        if (mContext.activity != null) {
            EventBus.getDefault().post(SortCalendarEvent(mSelectedDateTime, mTag))
            onBackPressedActivity()
        }
    }

    private fun initSelectedDate(): Calendar{
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 7)
        return calendar
    }

    fun setSelectedTime(selected: Date){
        mSelectedDateTime = selected
    }

    fun setStartTime(startTime: Long){
        mStartTime = startTime
    }

    fun getBeforeTime(): Long{
        // The start time pairs with "before". For example, with mStartTime still -1 the preference
        // value is returned, and with 5000 it returns 5000.
        return if (mStartTime == -1L) {
            contactFilterBeforeTimePreference
        }else{
            mStartTime
        }
    }

    fun setEndTime(endTime: Long){
        mEndTime = endTime
    }

    fun getAfterTime(): Long{
        return if (mEndTime == -1L) {
            contactFilterAfterTimePreference
        }else{
            mEndTime
        }
    }

    /**
     * timeID 0 reads the before time and 1 the after time; any other id returns defValue
     * unchanged. A resolved value of -1 also leaves defValue. Otherwise the millis pass through
     * TimeUtility.getTimeCreatedOn and SingletonContext.parseData with the same pattern, and the
     * resulting Date is shown as "dd MMM, yyyy" in the default locale.
     */
    fun getStringTime(timeID: Int, defValue: String): String {
        var tvTimeStr = defValue
        try {
            var startTime: java.util.Date? = null
            when (timeID) {
                0 -> {//TIME_BEFORE_ID
                    val htmlTime = getBeforeTime()
                    if (htmlTime != -1L) {
                        startTime = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S",
                            TimeUtility.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S", htmlTime))
                    }
                }
                1 -> {//TIME_AFTER_ID
                    val htmlTime = getAfterTime()
                    if (htmlTime != -1L) {
                        startTime = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S",
                            TimeUtility.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S", htmlTime))
                    }
                }
            }
            if (startTime != null){
                tvTimeStr = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(startTime)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return tvTimeStr
    }
}
