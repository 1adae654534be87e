/*
 * Callbacks for three dialog buttons, in plain form and in forms that echo back an action marker.
 */
package kom.raw.rxdialog.dialogsInterfaces

interface DialogListener {
    fun onPositiveButtonPressed()
    fun onNegativeButtonPressed()
    fun onNeutralButtonPressed()
    fun onOptionPositiveButtonPressed(@DialogOptionActions option: Int, vararg `object`: Any?)
    fun onOptionNegativeButtonPressed(@DialogOptionActions option: Int, vararg `object`: Any?)
    fun onOptionNeutralButtonPressed(@DialogOptionActions option: Int, vararg `object`: Any?)
    /**
     * A Kotlin call that passes only the marker binds to this non-vararg overload rather than the
     * vararg one.
     */
    fun onOptionPositiveButtonPressed(@DialogOptionActions option: Int)
    fun onOptionNegativeButtonPressed(@DialogOptionActions option: Int)
    fun onOptionNeutralButtonPressed(@DialogOptionActions option: Int)
}
