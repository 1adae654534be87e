package kom.raw.timepicker_kt.utilities

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import java.util.Calendar
import kom.raw.timepicker_kt.model.CmtpTime

/**
 * Returns the number of days in a month
 */
internal fun getNumberOfDays(month: Int, year: Int): Int {
    val mCal: Calendar = Calendar.getInstance()
    // When fields are recomputed, a non-lenient calendar throws on an out-of-range month instead
    // of rolling it into another year.
    mCal.isLenient = false             // important to validate
    mCal[year, month - 1] = 1                           // reset as 1st
    mCal.add(Calendar.MONTH, 1)        // add one month
    mCal.add(Calendar.DAY_OF_MONTH, -1) // subtract one day
    return mCal[Calendar.DAY_OF_MONTH]
}

/**
 * The snapHelper is attached and the [SnapOnScrollListener] is added to
 * the recycler view it's being attached to.
 */
internal fun RecyclerView.attachSnapHelperWithListener(
        snapHelper: SnapHelper,
        behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
        adaperID:CmtpTime.AdapterID,
        onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    // The helper is attached first, so the listener can query its snap view from the first scroll.
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(
            SnapOnScrollListener(
                    snapHelper = snapHelper,
                    behavior = behavior,
                    onSnapPositionChangeListener = onSnapPositionChangeListener,
                    adapterID =adaperID
            )
    )
}

/**
 * Giving the snap position from a layout manager.
 */
internal fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns -1 when nothing is snapped and NO_POSITION when there is no layout manager.
    return recyclerView.layoutManager?.let { layoutManager ->
        val snapView = findSnapView(layoutManager) ?: return -1
        layoutManager.getPosition(snapView)
    } ?: RecyclerView.NO_POSITION
}

/**
 * Converts dp to whole pixels with the context's screen density (the system density without a
 * context).
 */
fun dpToPx(context: Context?, dp: Int): Int =
    Math.round(dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density)

@JvmName("dpToPxOf")
fun Context?.dpToPx(dp: Int): Int = dpToPx(this, dp)
