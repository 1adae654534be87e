package kom.raw.timepicker_kt.model

/**
 * One row of a picker wheel: its text and the alpha it is drawn with.
 */
data class CmtpHolderModel(val element: String, val alpha: Float)
