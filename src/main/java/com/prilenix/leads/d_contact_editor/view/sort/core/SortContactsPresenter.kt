/*
 * Drives the contact sort screen by turning view clicks into actions, keeping the model's pending
 * choices in step with the view, and committing them on apply. init must run first: it builds the
 * view from the model and starts the click subscription, which is held in the shared disposable.
 * Sort buttons, date picks and list results only change pending model values. applyFilter copies
 * those values into the inherited stored ones and closes the screen with RESULT_OK. Clearing
 * resets both pending and stored values at once and leaves the screen open.
 */
package com.prilenix.leads.d_contact_editor.view.sort.core

import android.content.Intent
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.contact.SortCalendarEvent
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactsFilter
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import timber.log.Timber

class SortContactsPresenter(
    private val mView: SortContactsView, private val mModel: SortContactsModel,
    schedulers: RxSchedulers, disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel) {
    fun getMModel(): SortContactsModel {
        return mModel
    }

    /**
     * A missing extra leaves that value as it was; the button caption is refreshed even when data
     * is null.
     */
    fun onActivityResult(data: Intent?) {
        if (data != null && data.hasExtra("LIST_VALUE")) mModel.contactList =
            data.getStringExtra("LIST_VALUE")
        if (data != null && data.hasExtra("SOURCE_VALUE")) mModel.contactSource =
            data.getStringExtra("SOURCE_VALUE")
        mView.setContactListBtnText(mModel.getListCapacityText())
    }

    /**
     * super.init runs before the view is built. Adding the subscription to mDisposable ties its
     * lifetime to that disposable.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        mDisposable.add(respondToClick())
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android thread, so view calls run there.
     * A null id or one with no match is ignored. tv_startDate opens calendar tag 0 and tv_endDate
     * tag 1, matching the tags updatePickedDate handles.
     */
    private fun respondToClick(): Disposable {
        return mView.itemClicks().subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer: Int? ->
                if (integer != null && integer == R.id.ll_home) mModel.onBackPressedActivity() else if (integer != null && integer == R.id.tv_clearBtn) clearAllFilters() else if (integer != null && integer == R.id.btn_applyFilters) applyFilter() else if (integer != null && integer == R.id.ctv_az) updateAZSort() else if (integer != null && integer == R.id.ctv_za) updateZASort() else if (integer != null && integer == R.id.ctv_new) updateNewSort() else if (integer != null && integer == R.id.ctv_old) updateOldSort() else if (integer != null && integer == R.id.btn_contactList) mModel.showContactListsScreen() else if (integer != null && integer == R.id.tv_startDate) mModel.showSortCalendar(
                    0
                ) else if (integer != null && integer == R.id.tv_endDate) mModel.showSortCalendar(1)
            }
    }

    /**
     * Each sort handler ticks its view option and records a pending code, 1 A–Z through 4 oldest.
     * The code is stored only when applyFilter runs.
     */
    private fun updateAZSort() {
        mView.azSort()
        mModel.setContactsSortOrder(1L)
    }

    private fun updateZASort() {
        mView.zaSort()
        mModel.setContactsSortOrder(2L)
    }

    private fun updateNewSort() {
        mView.newSort()
        mModel.setContactsSortOrder(3L)
    }

    private fun updateOldSort() {
        mView.oldSort()
        mModel.setContactsSortOrder(4L)
    }

    /**
     * Stored values are cleared before pending ones, so every fallback read also sees the cleared
     * value. contactList and contactSource are set to "" rather than null, so they stay empty
     * instead of falling back. The order ends as 1 (A–Z) in both places.
     */
    private fun clearAllFilters() {
        mModel.contactListIDs = ""
        mModel.contactSourceIDs = ""
        mModel.contactsFilterSingleListNameInstance = ""
        mModel.contactFilterObjectPreference = ContactsFilter()
        mModel.mStartTime = -1L
        mModel.contactFilterBeforeTimePreference = -1L
        mModel.mEndTime = -1L
        mModel.contactFilterAfterTimePreference = -1L
        mModel.contactsSortOrderInstance = 1L
        mModel.setContactsSortOrder(1L)
        mModel.contactList = ""
        mModel.contactSource = ""
        mView.updateView(mModel)
    }

    private fun applyFilter() {
        // Commits the pending code, or rewrites the inherited one unchanged if none was picked.
        mModel.contactsSortOrderInstance = mModel.orderSort
        // Each time goes through TimeUtility.truncateData with 0, 0 unless it is -1, which stays
        // -1 to mean no bound.
        mModel.contactFilterBeforeTimePreference =
            if (mModel.getBeforeTime() != -1L) TimeUtility.truncateData(
                mModel.getBeforeTime(),
                0,
                0
            ) else -1L
        mModel.contactFilterAfterTimePreference =
            if (mModel.getAfterTime() != -1L) TimeUtility.truncateData(
                mModel.getAfterTime(),
                0,
                0
            ) else -1L
        // A null list or source is stored as "".
        mModel.contactListIDs = mModel.contactList ?: ""
        mModel.contactSourceIDs = mModel.contactSource ?: ""
        Timber.d(
            "getContactFilterObjectPreference: %s",
            mModel.contactFilterObjectPreference.toString()
        )
        // Runs last, so every value is stored before the host activity finishes with RESULT_OK.
        mModel.finishContactsFilter()
    }

    /**
     * Tag 0 sets the start time and start label, and tag 1 sets the end time and end label; other
     * tags are ignored. The time is stored before formatting, so a ParseException leaves the time
     * set but the label unchanged. The label uses the same round trip and "dd MMM, yyyy" format as
     * SortContactsModel.getStringTime.
     */
    fun updatePickedDate(event: SortCalendarEvent) {
        val dateTime = event.date.time
        when (event.tag) {
            0 -> {
                mModel.setStartTime(dateTime)
                try {
                    val date = SingletonContext.parseData(
                        "yyyy-MM-dd'T'HH:mm:ss.S", TimeUtility.getTimeCreatedOn(
                            "yyyy-MM-dd'T'HH:mm:ss.S", dateTime
                        )
                    )
                    val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                    mView.mStartDate!!.text = sdf.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                mModel.setEndTime(dateTime)
                try {
                    val date = SingletonContext.parseData(
                        "yyyy-MM-dd'T'HH:mm:ss.S", TimeUtility.getTimeCreatedOn(
                            "yyyy-MM-dd'T'HH:mm:ss.S", dateTime
                        )
                    )
                    val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                    mView.mEndDate!!.text = sdf.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
