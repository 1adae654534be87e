package kom.raw.timepicker_kt.model

import java.io.Serializable

/**
 * A 12-hour clock time: hour 1..12, minute 0..59 and AM/PM.
 */
data class CmtpTime(val hour: Int, val minute: Int, val pmAm: PmAm) : Serializable {

    val type: CmtpTimeType
        get() = CmtpTimeType.HOUR_12

    /** Declared in the order of the PM/AM wheel ([CmtpTimeData.PM_AM]): PM is 0 and AM is 1. */
    enum class PmAm {
        PM, AM
    }

    /** Which wheel of the picker a snap event comes from. */
    enum class AdapterID {
        HOUR_ADAPTER, MINUTES_ADAPTER, AM_PM_ADAPTER
    }
}
