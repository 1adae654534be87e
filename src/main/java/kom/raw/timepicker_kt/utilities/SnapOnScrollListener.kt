package kom.raw.timepicker_kt.utilities

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kom.raw.timepicker_kt.model.CmtpTime

/**
 * A scroll listener for listening when view rested on a particular position.
 */
class SnapOnScrollListener constructor(
    private val snapHelper: SnapHelper,
    private var behavior:Behavior = Behavior.NOTIFY_ON_SCROLL,
    private var onSnapPositionChangeListener: OnSnapPositionChangeListener ?=null,
    private val adapterID:CmtpTime.AdapterID

): RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, so the first real snap position is always reported.
     */
    private var snapPosition = -1

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    /**
     * Runs on scroll or on idle, as the behavior selects, but notifies only when the position differs from the
     * last one reported.
     */
    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {

        try {
            val snapPosition = snapHelper.getSnapPosition(recyclerView)
            val snapPositionChanged = this.snapPosition != snapPosition

            if (snapPositionChanged) {
                onSnapPositionChangeListener?.onSnapPositionChange(adapterID ,snapPosition,recyclerView)
                // Stored only after the callback returns. If the callback throws, the same
                // position is reported again on the next event.
                this.snapPosition = snapPosition
            }
        }catch (e:Throwable){

        }


    }
}
