/*
 * Builds and drives the calendar layout. The constructor applies a light full-screen theme on API
 * 23 and above and inflates the layout. attachView binds the ButterKnife fields, which initView
 * then needs to set up the toolbar and calendar. Each day tap moves the calendar to that day,
 * writes it into the model and shows it in the header; page changes refresh the header from the
 * calendar instead. Clicks on ll_home are pushed as view ids into a subject that the presenter
 * observes.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Calendar

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.calendar_kt.CalendarView
import kom.raw.calendar_kt.EventDay
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.calendar_kt.listeners.OnCalendarPageChangeListener
import kom.raw.calendar_kt.listeners.OnDayClickListener

import org.joda.time.DateTime

class SortCalendarView (context: SortCalendarFragment, model: SortCalendarModel): BaseParamsView(),
    BaseView {
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.toolbarTitle)
    lateinit var mTitle: TextView
    @BindView(R.id.calendarView)
    lateinit var mCalendarView: CalendarView
    @BindView(R.id.tv_calendarHeader)
    lateinit var mCalendarHeader: TextView
    /**
     * Inflated once in init. The fragment returns this same View from onCreateView and uses it for
     * snackbars.
     */
    private val mView: View
    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject keeps no past values, so clicks made before the presenter subscribes are
     * lost.
     */
    private val mItemClicks = PublishSubject.create<Int>()

    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The @BindView fields are lateinit, so this must run before initView or any other use of
        // them.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * The property initializers above run before this block, so mItemClicks exists before the
     * layout is inflated.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }
        // With a null root, the attachToRoot flag has no effect and the inflated root itself is
        // returned.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sort_calendar, null, true)
    }

    @Throws(OutOfDateRangeException::class)
    fun initView(model: SortCalendarModel){
        toolbarSmallLeftImageActionParams(mHome)
        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))
        mTitle.text = SingletonContext.getString(R.string.filter_sort)

        val calendar = Calendar.getInstance()
        mCalendarView.swipeEnabled = false
        mCalendarView.setDate(calendar)
        mCalendarView.showCurrentMonthPage()
        //show the current date in the header
        setTime(Calendar.getInstance(), model)

        // By this point currentSelectedDate holds today, set by setTime above, not the week-ahead
        // value it started with.
        mCalendarView.setSelectedDates(listOf(model.currentSelectedDate))
        mCalendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                // Tapping a day moves the calendar to it and stores it as the selection, so
                // finishing without a tap keeps today from initView.
                mCalendarView.setDate(eventDay.calendar)
                setTime(eventDay.calendar, model)
            }
        })
        mCalendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener{
            override fun onChange() {
                // After a page change the header shows the calendar's header value rather than the
                // selected day, until the next tap.
                mCalendarHeader.text = mCalendarView.getHeaderValue()
            }
        })
        mCalendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener{
            override fun onChange() {
                mCalendarHeader.text = mCalendarView.getHeaderValue()
            }
        })
    }

    private fun setTime(calendar: Calendar, model: SortCalendarModel){
        val selected = calendar.time
        model.setSelectedTime(selected)
        // The model stores this same Calendar instance, not a copy.
        model.currentSelectedDate = calendar
        // The !! throws if the model has no activity. The header uses a Joda DateTime with the
        // pattern "MMMM dd,' 'yyyy".
        mCalendarHeader.text = SingletonContext.getStringData(model.activity!!, DateTime(selected), "MMMM dd,' 'yyyy")
    }

    /**
     * Only ll_home is bound to this handler, so the subject only ever emits that id.
     */
    @OnClick(R.id.ll_home)
    override fun onClick(view: View){
        mItemClicks.onNext(view.id)
    }
}
