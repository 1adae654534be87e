/*
 * Runs a scheduling screen with a month calendar limited to today onward, a date label, a time
 * label set through a bottom-sheet time picker, two spinners and a note field inside a scroll
 * view. The layout is inflated once in the constructor, bound in attachView and released in
 * detachView, so initView and the show and hide methods must run between those two calls. The
 * chosen date, time and spinner positions are written straight to the SalesCalendarModel. Taps on
 * buttons and containers are pushed as view ids into a subject that callers read through
 * itemClicks. A keyboard listener registered in initView scrolls the form to its end whenever the
 * keyboard opens, and detachView unregisters it.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment

import io.reactivex.subjects.PublishSubject

import java.util.Calendar

import kom.raw.base_app.abstracts.KOMArrayAdapter
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx_anim.ViewAnimatorCreator
import kom.raw.calendar_kt.CalendarView
import kom.raw.calendar_kt.EventDay
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.calendar_kt.listeners.OnCalendarPageChangeListener
import kom.raw.calendar_kt.listeners.OnDayClickListener
import kom.raw.keyboard_events.KeyboardVisibilityEvent
import kom.raw.keyboard_events.KeyboardVisibilityEventListener
import kom.raw.keyboard_events.Unregister
import kom.raw.timepicker_kt.model.CmtpTime
import kom.raw.timepicker_kt.ui.TimePickerBottomSheetDialogFragment

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The fragment is used only to reach its context for inflation; every other input comes from the
 * model passed to each method.
 */
class SalesCalendarView(context: SalesCalendarFragment) : BaseParamsView(),
    BaseView {

    @BindView(R.id.calendarView)
    lateinit var mCalendarView: CalendarView

    @BindView(R.id.tv_calendarHeader)
    lateinit var mCalendarViewHeader: TextView

    @BindView(R.id.tv_dateText)
    lateinit var mDateTextView: TextView

    @BindView(R.id.acs_zoneDescription)
    lateinit var mZone: AppCompatSpinner

    @BindView(R.id.tv_timeText)
    lateinit var mTimeTextView: TextView

    @BindView(R.id.et_note)
    lateinit var mNote: EditText

    @BindView(R.id.sc_container)
    lateinit var mScroll: ScrollView

    @BindView(R.id.acs_objDescription)
    lateinit var mObject: AppCompatSpinner

    /**
     * Reassigned on every initDropDown call, so after initView it holds the object spinner's
     * adapter; each spinner keeps its own instance through spinner.adapter.
     */
    private lateinit var dataAdapter: KOMArrayAdapter

    /**
     * As a PublishSubject, it delivers a tapped view's id only to subscribers already attached
     * when the tap happens.
     */
    private val mClicks = PublishSubject.create<Int>()
    private val mView: View

    private var mUnbinder: Unbinder? = null
    private var mUnregister: Unregister? = null
    /**
     * Shared by both spinners: while false, each adapter's getView shows the last list entry
     * instead of the selected item. A touch on either spinner, or setDefaultSpinnerPosition, turns
     * it on for both.
     */
    var mUserSelect: Boolean = false
    /**
     * Set by a spinner touch and cleared by the next selection event, so only selections that
     * follow a touch are forwarded to the model; programmatic setSelection calls are not.
     */
    private var mTouchSelect: Boolean = false

    init {
        mView = LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_sales_calendar, null, true)
    }

    fun view(): android.view.View {
        return mView
    }

    fun itemClicks(): PublishSubject<Int> = mClicks

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Must run before initView, because every @BindView field is lateinit and reading one
        // before binding throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        // The keyboard listener is removed before the views are unbound, so no scroll callback
        // reaches mScroll after detach.
        mUnregister?.unregister()
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Pins the calendar to today as both the shown date and the minimum, displays the model's
     * selected date, wires the listeners and fills the spinners. It also resets the model's time
     * to the current clock time through setTime, replacing any time stored earlier.
     */
    @Throws(OutOfDateRangeException::class)
    fun initView(model: SalesCalendarModel) {
        val calendar = Calendar.getInstance()
        mCalendarView.setSwipeEnabled(false)
        mCalendarView.setDate(calendar)
        mCalendarView.setMinimumDate(calendar)
        mCalendarView.showCurrentMonthPage()

        // set date
        mDateTextView.text = SingletonContext.getStringData(
            model.activity!! as Context,
            DateTime(model.getCurrentSelectedDate().time), "MMMM dd,' 'yyyy"
        )

        // set default time
        val timeCalendar = Calendar.getInstance()
        setTime(timeCalendar, model)

        val currentSelectDate = model.getCurrentSelectedDate()
        val list: MutableList<Calendar> = ArrayList<Calendar>()
        list.add(currentSelectDate)
        mCalendarView.setSelectedDates(list.toList())


        mCalendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                // The cutoff is this exact moment minus one day, so time of day matters. At 15:00
                // on the 10th the cutoff is 15:00 on the 9th, and any clicked calendar earlier
                // than that is ignored.
                val yesterday: Calendar = Calendar.getInstance()
                yesterday.add(Calendar.DATE, -1)

                // Only accepted days update the calendar, the date label and the model; rejected
                // clicks leave all three unchanged.
                if (!eventDay.calendar.before(yesterday)) {
                    mCalendarView.setDate(eventDay.calendar)
                    mDateTextView.text = SingletonContext.getStringData(
                        model.activity as Context,
                        DateTime(eventDay.calendar.time), "MMMM dd,' 'yyyy"
                    )
                    model.setCurrentSelectedDate(eventDay.calendar)
                }

            }
        })
        mCalendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                // The header text is re-read from the calendar after every page change in either
                // direction.
                mCalendarViewHeader.text = mCalendarView.headerValue
            }
        })
        mCalendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                mCalendarViewHeader.text = mCalendarView.headerValue
            }
        })



        // Id 0 is the zone spinner and 1 the object spinner; the same ids go to the model's list,
        // default-index and selection calls.
        initDropDown(mZone, model, 0)
        initDropDown(mObject, model, 1)
        // Runs after both adapters are attached, so the positions it selects exist.
        setDefaultSpinnerPosition(model)

        mUnregister = KeyboardVisibilityEvent.registerEventListener(
            model.activity as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen)
                        // Closing the keyboard does nothing; only opening it scrolls the form.
                        scrollToBottom()
                }
            })
    }

    /**
     * Builds an adapter for one spinner from the model's list for spinnerId and sends touch-driven
     * selections back to the model. spinnerItemSelected is a local captured by both the adapter
     * and the listener, so each spinner tracks its own highlighted row.
     */
    private fun initDropDown(spinner: AppCompatSpinner, model: SalesCalendarModel, spinnerId: Int) {
        val dropdownMockList: List<String> = model.getDropDownListByID(spinnerId)
        val defaultSelectedPosition = model.getDefaultIndexByID(spinnerId)
        var spinnerItemSelected: Int = -1

        Timber.d("SalesCalendarView initDropDown: ${dropdownMockList.size}")

        dataAdapter = object : KOMArrayAdapter(
            model.activity as Context,
            R.layout.kom_match_parrent_expandable_spinner,
            dropdownMockList
        ) {


            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View? {
                // Null is passed instead of convertView, so every drop-down row is a freshly built
                // view.
                val view: View? =
                    super.getDropDownView(position, null, parent)
                // The row at spinnerItemSelected is painted light grey and every other row
                // transparent. With a default index of 2, the third row stays grey until a
                // touch-driven selection moves the highlight.
                if (position == spinnerItemSelected) view!!.setBackgroundColor(Color.LTGRAY) else view!!.setBackgroundColor(
                    Color.TRANSPARENT
                )
                return view
            }

            override fun getView( position: Int, convertView: View?, parent: ViewGroup): View {

                super.getView(position, convertView, parent)

                var view: View
                if (mUserSelect) {
                    view = super.getView(position, convertView, parent)
                } else {
                    // Until the user picks an item, show the last entry of the list
                    val inflater = LayoutInflater.from(context)
                    view = inflater.inflate(R.layout.kom_match_parrent_expandable_spinner, parent, false)
                    val textView = view as TextView
                    // For a list of five strings this shows the entry at index 4, whatever
                    // position the spinner actually holds.
                    textView.text = dropdownMockList[dropdownMockList.size - 1].toString()
                }
                return view
            }
        }
        dataAdapter.setHintVisibility(true)
        dataAdapter.setDropDownViewResource(R.layout.kom_match_parrent_expandable_spinner_item)

        // A value of -1 from the model means there is no default, so both the selection and the
        // highlight are set to the adapter's count rather than to a list index.
        when (defaultSelectedPosition) {
            -1 -> {
                spinnerItemSelected = dataAdapter.count
                spinner.setSelection(dataAdapter.count)
            }
            else -> {
                spinnerItemSelected = defaultSelectedPosition
                spinner.setSelection(defaultSelectedPosition)
            }
        }
        spinner.adapter = dataAdapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Timber.d("onNothingSelected")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This gate keeps setSelection calls from setDefaultSpinnerPosition and from the
                // default above out of the model.
                if (mTouchSelect) {
                    mTouchSelect = false
                    spinnerItemSelected = position
                    model.onSpinnerItemSelected(spinnerId, position)
                }
            }
        }

        spinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                mUserSelect = true
                mTouchSelect = true
                // Returning false leaves the event to the spinner, so it still opens its
                // drop-down.
                return false
            }

        })
    }

    @OnClick(
        R.id.bt_backBtn,
        R.id.tv_set,
        R.id.lsc_dateContainer,
        R.id.lsc_timeContainer
    )
    /**
     * Forwards taps on the back button, the set label and the date and time containers as their
     * view ids; each id's handling is left to itemClicks subscribers.
     */
    override fun onClick(view: View?) {
        mClicks.onNext(view!!.id)
    }


    fun showCalendar() {
        mCalendarViewHeader.visibility = View.VISIBLE
        mCalendarView.visibility = View.VISIBLE
        // The page invalidation and the 400 fade-in run 100 ms later on the main looper, after the
        // views made visible above.
        Handler(Looper.getMainLooper()).postDelayed({
            mCalendarView.invalidatePage()
            ViewAnimatorCreator.animateFadeIn(mCalendarView as View, 400)
        }, 100)
    }

    fun hideCalendar() {
        mCalendarViewHeader.visibility = View.GONE
        mCalendarView.visibility = View.GONE
        // Alpha is reset to 0 so the next showCalendar fade starts from fully transparent.
        mCalendarView.setAlpha(0f)
        mCalendarView.invalidatePage()
    }

    /**
     * Opens the picker seeded with the current clock time, not the time stored in the model, and
     * on Done passes the result through setTime. Anything thrown while building or showing the
     * dialog is caught and discarded.
     */
    fun showTimePicker(model: SalesCalendarModel) {
        try {
            val baseTimeCalendar: Calendar = Calendar.getInstance()
            TimePickerBottomSheetDialogFragment.Builder(model.activity!!.supportFragmentManager)
                .setHour(getHour(baseTimeCalendar.get(Calendar.HOUR)))
                .setMinutes(baseTimeCalendar.get(Calendar.MINUTE))
                .setAmPm(getAM_PM())
                .setFontHeader(
                    RawTextUtils.getFont(model.activity as Context, R.font.font_poppins_bold)
                )
                .setFontAction(
                    RawTextUtils.getFont(model.activity as Context, R.font.font_global)
                )
                .setOnDoneButton { cmtpTime ->
                    val hour: Int = cmtpTime.hour
                    val minutes: Int = cmtpTime.minute
                    val timeCalendar: Calendar = Calendar.getInstance()
                    // Calendar.HOUR runs from 0 to 11, so a picked 12 becomes 0. The date and
                    // seconds stay those of the moment Done was pressed.
                    timeCalendar.set(Calendar.HOUR, hour % 12)
                    timeCalendar.set(Calendar.MINUTE, minutes)
                    // Ordinal 0 sets Calendar.PM (1) and any other ordinal sets Calendar.AM (0).
                    // With hour 12 and ordinal 0, the result is 12:xx PM today.
                    when (cmtpTime.pmAm.ordinal) {
                        0 -> {
                            timeCalendar.set(Calendar.AM_PM, 1)
                        }
                        else -> {
                            timeCalendar.set(Calendar.AM_PM, 0)
                        }
                    }
                    setTime(timeCalendar, model)
                }
                .build()
                .show()
        } catch (throwable: Throwable) {

        }
    }

    /**
     * Maps the current clock's AM_PM field, 0 for AM and 1 for PM, to the picker's enum; AM is
     * kept if neither value matches.
     */
    private fun getAM_PM(): CmtpTime.PmAm {
        var selectedPMAM: CmtpTime.PmAm = CmtpTime.PmAm.AM
        val baseAmPmCalendar: Calendar = Calendar.getInstance()
        when {

            baseAmPmCalendar.get(Calendar.AM_PM) == 0 -> {
                selectedPMAM = CmtpTime.PmAm.AM
            }

            baseAmPmCalendar.get(Calendar.AM_PM) == 1 -> {
                selectedPMAM = CmtpTime.PmAm.PM
            }

        }
        return selectedPMAM
    }

    /**
     * Calendar.HOUR reports both noon and midnight as 0, so 0 becomes 12 for the picker: 12:30 PM
     * opens as 12 with PM, and every other hour passes through unchanged.
     */
    private fun getHour(hour: Int): Int {

        var modifiedHour = hour
        if (hour == 0) {
            modifiedHour = 12
        }
        return modifiedHour
    }

    /**
     * Stores the full Date, including the given calendar's day, in the model, but the label shows
     * only hours, minutes and the AM/PM marker.
     */
    private fun setTime(calendar: Calendar, model: SalesCalendarModel) {
        val setTime = calendar.time
        model.setSelectedTime(setTime)
        mTimeTextView.text =
            SingletonContext.getStringData(model.activity!!, DateTime(setTime), "hh:mm a")
    }

    fun scrollToBottom() {
        // ScrollView limits the target to its bottom edge, so the offset of 10000 lands at the end
        // of any shorter content.
        mScroll.smoothScrollTo(0, 10000)
    }

    /**
     * Selects index 1 in the object spinner and the model's time-zone position in the zone
     * spinner, reporting each to the model directly because the selection listener ignores calls
     * made without a touch. Setting mUserSelect first makes both spinners show their selected item
     * instead of the last entry.
     */
    private fun setDefaultSpinnerPosition(model: SalesCalendarModel) {
        mUserSelect = true
        mObject.setSelection(1)
        model.onSpinnerItemSelected(1, 1)

        val position = model.getCurrentTimeZonePosition(0, -1)
        mZone.setSelection(position)
        model.onSpinnerItemSelected(0, position)

    }
}
