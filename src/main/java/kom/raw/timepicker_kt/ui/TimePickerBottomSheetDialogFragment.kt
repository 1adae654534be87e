/*
 * Shows a bottom sheet where the user picks a 12-hour time from three vertically scrolling,
 * snapping lists (hour, minute, AM/PM), and passes the picked CmtpTime to a callback when Done is
 * tapped. The nested Builder puts the starting hour, minute and AM/PM into the arguments Bundle,
 * and sets the typefaces and Done callback directly on the new fragment. When the view is created,
 * initView reads those arguments. setupRecyclers gives each list its own adapter, layout manager
 * and LinearSnapHelper, and setupRecyclersData fills the lists and scrolls them to the starting
 * values. Each time a list settles, onSnapPositionChange passes the settled position to that
 * column's adapter, and getTime reads the centred row of each list back into a CmtpTime.
 */
package kom.raw.timepicker_kt.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kom.raw.timepicker_kt.R
import kom.raw.timepicker_kt.model.CmtpTime
import kom.raw.timepicker_kt.model.CmtpTimeData
import kom.raw.timepicker_kt.model.CmtpTimeType
import kom.raw.timepicker_kt.recycler.CmtpValuesAdapter
import kom.raw.timepicker_kt.utilities.OnSnapPositionChangeListener
import kom.raw.timepicker_kt.utilities.SnapOnScrollListener
import kom.raw.timepicker_kt.utilities.attachSnapHelperWithListener
import kom.raw.timepicker_kt.utilities.dpToPx

/**
 * The optional FragmentManager goes straight to SmartBottomSheetDialogFragment; the Builder always
 * passes its own.
 */
class TimePickerBottomSheetDialogFragment(
    supportFragmentManager: FragmentManager? = null
) : SmartBottomSheetDialogFragment(supportFragmentManager), OnSnapPositionChangeListener {

    /**
     * Done callback, set only by Builder.build. It may stay null, in which case Done just closes
     * the sheet.
     */
    private var onClickCloseListener: ((CmtpTime) -> Unit)? = null
    /**
     * Both typefaces are set only by Builder.build, and onViewCreated treats typefaceAction being
     * initialised as the sign that the sheet came from the Builder.
     */
    private lateinit var typefaceAction: Typeface
    private lateinit var typefaceHeader: Typeface
    override fun tagName(): String {
        return TimePickerBottomSheetDialogFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cmtp_timepicker_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system restores has lost the typefaces and listener its Builder set (fields
        // only), so it closes instead of showing.
        if (!this::typefaceAction.isInitialized) return dismiss()
        initView()
    }

    /**
     * Starting time read from the arguments. Because it is lateinit, getTime throws
     * UninitializedPropertyAccessException if called before initView has run with arguments.
     */
    private lateinit var time: CmtpTime
    private fun initView() {

        // With no arguments Bundle the whole setup is skipped, leaving no typefaces, no click
        // listeners and empty lists.
        arguments?.let { arguments ->

            view!!.findViewById<TextView>(R.id.tv_cancel).typeface = typefaceAction
            view!!.findViewById<TextView>(R.id.tv_title).typeface = typefaceHeader
            view!!.findViewById<TextView>(R.id.tv_done).typeface = typefaceAction

            // Hour and minute default to 1 when absent, but AM/PM has no default, so setAmPm must
            // have been called on the Builder or the cast of the missing value fails.
            time = CmtpTime(
                hour = arguments.getInt(HOUR_KEY, 1),
                minute = arguments.getInt(MINUTES_KEY, 1),
                pmAm = arguments.getSerializable(AM_PM_KEY) as CmtpTime.PmAm
            )

            view!!.findViewById<TextView>(R.id.tv_cancel).apply {
                // set listeners
                setOnClickListener { dismiss() }
            }

            view!!.findViewById<TextView>(R.id.tv_done).apply {
                // Closes the sheet, then reports the rows currently centred in each list, as read
                // by getTime.
                setOnClickListener {
                    dismiss()
                    onClickCloseListener?.invoke(getTime())
                }
            }
            setupRecyclers()
        }
    }

    companion object {
        /**
         * Bundle keys written by the Builder's setters and read back in initView.
         */
        private const val HOUR_KEY = "HOUR_KEY"
        private const val MINUTES_KEY = "MINUTES_KEY"
        private const val AM_PM_KEY = "AM_PM_KEY"
    }

    private fun setupRecyclers() {
        // hours
        view!!.findViewById<RecyclerView>(R.id.hours).apply {
            setHasFixedSize(true)
            adapter = recyclerHoursAdapter
            layoutManager = recyclerHoursLayoutManager
            // The snap helper is attached here, before setupRecyclersData nudges the list, so that
            // the nudge ends in a snap.
            recyclerHoursSnapHelper.attachToRecyclerView(this)

            // pad top and bottom by half the recycler height
            val i = dpToPx(
                context,
                (resources.getDimension(R.dimen.recyclerH) / resources.displayMetrics.density).toInt()
            )
            // findViewById on the recycler returns the recycler itself, since a View matches its
            // own id first. The dimension is turned into whole dp (getDimension gives pixels,
            // divided by density and truncated) and passed through dpToPx, and half the result
            // goes on each of top and bottom.
            findViewById<RecyclerView>(R.id.hours).setPadding(0, i / 2, 0, i / 2)

        }

        //minutes
        view!!.findViewById<RecyclerView>(R.id.minutes).apply {
            setHasFixedSize(true)
            adapter = recyclerMinutesAdapter
            layoutManager = recyclerMinutesLayoutManager
            recyclerMinutesSnapHelper.attachToRecyclerView(this)

            // pad top and bottom by half the recycler height
            val minHeight = dpToPx(
                context,
                (resources.getDimension(R.dimen.recyclerH) / resources.displayMetrics.density).toInt()
            )
            findViewById<RecyclerView>(R.id.minutes).setPadding(0, minHeight / 2, 0, minHeight / 2)

        }

        //am pm
        view!!.findViewById<RecyclerView>(R.id.pm_am).apply {
            setHasFixedSize(true)
            adapter = recyclerPmAmAdapter
            layoutManager = recyclerPmAmLayoutManager
            recyclerPmAmSnapHelper.attachToRecyclerView(this)

            // pad top and bottom by half the recycler height
            val minHeight = dpToPx(
                context,
                (resources.getDimension(R.dimen.recyclerH) / resources.displayMetrics.density).toInt()
            )
            findViewById<RecyclerView>(R.id.pm_am).setPadding(0, minHeight / 2, 0, minHeight / 2)

        }
        // Runs only after all three lists have their adapter, layout manager and snap helper.
        setupRecyclersData()

    }

    private fun setupRecyclersData() {
        // hours
        val HOURS: IntRange = CmtpTimeData.HOURS_12

        view!!.findViewById<RecyclerView>(R.id.hours).apply {
            // Labels are zero-padded to two digits (5 becomes "05"), and getTime turns them back
            // into numbers with toInt. The first argument is the starting hour's index within
            // HOURS_12.
            recyclerHoursAdapter.setItems(HOURS.indexOf(time.hour), HOURS.map { String.format("%02d", it) })
            recyclerHoursLayoutManager.scrollToPosition(HOURS.indexOf(time.hour))
            // A one-pixel scroll after the jump makes the list return to idle, at which point the
            // attached LinearSnapHelper moves the nearest row to the centre.
            smoothScrollBy(0, 1)
            // Registers this fragment to receive, through onSnapPositionChange tagged
            // HOUR_ADAPTER, the position a scroll settles on once the list goes idle.
            attachSnapHelperWithListener(
                recyclerHoursSnapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                CmtpTime.AdapterID.HOUR_ADAPTER,
                this@TimePickerBottomSheetDialogFragment
            )
        }
        //minutes
        val MINUTES: IntRange = CmtpTimeData.MINUTES
        view!!.findViewById<RecyclerView>(R.id.minutes).apply {
            recyclerMinutesAdapter.setItems(MINUTES.indexOf(time.minute), MINUTES.map { String.format("%02d", it) })
            recyclerMinutesLayoutManager.scrollToPosition(MINUTES.indexOf(time.minute))
            smoothScrollBy(0, 1)
            attachSnapHelperWithListener(
                recyclerMinutesSnapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                CmtpTime.AdapterID.MINUTES_ADAPTER,
                this@TimePickerBottomSheetDialogFragment
            )
        }

        //am pm
        view!!.findViewById<RecyclerView>(R.id.pm_am).apply {
            // The AM/PM list is indexed by enum ordinal, so CmtpTimeData.PM_AM must list its
            // labels in the same order as CmtpTime.PmAm.values(). getTime maps the settled
            // position back the same way.
            recyclerPmAmAdapter.setItems(time.pmAm.ordinal, CmtpTimeData.PM_AM)
            recyclerPmAmLayoutManager.scrollToPosition(time.pmAm.ordinal)
            smoothScrollBy(0, 1)
            attachSnapHelperWithListener(
                recyclerPmAmSnapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                CmtpTime.AdapterID.AM_PM_ADAPTER,
                this@TimePickerBottomSheetDialogFragment
            )
        }
    }

    /**
     * Each column has one adapter, one layout manager and one snap helper, created on first access
     * and kept for the fragment's life. getTime and onSnapPositionChange reach the columns through
     * these fields, not through the views.
     */
    private val recyclerHoursAdapter: CmtpValuesAdapter by lazy {
        CmtpValuesAdapter()
    }

    private val recyclerMinutesAdapter: CmtpValuesAdapter by lazy {
        CmtpValuesAdapter()
    }

    private val recyclerPmAmAdapter: CmtpValuesAdapter by lazy {
        CmtpValuesAdapter()
    }

    // recycler view layout manager

    private val recyclerHoursLayoutManager: LinearLayoutManager by lazy {
        // context is read when the manager is first used in setupRecyclers, after the fragment is
        // attached.
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private val recyclerMinutesLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private val recyclerPmAmLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // recycler view snap helper

    private val recyclerHoursSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }

    private val recyclerMinutesSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }

    private val recyclerPmAmSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }

    /**
     * Asks each snap helper for the view nearest the list centre, turns that view into an adapter
     * position, and looks the position up. Hour and minute labels go through toInt ("07" gives 7),
     * and AM/PM is used as an index into PmAm.values(). Only a time in 12-hour format is accepted;
     * otherwise error() throws IllegalStateException.
     */
    fun getTime(): CmtpTime {
        // view must be initialized before retrieving time
        if (time.type != CmtpTimeType.HOUR_12)
            error("Can't retrieve time in 12-Hour format. TimePicker view was initialised with 24-Hour format.")

        val hourPosition = recyclerHoursSnapHelper.findSnapView(recyclerHoursLayoutManager)
        val minPosition = recyclerMinutesSnapHelper.findSnapView(recyclerMinutesLayoutManager)
        val AmPmPosition = recyclerPmAmSnapHelper.findSnapView(recyclerPmAmLayoutManager)
        // findSnapView returns null when a list has no laid-out rows, for example before the lists
        // are set up.
        if (hourPosition == null || minPosition == null || AmPmPosition == null)
            error("TimePicker view has not been initialized yet.")

        return CmtpTime(
            recyclerHoursAdapter.getItems()[recyclerHoursLayoutManager.getPosition(hourPosition)].toInt(),
            recyclerMinutesAdapter.getItems()[recyclerMinutesLayoutManager.getPosition(minPosition)].toInt(),
            CmtpTime.PmAm.values()[recyclerPmAmLayoutManager.getPosition(AmPmPosition)]
        )
    }

    /**
     * Receives settled positions from all three lists' scroll listeners and routes each one to its
     * column's adapter by adapterID; any other id is ignored.
     */
    override fun onSnapPositionChange(adapterID: CmtpTime.AdapterID, position: Int, rv: RecyclerView) {
        println(position)
        when (adapterID) {
            CmtpTime.AdapterID.HOUR_ADAPTER -> recyclerHoursAdapter.updateItems(position)
            CmtpTime.AdapterID.MINUTES_ADAPTER -> recyclerMinutesAdapter.updateItems(position)
            CmtpTime.AdapterID.AM_PM_ADAPTER -> recyclerPmAmAdapter.updateItems(position)
            else -> {}
        }
    }

    /**
     * Collects the starting values in the inherited argumentsBundle and keeps the typefaces and
     * callback in plain fields; build hands all of them to a new fragment.
     */
    class Builder(private val fragmentManager: FragmentManager) :
        SmartBottomSheetDialogFragment.Builder<TimePickerBottomSheetDialogFragment>() {

        private var onDoneListener: ((CmtpTime) -> Unit)? = null

        /**
         * setFontHeader and setFontAction must both be called first, because reading an unset
         * lateinit typeface throws UninitializedPropertyAccessException.
         */
        override fun build(): TimePickerBottomSheetDialogFragment {
            val cmtpSpinnerBottomSheet = TimePickerBottomSheetDialogFragment(fragmentManager)
            val arguments = argumentsBundle
            cmtpSpinnerBottomSheet.run {
                onClickCloseListener = onDoneListener

                this.typefaceHeader = typefaceH
                this.typefaceAction = typefaceA
                setArguments(arguments)
            }
            return cmtpSpinnerBottomSheet
        }

        /**
         * Each setter returns the Builder so calls can be chained; values are stored under the
         * companion keys and read back in initView.
         */
        fun setHour(hours: Int): Builder {
            argumentsBundle.putInt(HOUR_KEY, hours)
            return this
        }

        fun setMinutes(minutes: Int): Builder {
            argumentsBundle.putInt(MINUTES_KEY, minutes)
            return this
        }

        fun setAmPm(am_pm: CmtpTime.PmAm): Builder {
            argumentsBundle.putSerializable(AM_PM_KEY, am_pm)
            return this
        }

        private lateinit var typefaceH: Typeface
        private lateinit var typefaceA: Typeface
        fun setFontHeader(typeface: Typeface): Builder {
            typefaceH = typeface
            return this
        }

        fun setFontAction(typeface: Typeface): Builder {
            typefaceA = typeface
            return this
        }

        /**
         * Passing null, the default, clears the callback so that Done only dismisses the sheet.
         */
        fun setOnDoneButton(onListener: ((CmtpTime) -> Unit)? = null): Builder {
            this.onDoneListener = onListener
            return this
        }
    }

}
