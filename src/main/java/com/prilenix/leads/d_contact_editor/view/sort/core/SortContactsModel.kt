/*
 * Holds the sort and filter choices made on the contact sort screen before they are committed, and
 * forwards navigation and error display to the owning fragment. Each pending value (sort order,
 * start and end time, contact list, contact source) starts unset: -1 for the order and times, null
 * for the list and source. Until a setter overrides a value, reads fall back to the matching
 * inherited value. The presenter writes the pending values and later copies them into the
 * inherited ones. Display helpers turn the current values into a date label, a radio-button id and
 * a list-button caption.
 */
package com.prilenix.leads.d_contact_editor.view.sort.core

import android.app.Activity
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils

class SortContactsModel(
    private val mContext: SortContactsFragment,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Pending sort code, as set by the presenter: 1 A–Z, 2 Z–A, 3 newest, 4 oldest; -1 until one
     * is chosen.
     */
    private var mOrderSort = -1L
    /**
     * These are public fields so the presenter can reset them to -1 directly when clearing
     * filters.
     */
    @JvmField
    var mStartTime = -1L
    @JvmField
    var mEndTime = -1L
    private var mContactList: String? = null
    fun showContactListsScreen() {
        mContext.showContactsListSourceScreen(0)
    }

    /**
     * Reads the inherited code, not the pending one; any code other than 2, 3 or 4, including 1,
     * selects first-name order.
     */
    val contactsSortOrderID: Int
        get() {
            val contactsSortOrder = contactsSortOrderInstance
            var id = R.id.contacts_by_name_first
            when (contactsSortOrder) {
                3L -> id = R.id.contacts_by_newest
                4L -> id = R.id.contacts_by_oldest
                2L -> id = R.id.contacts_by_name_last
            }

            return id
        }

    fun setContactsSortOrder(orderSort: Long) {
        this.mOrderSort = orderSort
    }

    /**
     * Gives the pending code if one is set, otherwise the inherited one; applyFilter stores this
     * value.
     */
    val orderSort: Long
        get() = if (mOrderSort == -1L) contactsSortOrderInstance else mOrderSort
    /**
     * requireActivity would throw while the fragment is detached, so nothing happens then.
     */
    fun finishContactsFilter() {
        if (mContext.activity != null) {
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            mContext.requireActivity().finish()
        }
    }

    fun setStartTime(time: Long) {
        this.mStartTime = time
    }

    fun getBeforeTime(): Long {
        return if (mStartTime == -1L) contactFilterBeforeTimePreference else mStartTime
    }

    fun setEndTime(time: Long) {
        this.mEndTime = time
    }

    fun getAfterTime(): Long {
        return if (mEndTime == -1L) contactFilterAfterTimePreference else mEndTime
    }

    /**
     * timeID 0 reads the before time and 1 the after time. Any other id, a -1 time or a
     * ParseException returns defValue. The millis are formatted to the ISO-like pattern and parsed
     * back, then shown as "dd MMM, yyyy" in the default locale.
     */
    fun getStringTime(timeID: Int, defValue: String): String {
        var date: Date? = null
        var finalValue: String = defValue
        try {
            when (timeID) {
                0 -> if (getBeforeTime() != -1L) date = SingletonContext.parseData(
                    "yyyy-MM-dd'T'HH:mm:ss.S",
                    TimeUtility.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S", getBeforeTime())
                )
                1 -> if (getAfterTime() != -1L) date = SingletonContext.parseData(
                    "yyyy-MM-dd'T'HH:mm:ss.S",
                    TimeUtility.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S", getAfterTime())
                )
            }
            if (date != null) finalValue = SimpleDateFormat(
                "dd MMM, yyyy", Locale.getDefault()
            ).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalValue
    }

    /**
     * Once set, even to "", the local value wins; only null falls back to the inherited ids.
     * contactSource below works the same way.
     */
    var contactList: String?
        get() = if (mContactList != null) mContactList!! else contactListIDs
        set(list) {
            this.mContactList = list
        }
    private var mContactSource: String? = null
    var contactSource: String?
        get() = if (mContactSource != null) mContactSource!! else contactSourceIDs
        set(source) {
            this.mContactSource = source
        }

    /**
     * Builds the caption from the comma-separated ids. "5" with a stored single-list name shows
     * that name; "5" with a blank name shows the pick-a-list text. "5,,9" cleans to two entries
     * and shows the multiple-lists text. "" splits to one blank entry, cleans to none and shows
     * the pick-a-list text.
     */
    fun getListCapacityText(): String {
        val splitList = contactList!!.split(",").toTypedArray()
        val listSize = getSizeIDs(splitList)
        return if (listSize == 1 && !RawTextUtils.isEmpty(
                contactsFilterSingleListNameInstance
            )
        ) contactsFilterSingleListNameInstance else if (listSize > 1) SingletonContext.getString(
            R.string.multiple_list_selected
        ) else SingletonContext.getString(R.string.pick_a_contact_list)
    }

    // A single remaining entry only counts when it is not blank
    private fun getSizeIDs(finalList: Array<String>): Int {
        val list = cleanList(ArrayList(mutableListOf(*finalList)))
        var size = 0
        if (list.size == 1) {
            if (!RawTextUtils.isEmpty(list[0])) size = 1
        } else {
            size = list.size
        }
        return size
    }

    /**
     * Keeps only entries that RawTextUtils.isEmpty does not report as empty; null input gives an
     * empty list.
     */
    private fun cleanList(rawStrings: ArrayList<String>?): ArrayList<String> {
        val cleanStrings = ArrayList<String>()
        if (rawStrings != null) {
            for (s in rawStrings) {
                if (!RawTextUtils.isEmpty(s)) cleanStrings.add(s)
            }
        }
        return cleanStrings
    }

    fun showSortCalendar(calendarTag: Int) {
        mContext.showSortCalendarScreen(calendarTag)
    }
}
