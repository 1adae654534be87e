package kom.raw.timepicker_kt.utilities

import androidx.recyclerview.widget.RecyclerView
import kom.raw.timepicker_kt.model.CmtpTime

/**
 * Interface definition for a callback to be invoked when the snap position
 * of target view managed by [SnapHelper] has changed.
 */
interface OnSnapPositionChangeListener {
    /**
     * position may be -1 when no view is snapped. adapterID tells which list moved.
     */
    fun onSnapPositionChange(adapterID:CmtpTime.AdapterID ,position: Int,rv:RecyclerView)
}
