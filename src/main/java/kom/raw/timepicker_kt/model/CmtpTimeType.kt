/*
 * Lists the clock formats a CmtpTime can report; only 12-hour exists.
 */
package kom.raw.timepicker_kt.model

enum class CmtpTimeType {
    HOUR_12
}
