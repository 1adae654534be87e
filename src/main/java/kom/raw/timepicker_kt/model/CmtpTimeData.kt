package kom.raw.timepicker_kt.model

/**
 * The values of the picker's wheels.
 */
object CmtpTimeData {
    val HOURS_12: IntRange = 1..12
    val MINUTES: IntRange = 0..59
    /** In the order of [CmtpTime.PmAm]. */
    val PM_AM: List<String> = CmtpTime.PmAm.values().map { it.name }
}
